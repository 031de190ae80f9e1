/*
 * Shows the selected student's name, class, roll number, birth date, parents and photo, all read
 * from Prefs each time the view is created. It therefore reflects whichever student details were
 * saved last, for instance by the sibling switch in Siblings_list. initview must run after
 * inflation because it finds its widgets in view. The photo is loaded with Picasso only for a
 * non-null URL ending in .jpg, .jpeg or .png written all lower case or all upper case; any other
 * non-null value shows the bundled profile drawable.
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
import android.widget.TextView;

import com.lanvero.utility.Prefs;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Student_Profile extends Fragment {

    String url;
    View view;
    TextView student_name, rollno, stud_class,contactno,fathername,mothername,dob;
    CircleImageView aboutscholllogo;
    SharedPreferences prefs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_student__profile, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initview();
        return view;
    }

    public void initview() {
        url = Prefs.getString(getActivity(), "STUD_PHOTO", null);

        Log.d("aaaaaaaaaa", "##########" + url);


        aboutscholllogo = view.findViewById(R.id.aboutscholllogo);
        stud_class = view.findViewById(R.id.stud_class);
        rollno = view.findViewById(R.id.rollno);
        student_name = view.findViewById(R.id.student_name);
        dob=view.findViewById(R.id.dob);
        fathername=view.findViewById(R.id.fathername);
        mothername= view.findViewById(R.id.mothername);

        student_name.setText(Prefs.getString(getActivity(), "STUD_NAME", null));
        stud_class.setText("Class : " + Prefs.getString(getActivity(), "STUD_CLASS", null));
        rollno.setText("Roll No : " + Prefs.getString(getActivity(), "STUD_ROLLNO", null));
        dob.setText("DOB : " +Prefs.getString(getActivity(), "D_O_B", null));
        // Ftaher_name and Mother_Name are the exact keys written by the details callback in
        // Siblings_list, so their spelling must match there.
        fathername.setText("Father : " +Prefs.getString(getActivity(), "Ftaher_name", null));
        mothername.setText("Mother : " +Prefs.getString(getActivity(), "Mother_Name", null));

        if (url != null) {
            // A mixed-case suffix such as ".Jpg" matches none of the six suffixes and falls back
            // to the drawable.
            if (url.endsWith(".JPG") || url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith(".PNG") || url.endsWith(".JPEG")) {
                Picasso.with(getActivity()).load(url).fit().into(aboutscholllogo);
            } else {
                aboutscholllogo.setImageResource(R.drawable.profileeeepic);

            }
        }

    }
}
