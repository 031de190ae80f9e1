/*
 * Home fragment that shows the student's name, class and photo from Prefs, then runs two chained
 * requests. The first checks whether the parent in Prefs "Parents_id" may use the app. Only an
 * exact "Success" then requests the menu for Prefs "schoolid" with role "Parents", shown in a
 * three-column grid. Menu taps come back through OnChangeFragmentInterface to changeNewFragment,
 * which swaps content_main and sets MainActivity's header. The one dialog field is reused: the
 * permission callback dismisses the first dialog and assigns a second one that the menu callbacks
 * dismiss.
 */
package com.lanvero.Dynamic_menu;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvero.MainActivity;
import com.lanvero.R;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.Sibling_file.GetSiblingsResult;
import com.lanvero.utility.DeleteAppData;
import com.lanvero.utility.MyCustomProgressDialog;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_Screen extends Fragment implements Callback<Menu_Response>, OnChangeFragmentInterface {
    View view;
    RecyclerView dynamic_menu_recycler;
    Menu_Dynami_Adapter dynamic_menu_adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so it is shared by every instance; each initview overwrites it with the latest
     * fragment's manager, and changeNewFragment uses whichever was set last.
     */
    public static FragmentManager fragmentManager;
    SharedPreferences prefs;
    MyCustomProgressDialog dialog;
    TextView studclass, studname;
    LinearLayout sibling;
    android.app.AlertDialog alert;
    Spinner siblinggg;
    ArrayAdapter<String> siblings_array_adapter;
    ArrayList<String> Siblings_list;
    String[] Sibling_List;
    CircleImageView studepic;
    String url = "";
    String demoimage;
    String sibling_id;
    ArrayList<GetAppDynamicMenuResult> menu_list = new ArrayList<>();
    private Fragment fragment;
    int sibling_count = 0;
    ArrayList<GetSiblingsResult> display_sibling_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_home__screen, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initview();
        RetrofitHelper.getInstance().init();
        return view;
    }

    public void initview() {
        dynamic_menu_recycler = view.findViewById(R.id.dynamic_menu_recycler);
        studclass = view.findViewById(R.id.studclass);
        studname = view.findViewById(R.id.studname);
        studepic = view.findViewById(R.id.studepic);

        // Any exception thrown while reading these prefs or setting the texts is swallowed, and
        // setup carries on with whatever was already set.
        try {
            url = Prefs.getString(getActivity(), "STUD_PHOTO", null);
            studname.setText(Prefs.getString(getActivity(), "STUD_NAME", null));
            studclass.setText("Class : " + (Prefs.getString(getActivity(), "STUD_CLASS", null)));
        } catch (Exception e) {

        }

        dynamic_menu_recycler.setHasFixedSize(true);
        // Three columns, so menu entries fill rows of three.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        dynamic_menu_recycler.setLayoutManager(layoutManager);
        // Captured here because changeNewFragment relies on this static field rather than looking
        // up a manager at tap time.
        fragmentManager = getFragmentManager();
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            dialog = new MyCustomProgressDialog(getActivity(), R.style.TransparentDialog);
            dialog.show();
            // The dialog cannot be closed by back or outside taps; it stays until a callback
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The permission result goes to the callback_app_permitted field, not to this
            // fragment; the menu request is only issued from there.
            RetrofitHelper.getInstance().call_app_permitted(callback_app_permitted, Prefs.getString(getActivity(), "Parents_id", null));
        } else {
            Toast.makeText(getActivity(), R.string.internet_connection, Toast.LENGTH_SHORT).show();
        }
        // A null URL skips both branches, so the view keeps whatever the layout gave it.
        if (url != null) {
            // The suffix match is case-sensitive over the six listed forms, so "pic.jpg" loads but
            // "pic.Jpg" falls through to the default picture.
            if (url.endsWith(".JPG") || url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith(".PNG") || url.endsWith(".JPEG")) {
                // fit() sizes the loaded image to the view's bounds.
                Picasso.with(getActivity()).load(url).fit().into(studepic);
            } else {
                studepic.setImageResource(R.drawable.profileeeepic);
            }
        }
    }

    /**
     * Stores share_branch_id under "data" in the new fragment's arguments, then replaces
     * content_main. Adding the transaction to the back stack lets back return to this screen. The
     * new fragment is recorded and the header is set to menuname.
     */
    public void changeNewFragment(Fragment fragg, String share_branch_id, String menuname) {
        Bundle args = new Bundle();
        args.putString("data", share_branch_id);
        fragg.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.content_main, fragg).addToBackStack(null).commit();
        fragment = fragg;
        MainActivity.txtHeader.setText(menuname);
    }

    @Override
    public void onFragmentSelected(Fragment fragment, String s, String data) {
        // The interface's second argument becomes the "data" argument and its third becomes the
        // header text.
        changeNewFragment(fragment, s, data);
    }

    @Override
    public void onResponse(Call<Menu_Response> call, Response<Menu_Response> response) {
        // Cleared first so that each menu response replaces the previous entries.
        menu_list.clear();
        // This dismisses the second dialog, the one assigned in the permission callback.
        dialog.dismiss();
        // A non-successful status leaves the grid without an adapter and shows no message.
        if (response.isSuccessful()) {
            menu_list.addAll(response.body().getGetAppDynamicMenuResult());
            // This fragment is passed in as the listener the adapter calls back through
            // onFragmentSelected.
            dynamic_menu_adapter = new Menu_Dynami_Adapter(menu_list, getActivity(), this);
            dynamic_menu_recycler.setAdapter(dynamic_menu_adapter);
        }
    }

    @Override
    public void onFailure(Call<Menu_Response> call, Throwable t) {
        dialog.dismiss();
    }

    /**
     * Kept as a separate field so permission and menu responses reach different handlers while
     * sharing the dialog field.
     */
    Callback<App_Premitted_Response> callback_app_permitted = new Callback<App_Premitted_Response>() {
        @Override
        public void onResponse(Call<App_Premitted_Response> call, Response<App_Premitted_Response> response) {
            // The first dialog must be closed here before the field is pointed at a new one;
            // otherwise it could no longer be reached.
            dialog.dismiss();
            if (response.isSuccessful()) {
                // Only the exact, case-sensitive string "Success" leads on to the menu request;
                // any other status takes the blocking branch.
                if (response.body().getVerifyUserPermittedToUseAppOrNotResult().getStatus().equals("Success")) {
                    dialog = new MyCustomProgressDialog(getActivity(), R.style.TransparentDialog);
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    RetrofitHelper.getInstance().call_menu(Home_Screen.this, Prefs.getString(getActivity(), "schoolid", null), "Parents");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Permission restricted, Please contact PTC Circle...");
                    // The alert cannot be cancelled, so its Ok button is the only way out, and
                    // that button clears app data via DeleteAppData.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeleteAppData.getInstance().clearAppData(getActivity());
                        }
                    });
                    builder.show();
                }
            }
        }

        @Override
        public void onFailure(Call<App_Premitted_Response> call, Throwable t) {
            // A failed permission check only closes the dialog: no menu request is made and no
            // message appears.
            dialog.dismiss();
        }
    };

}
