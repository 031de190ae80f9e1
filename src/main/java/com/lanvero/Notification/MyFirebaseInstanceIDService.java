package com.lanvero.Notification;

import android.util.Log;

import com.lanvero.utility.Prefs;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Keeps the latest FCM token in a static field and in Prefs under "tokenId". NotificationTab sends
 * that token with its request.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static String tokenId;
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        // A null token is not stored, so the previously saved token stays in place.
        if (refreshedToken!=null)
        {
            tokenId = refreshedToken;
            Prefs.saveString(this,"tokenId",tokenId);
        }
        sendRegistrationToServer(refreshedToken);
    }
    private void sendRegistrationToServer(String token) {

    }
}
