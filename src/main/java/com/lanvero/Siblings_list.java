/*
 * Lets the user pick one of the siblings linked to the stored userid and switches the app to that
 * child. initview shows the school logo and, if the network is up, requests the sibling list
 * behind a progress dialog. callback_siblinglist fills the spinner with a placeholder followed by
 * the names and keeps the matching objects in display_sibling_list. Choosing a real entry stores
 * its ID as STUDENT_ID and requests that student's details. callback_stud_details caches those
 * details in Prefs and then opens Home_Screen.
 */
package com.lanvero;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanvero.Dynamic_menu.Home_Screen;
import com.lanvero.Login_Class.Student_Details_Response;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.Sibling_file.GetSiblingsResult;
import com.lanvero.Sibling_file.Sibling_Response;
import com.lanvero.utility.DialogHelper;
import com.lanvero.utility.MyCustomProgressDialog;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Siblings_list extends Fragment {

    View view;
    String url;
    ImageView aboutscholllogo;
    SharedPreferences prefs;
    /**
     * Created only when the network check passes; both sibling-list callbacks dismiss it, and they
     * only run after the request that follows its creation.
     */
    MyCustomProgressDialog myCustomProgressDialog;

    Spinner siblinggg;

    String[] Sibling_List;
    ArrayAdapter<String> siblings_array_adapter;

    String sibling_id;
    ArrayList<String> Siblings_list;

    /**
     * Holds the sibling objects in spinner order without the placeholder, so spinner position p
     * refers to entry p - 1.
     */
    ArrayList<GetSiblingsResult> display_sibling_list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_siblings_list, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());


        initview();
        return view;
    }

    Callback<Sibling_Response> callback_siblinglist = new Callback<Sibling_Response>() {
        @Override
        public void onResponse(Call<Sibling_Response> call, Response<Sibling_Response> response) {

            myCustomProgressDialog.dismiss();
            if (response.isSuccessful()) {


                // A successful response with a null result list leaves the spinner without an
                // adapter and shows no message.
                if (response.body().getGetSiblingsResult() != null) {
                    // Needs one slot more than the result list for the placeholder at index 0;
                    // with three siblings the array has four entries, "Select Sibling" and then
                    // the names at 1 to 3.
                    Sibling_List = new String[response.body().getGetSiblingsResult().size() + 1];
                    Sibling_List[0] = "Select Sibling";

                    for (int i = 0; i < response.body().getGetSiblingsResult().size(); i++) {
                        Sibling_List[i + 1] = response.body().getGetSiblingsResult().get(i).getSiblingName();
                    }


                    display_sibling_list.addAll(response.body().getGetSiblingsResult());
                    Log.d("arralistsize", "***" + display_sibling_list.size());

                    // Rows use R.layout.spinner_sibling and the open list uses the platform
                    // dropdown layout; any selection event for position 0 is ignored by the
                    // listener below.
                    ArrayAdapter Sibling_List_adapter = new ArrayAdapter(getActivity(), R.layout.spinner_sibling, Sibling_List);
                    Sibling_List_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    siblinggg.setAdapter(Sibling_List_adapter);
                }


            } else {

                // Shown centred on screen for any non-success HTTP status.
                Toast toast = Toast.makeText(getActivity(), "No Sibling", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        @Override
        public void onFailure(Call<Sibling_Response> call, Throwable t) {

            // A failed request only closes the dialog, leaving the spinner empty with no message.
            myCustomProgressDialog.dismiss();

        }
    };


    public void initview() {
        url = Prefs.getString(getActivity(), "SchoolLOGO", null);
        Log.d("aaaaaaaaaa", "##########" + url);



        siblinggg = view.findViewById(R.id.siblinggg);
        aboutscholllogo = view.findViewById(R.id.aboutscholllogo);

        if (url != null) {

            if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                Picasso.with(getActivity()).load(url).fit().into(aboutscholllogo);
            } else {
                aboutscholllogo.setImageResource(R.drawable.ptclogo);
            }
        }


        // Without a connection only a toast appears and the spinner stays empty, though the
        // selection listener below is still attached.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            myCustomProgressDialog = new MyCustomProgressDialog(getActivity(), R.style.TransparentDialog);
            myCustomProgressDialog.show();
            myCustomProgressDialog.setCancelable(false);
            myCustomProgressDialog.setCanceledOnTouchOutside(false);
            RetrofitHelper.getInstance().call_sibling(callback_siblinglist, Prefs.getString(getActivity(), "userid", null));
        } else {
            Toast.makeText(getActivity(), R.string.internet_connection, Toast.LENGTH_SHORT).show();
        }


        /*On Change Get Sibling of Student Detail*/
        siblinggg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the spinner position to an index into display_sibling_list; position 2
                // gives pos 1, the second sibling.
                int pos = position - 1;
                // The placeholder text check and the pos >= 0 test both exclude position 0, so
                // picking the prompt sends no request.
                if (!parent.getItemAtPosition(position).equals("Select Sibling")) {
                    if (pos >= 0) {
                        sibling_id = display_sibling_list.get(pos).getSiblingID();

                        // Saved before the request is made, so STUDENT_ID changes even if the
                        // details request later fails.
                        Prefs.saveString(getActivity(), "STUDENT_ID", sibling_id);
                        DialogHelper.getInstance().dialogShow(getActivity());
                        RetrofitHelper.getInstance().call_stud_details(callback_stud_details, sibling_id);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
    }

    Callback<Student_Details_Response> callback_stud_details = new Callback<Student_Details_Response>() {
        @Override
        public void onResponse(Call<Student_Details_Response> call, Response<Student_Details_Response> response) {
            // A non-success response changes no Prefs except the STUDENT_ID saved earlier, and it
            // stays on this screen. The answer may come after this screen was left or the app sent
            // to the background, so the Prefs use the view's context and the switch may lose state.
            DialogHelper.getInstance().dialogDismiss();
            if (response.isSuccessful()) {

                Prefs.saveString(view.getContext(), "STUD_NAME", response.body().getGetStudentResult().getName());
                Prefs.saveString(view.getContext(), "STUD_PHOTO", response.body().getGetStudentResult().getPhoto());
                Prefs.saveString(view.getContext(), "STUD_CLASS", response.body().getGetStudentResult().getClass_());
                Prefs.saveString(view.getContext(), "STUD_ROLLNO", response.body().getGetStudentResult().getRollNumber());
                Prefs.saveString(view.getContext(), "Ftaher_name", response.body().getGetStudentResult().getFather());
                Prefs.saveString(view.getContext(), "Mother_Name", response.body().getGetStudentResult().getMother());
                Prefs.saveString(view.getContext(), "D_O_B", response.body().getGetStudentResult().getDOB());

                // Home_Screen replaces the content area through the static fragment manager in
                // MainActivity; the transaction goes on the back stack so that Back returns to
                // this list.
                Home_Screen home_screen = new Home_Screen();
                FragmentTransaction transaction = MainActivity.fragmentManager.beginTransaction();
                transaction.replace(R.id.content_main, home_screen);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }

        }

        @Override
        public void onFailure(Call<Student_Details_Response> call, Throwable t) {
            // After a failure STUDENT_ID keeps the newly chosen ID, while the STUD_ keys keep the
            // previous student's values.
            DialogHelper.getInstance().dialogDismiss();
        }
    };
}
