/*
 * Runs the parent login screen. It stores the device's Android ID, checks that both fields are
 * filled, and posts the credentials through RetrofitHelper, with this activity as the callback. A
 * Success reply with the Parents role saves the session, registers the stored push token and
 * requests school details. The school callback derives the student id and requests student
 * details, and the student callback saves those details and opens MainActivity. One
 * progress-dialog field stays shown across this chain, and whichever step fails or finishes
 * dismisses it.
 */
package com.lanvero.Login_Class;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvero.MainActivity;
import com.lanvero.Notification.Resonse_Devid_id;
import com.lanvero.R;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.School_Details.School_Detail_Response;
import com.lanvero.utility.MyCustomProgressDialog;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;

import retrofit2.Call;
import retrofit2.Response;

public class Login extends AppCompatActivity implements retrofit2.Callback<Login_Response_New_Api> {

    EditText username, password;
    TextView login, howtouse,helpp;
    MyCustomProgressDialog myCustomProgressDialog;
    String school_contact_number;
    String userid;
    Dialog dialog;

    TextView compnay_contact_no,narmada_contact_no;
    String  company_contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The ID is saved under DEVICE_ID before any network call, so it is already in Prefs by
        // the time login can start.
        String deviceid= Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        Log.d("dkjfkebj","*****"+deviceid);
        Prefs.saveString(Login.this,"DEVICE_ID",deviceid);
        RetrofitHelper.getInstance().init();

        // checkPermissions may itself call initview, so initview can run twice; each run finds the
        // views again and replaces the listeners set by the earlier run.
        checkPermissions();

