/*
 * Stand-in for Firebase's FirebaseInstanceIdService, which needs Google Play services and Google's
 * servers to issue push tokens. On a phone the host calls onTokenRefresh() when a token is issued;
 * here the start command and the tests do.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
