/*
 * Launch screen that checks the installed build against the server before letting the user into
 * the app. onCreate sets up the Retrofit helper and then goes through checkPermissions. On API 23
 * and above, initview runs at once when Settings.System.canWrite is true. Otherwise two location
 * permissions are requested, and initview waits until both are granted. initview reads the local
 * versionCode and, when online, shows a progress dialog and starts the version call with this
 * activity as callback. onResponse stores contact details, then either blocks with an update
 * dialog or opens MainActivity or Login by the saved session flag.
 */
package com.lanvero.Splash_file;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvero.Login_Class.Login;
import com.lanvero.MainActivity;
import com.lanvero.R;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.utility.MyCustomProgressDialog;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity implements Callback<Version_Update_Response> {

    /**
     * version is this install's versionCode, set in initview. webversion is the server's
     * AppVersion, parsed in onResponse. The two are compared for exact equality.
     */
    int version, webversion;
    MyCustomProgressDialog myCustomProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Set up before checkPermissions can reach initview and issue the version request.
        RetrofitHelper.getInstance().init();

        checkPermissions();
    }

    private void checkPermissions() {
        // Runtime permission requests exist only from API 23 on; older devices go straight to
        // initview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                // The reply arrives in onRequestPermissionsResult under the same request code
                // 2909, which is where initview is resumed.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 2909
                );
            } else {
                initview();
            }
        } else {
            initview();
        }
    }


    public void initview() {
        PackageInfo pInfo = null;
        try {
            // Flags 0 ask for the basic package record, which already holds versionCode.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionCode;

        // Offline, no call is made and the progress dialog is never created, so only the toast
        // follows.
        if (NetworkUtil.checkNetworkStatus(this)) {
            // Created before the call starts, because both callbacks dismiss this field.
            myCustomProgressDialog = new MyCustomProgressDialog(this, R.style.TransparentDialog);
            myCustomProgressDialog.show();

            // The activity is passed as the Retrofit Callback, so the outcome arrives in
            // onResponse or onFailure below.
            RetrofitHelper.getInstance().call_version_update(this, "AdarshMadina");
        } else {
            Toast toast = Toast.makeText(this, "No Network Connection", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onResponse(Call<Version_Update_Response> call, Response<Version_Update_Response> response) {
        // Dismissed first, so it closes whatever the HTTP status.
        myCustomProgressDialog.dismiss();

        if (response.isSuccessful()) {

            // The server's AppVersion string is parsed as a whole integer, such as "12" giving 12,
            // for the comparison below.
            webversion = Integer.parseInt(response.body().getGetAppVersionResult().getAppVersion());
            // These four values are saved before the version check, so they are stored whether or
            // not an update is demanded.
            Prefs.saveString(this, "School_Contact_No", response.body().getGetAppVersionResult().getMobileNo());
            Prefs.saveString(this, "ptc_contact_no", response.body().getGetAppVersionResult().getPTCsupportNumber());
            Prefs.saveString(this, "ptc_email_address", response.body().getGetAppVersionResult().getPTCsupportEmail());
            Prefs.saveString(this, "School_emialaddress", response.body().getGetAppVersionResult().getEmail());

            Log.d("QQQQQQ", "&&&&" + webversion);
            try {
                // Any difference, higher or lower, triggers the dialog. For example, installed 11
                // against server 12 blocks the user, and so would 13 against 12.
                if (version != webversion) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Alert ! Update Available...");
                    // Not cancelable and not closed by outside touches, so the user must pick OK
                    // or Cancel, and both end this activity.
                    builder.setCancelable(false);
                    builder.setMessage("Please update Greenfield Academy, Northtown from Google Play Store to continue using it.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final String appPackageName = getPackageName();
                            try {
                                // Uses a fixed package id in the URL, while the fallback below
                                // builds it from appPackageName.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanvero")));
                            } catch (ActivityNotFoundException anfe) {
                                // If the first intent cannot be handled, the store listing is
                                // built from the running package name instead, offered through
                                // the system chooser, which tells when no app can open it.
                                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)), null));
                            }
                            // Finishing after the store opens keeps the splash out of the back
                            // stack.
                            finish();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining the update closes the splash without entering the app.
                            finish();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    // With the session flag true the user goes to MainActivity, otherwise to
                    // Login. Each branch finishes the splash, so Back does not return to it.
                    if (Prefs.getBoolean(this, "session", false)) {
                        startActivity(new Intent(Splash.this, MainActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(Splash.this, Login.class));
                        finish();
                    }
                }

            } catch (Exception e) {

            }
        } else {
            // Runs for a non-2xx reply, which only shows this toast and opens no screen.
            Toast.makeText(this, "Updated", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<Version_Update_Response> call, Throwable t) {
        // Network or conversion failures only close the progress dialog; no message is shown and
        // no screen is opened.
        myCustomProgressDialog.dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only 2909, the code used in checkPermissions, is handled; any other code does nothing
        // here.
        switch (requestCode) {
            case 2909: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Indexes 0 and 1 follow the order the permissions were requested in. If
                    // either is denied, only a log line follows and the version check never runs.
                    initview();
                } else {
                    Log.e("Permission", "Denied");

                }
                return;
            }
        }
    }

}