        initview();
    }

    /**
     * On API 23 and above, when the app cannot write system settings, this requests the two
     * location permissions with request code 2909; otherwise, and on older versions, it goes
     * straight to initview.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {

                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 2909);
            } else {
                initview();

            }

        }else {
            initview();
        }
    }

    /**
     * Binds the views, loads the two contact numbers for the help dialog, and attaches the click
     * listeners for login, help and how-to-use.
     */
    public void initview() {
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        howtouse = findViewById(R.id.howtouse);
        helpp = findViewById(R.id.helpp);

        // If Prefs throws, the exception is swallowed and both numbers stay null, so the help
        // dialog shows blank text instead of crashing.
        try {
            school_contact_number = Prefs.getString(Login.this, "School_Contact_No", null);
            company_contact = Prefs.getString(Login.this, "ptc_contact_no", null);
        }catch (Exception e)
        {

        }
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Connectivity is checked before validation, so with no network the user sees only
                // the network toast, even if the fields are empty.
                if (NetworkUtil.checkNetworkStatus(Login.this)) {

                    if (validationLogin()) {
                        // A new dialog is created on every valid tap and stored in the field that
                        // every callback dismisses; it cannot be cancelled, so it stays up until a
                        // callback closes it.
                        myCustomProgressDialog = new MyCustomProgressDialog(Login.this, R.style.TransparentDialog);
                        myCustomProgressDialog.show();
                        myCustomProgressDialog.setCancelable(false);
                        myCustomProgressDialog.setCanceledOnTouchOutside(false);
                        // Passing Login.this routes the reply to the onResponse and onFailure
                        // methods of this class.
                        RetrofitHelper.getInstance().call_login(Login.this,username.getText().toString(), password.getText().toString());
                    }
                } else {
                    Toast toast = Toast.makeText(Login.this, "No Network Connection", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }

            }
        });

        helpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a fresh dialog into the shared field, and its cancel button
                // dismisses whatever that field holds when it is pressed.
                dialog = new Dialog(Login.this);
                dialog.setContentView(R.layout.helppp_laayoutt);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("Title...");
                ImageView cancel=dialog.findViewById(R.id.cancel);
                compnay_contact_no=dialog.findViewById(R.id.compnay_contact_no);
                narmada_contact_no=dialog.findViewById(R.id.school_contact);

                narmada_contact_no.setText(school_contact_number);
                compnay_contact_no.setText(company_contact);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                dialog.show();

            }
        });

        howtouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(Login.this);
                dialog.setContentView(R.layout.how_use_laayoutt);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("Title...");
                ImageView cancel=dialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

    }


    /**
     * A non-2xx reply only closes the dialog, with no message. A 2xx reply continues only when the
     * status equals "Success" exactly (case-sensitive) and the role equals "Parents"; every other
     * outcome shows the same invalid-credentials toast.
     */
    @Override
    public void onResponse(Call<Login_Response_New_Api> call, Response<Login_Response_New_Api> response) {
        if (response.isSuccessful()) {

            myCustomProgressDialog.dismiss();
            if(response.body().getVerifyParentsLoginResult().getStatus().equals("Success"))
            {
                if(response.body().getVerifyParentsLoginResult().getUserAppRole().equals("Parents"))
                {
                    // Parents_id stores the username as typed, not a value returned by the server.
                    Prefs.saveString(Login.this, "Parents_id", username.getText().toString());
                    Prefs.saveBoolean(Login.this, "session", true);
                    Prefs.saveString(Login.this, "userid", response.body().getVerifyParentsLoginResult().getUserid());
                    Prefs.saveString(Login.this, "schoolid", response.body().getVerifyParentsLoginResult().getSchoolid());
                    // userid is kept in a field because the school-details callback later derives
                    // the student id from it.
                    userid=response.body().getVerifyParentsLoginResult().getUserid();

                    // The dialog was dismissed above, so it is shown again to cover the two
                    // requests that follow.
                    myCustomProgressDialog.show();
                    // The push token is read with a null default and sent with the platform string
                    // "Android". Both requests start at once, so either may finish first.
                    RetrofitHelper.getInstance().call_deviceid(callback_deviceid, userid, Prefs.getString(getApplicationContext(), "tokenId",null),"Android");
                    RetrofitHelper.getInstance().call_schooldetails(callback_schooldetails, userid);
                    Log.d("deviceidd", "@@@@@tokenId");


                }else
                {
                    Toast toast = Toast.makeText(Login.this, "Invalid Username And Password ", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }else
            {
                Toast toast = Toast.makeText(Login.this, "Invalid Username And Password ", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        } else {
            myCustomProgressDialog.dismiss();
        }
    }

    /**
     * A transport failure only closes the dialog; the user gets no message.
     */
    @Override
    public void onFailure(Call<Login_Response_New_Api> call, Throwable t) {
        myCustomProgressDialog.dismiss();
    }

    /**
     * Returns false after showing a toast for the first empty field only, username before
     * password. Whitespace-only input passes, because the check only compares against "".
     */
    public boolean validationLogin() {
        if (username.getText().toString().equalsIgnoreCase("")) {
            Toast toast = Toast.makeText(this, "Please Enter Username.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        } else if (password.getText().toString().equalsIgnoreCase("")) {
            Toast toast = Toast.makeText(this, "Please Enter password.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }

        return true;
    }



    /**
     * A successful device-id reply does nothing. A failure dismisses the shared dialog even while
     * the school and student requests are still running.
     */
    retrofit2.Callback<Resonse_Devid_id> callback_deviceid = new retrofit2.Callback<Resonse_Devid_id>() {


        @Override
        public void onResponse(Call<Resonse_Devid_id> call, Response<Resonse_Devid_id> response) {

        }

        @Override
        public void onFailure(Call<Resonse_Devid_id> call, Throwable t) {

            myCustomProgressDialog.dismiss();



        }
    };


    /**
     * On success, saves the school fields to Prefs and chains the student-details request; on any
     * other outcome, closes the dialog and stays on this screen.
     */
    retrofit2.Callback<School_Detail_Response> callback_schooldetails = new retrofit2.Callback<School_Detail_Response>() {


        @Override
        public void onResponse(Call<School_Detail_Response> call, Response<School_Detail_Response> response) {
            if (response.isSuccessful()) {

                Prefs.saveString(Login.this, "SchoolName", response.body().getGetSchoolResult().getSchoolName());

                Prefs.saveString(Login.this, "SchoolLOGO", response.body().getGetSchoolResult().getSchoollogo());

                Prefs.saveString(Login.this, "SchoolContact", response.body().getGetSchoolResult().getSchoolcontact());

                Prefs.saveString(Login.this, "SchoolAddress", response.body().getGetSchoolResult().getSchooladdress());


                Prefs.saveString(Login.this, "Email", response.body().getGetSchoolResult().getEmail());

                Prefs.saveString(Login.this, "Board", response.body().getGetSchoolResult().getBoard());

                Prefs.saveString(Login.this, "City", response.body().getGetSchoolResult().getCity());

                // the student id is the user id without its last two characters
                String studentId = userid.substring(0, userid.length() -2);
                // For example, a userid of "1234501" gives "12345". A userid shorter than two
                // characters makes substring throw.
                Prefs.saveString(Login.this, "STUDENT_ID", studentId);

                // The third request starts only after the school details have arrived, because it
                // needs the derived student id.
                RetrofitHelper.getInstance().call_stud_details(callback_stud_details, studentId);


            } else {
                myCustomProgressDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<School_Detail_Response> call, Throwable t) {
            myCustomProgressDialog.dismiss();


        }
    };


    /**
     * The dialog is dismissed first, whatever the outcome. Only a 2xx reply saves the student
     * fields and navigates; a non-2xx reply leaves the user on the login screen.
     */
    retrofit2.Callback<Student_Details_Response> callback_stud_details = new retrofit2.Callback<Student_Details_Response>() {


        @Override
        public void onResponse(Call<Student_Details_Response> call, Response<Student_Details_Response> response) {
            myCustomProgressDialog.dismiss();
            if (response.isSuccessful()) {
                Prefs.saveString(Login.this, "STUD_NAME", response.body().getGetStudentResult().getName());
                Prefs.saveString(Login.this, "STUD_PHOTO", response.body().getGetStudentResult().getPhoto());
                Prefs.saveString(Login.this, "STUD_CLASS", response.body().getGetStudentResult().getClass_());
                Prefs.saveString(Login.this, "STUD_ROLLNO", response.body().getGetStudentResult().getRollNumber());
                Prefs.saveString(Login.this,"Ftaher_name", response.body().getGetStudentResult().getFather());
                Prefs.saveString(Login.this,"Mother_Name", response.body().getGetStudentResult().getMother());
                Prefs.saveString(Login.this,"D_O_B", response.body().getGetStudentResult().getDOB());


                Intent intent = new Intent(Login.this, MainActivity.class);
                startActivity(intent);
                // Calling finish removes the login screen from the back stack, so pressing back
                // from MainActivity does not return here.
                finish();

            }
        }

        // A failure here ends the chain with the session flag already saved in Prefs, but without
        // the student fields and without navigation.
        @Override
        public void onFailure(Call<Student_Details_Response> call, Throwable t) {
            myCustomProgressDialog.dismiss();


        }
    };

}
