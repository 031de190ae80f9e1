/*
 * Fills the school information screen from values stored in Prefs and sets the school logo.
 * onCreateView inflates the layout first and then calls initview, because initview finds its
 * widgets inside view. The logo is loaded with Picasso only when the stored URL ends in a
 * lower-case .jpg, .png or .jpeg. Any other non-null URL shows the bundled drawable, and a null
 * URL leaves the ImageView as the layout defines it.
 */
package com.lanvero;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvero.utility.Prefs;
import com.squareup.picasso.Picasso;

public class About_School extends Fragment{

    View view;
    String url;
    ImageView aboutscholllogo;
    TextView adddressss, schname, city, email, board, schoolcontact;
    SharedPreferences prefs;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager adds the returned view to container itself, so the layout is
        // inflated with attachToRoot set to false.
        view = inflater.inflate(R.layout.activity_about__school, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initview();
        return view;
    }

    public void initview() {
        url = Prefs.getString(getActivity(), "SchoolLOGO", null);

        Log.d("aaaaaaaaaa", "##########" + url);


        aboutscholllogo = view.findViewById(R.id.aboutscholllogo);
        schoolcontact = view.findViewById(R.id.schoolcontact);
        adddressss = view.findViewById(R.id.adddressss);
        schname = view.findViewById(R.id.schname);
        city = view.findViewById(R.id.city);
        email = view.findViewById(R.id.email);
        board = view.findViewById(R.id.board);

        schname.setText(Prefs.getString(getActivity(), "SchoolName", null));
        schoolcontact.setText("Contact No :" + Prefs.getString(getActivity(), "SchoolContact", null));
        adddressss.setText(Prefs.getString(getActivity(), "SchoolAddress", null));
        email.setText(Prefs.getString(getActivity(), "Email", null));
        city.setText("City : " + Prefs.getString(getActivity(), "City", null));
        board.setText("Board : " + Prefs.getString(getActivity(), "Board", null));

        if (url != null) {

            // The suffix check is case-sensitive, so a URL such as "logo.PNG" fails it and shows
            // the bundled drawable instead.
            if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {

                Picasso.with(getActivity()).load(url).fit().into(aboutscholllogo);
            } else {
                aboutscholllogo.setImageResource(R.drawable.ptclogo);

            }
        }
    }
}
