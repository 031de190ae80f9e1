/*
 * Receives Firebase instance-ID token refreshes and stores each non-null token both in the static
 * tokenId and in Prefs under "tokenId". It then sends the token to the server with the stored
 * userid and the platform "Android". NotificationTab reads that same "tokenId" preference for its
 * notification-list request.
 */
package com.lanvero.Notification;

import android.util.Log;

import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.utility.Prefs;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Static, so the latest token is visible across the process until the process ends.
     */
    public static String tokenId;
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        if (refreshedToken!=null)
        {
            tokenId = refreshedToken;
            Prefs.saveString(this,"tokenId",tokenId);
        }
        // Registration runs even when the token is null, although only a non-null token is stored;
        // a failed call is just logged.
        sendRegistrationToServer(refreshedToken);
    }
    /**
     * Registers the token for the logged-in parent, as Login does. Without a stored userid the
     * call fails before anything is sent.
     */
    private void sendRegistrationToServer(String token) {
        RetrofitHelper.getInstance().init();
        RetrofitHelper.getInstance().call_deviceid(new Callback<Resonse_Devid_id>() {
            @Override
            public void onResponse(Call<Resonse_Devid_id> call, Response<Resonse_Devid_id> response) {
            }

            @Override
            public void onFailure(Call<Resonse_Devid_id> call, Throwable t) {
                Log.d(TAG, "Token not registered: " + t);
            }
        }, Prefs.getString(this, "userid", null), token, "Android");
    }
}
