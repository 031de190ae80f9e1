/*
 * Shows a support phone number and email address, read from Prefs under ptc_contact_no and
 * ptc_email_address, each with a fixed label. Both values are read again every time the view is
 * created.
 */
package com.lanvero;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvero.utility.Prefs;

public class Support_Details extends Fragment {
    View view;
    TextView contact,mailid;
    String ptc_contact,ptc_mail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_support__details,container,false);
        initview();
        return view;
    }
    public void initview(){
        contact=view.findViewById(R.id.contact);
        mailid=view.findViewById(R.id.mailid);
        // Any exception while reading or setting the values is swallowed, and a field not yet set
        // keeps its layout text.
        try
        {
            ptc_contact = Prefs.getString(getActivity(), "ptc_contact_no", null);
            ptc_mail = Prefs.getString(getActivity(), "ptc_email_address", null);

            contact.setText("Contact No : "+ptc_contact);
            mailid.setText("Email : "+ptc_mail);
        }
        catch (Exception e)
        {

        }
    }

}
