/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived takes the
 * "message" entry of the data payload as the text and picks up the sound from the notification
 * payload if there is one. It then bumps count, and sendNotification builds a notification that
 * opens MainActivity and posts it with count as its ID.
 */
package com.lanvero.Notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.lanvero.MainActivity;
import com.lanvero.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Serves as the notification ID, so each message gets a new ID and earlier notifications are
     * not replaced: the third message in a service instance posts ID 3. It starts again at 0 in a
     * new instance.
     */
    public int count = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Data:***** " + remoteMessage.getData());

        JSONObject object = new JSONObject(remoteMessage.getData());
        // optString yields an empty string when the data has no "message" key, so the notification
        // then shows no text.
        String data = object.optString("message");
        // A data-only message has no notification payload, and so no sound: the default tone.
        String sound = remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getSound();
        count = count + 1;

        sendNotification(data,sound);
    }

    private void sendNotification(String messageBody,String st) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task when the
        // notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and setAutoCancel below removes
        // the notification on that tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = null;
        // An empty sound or "default" uses the system notification tone. Any other value plays the
        // package's own notification tone.
        if (TextUtils.isEmpty(st) || st.equalsIgnoreCase("default")) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification_tone);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ptclogo)
                .setContentTitle("PTC Parents")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(count, notificationBuilder.build());
    }

}
