/*
 * Checks both Firebase services directly, without going through an activity. On a token refresh,
 * MyFirebaseInstanceIDService saves the token under tokenId and sends it to saveparentsnewdevice
 * only when a userid is stored. MyFirebaseMessagingService turns each message into a notification
 * that opens MainActivity. The notification sound comes from the gcm.n.sound2 value: "default"
 * gives the system notification tone, and another name gives the app's own tone resource.
 */
package com.lanvero.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvero.MainActivity;
import com.lanvero.ServerTest;
import com.lanvero.utility.Prefs;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ServerTest {
    /**
     * The application context is shared by Prefs and the NotificationManager whose posted
     * notifications are read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void refreshedTokenIsKeptAndRegisteredForTheParent() throws Exception {
        // The registration path is built from this userid, then the token, then the platform name.
        Prefs.saveString(app, "userid", "100245P1");
        answer("saveparentsnewdevice/", "{}");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // FirebaseInstanceId makes its token once and returns the same one afterwards, so it
        // matches what the service saved.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, Prefs.getString(app, "tokenId", null));
        waitFor(() -> paths.size() == 1);
        assertEquals("/RestServiceImpl.svc/saveparentsnewdevice/100245P1/" + token + "/Android", paths.get(0));
    }

    @Test
    public void tokenBeforeLoginIsKeptButNotSent() throws Exception {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        assertNotNull(Prefs.getString(app, "tokenId", null));
        // No userid is stored here; waitFor waits out three seconds for any request before the
        // count is checked to be zero.
        waitFor(() -> server.getRequestCount() > 0);
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Sends a message with text and sound through onMessageReceived and returns the newest posted
     * notification, since each call adds one more to the list.
     */
    private Notification receive(MyFirebaseMessagingService service, String message, String sound) {
        Bundle data = new Bundle();
        data.putString("message", message);
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.sound2", sound);
        service.onMessageReceived(new RemoteMessage(data));
        // The shadow of the NotificationManager keeps every notification posted during the test.
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.get(all.size() - 1);
    }

    @Test
    public void messageShowsANotificationThatOpensTheAppWithItsSound() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Notification late = receive(service, "Bus is late", "default");
        assertEquals("Bus is late", late.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(late.contentIntent).getSavedIntent().getComponent().getClassName());
        // The sound name "default" gives the system's default notification tone.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), late.sound);

        Notification chime = receive(service, "Fees due", "chime");
        // Any other name gives the app resource URI, and the next line checks that this id names
        // the notification_tone resource.
        assertEquals("android.resource://com.lanvero/2131623936", chime.sound.toString());
        assertEquals("notification_tone", app.getResources().getResourceEntryName(2131623936));
    }

    @Test
    public void dataOnlyMessageShowsANotificationWithTheDefaultTone() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("message", "Bus is late");
        // This message has no gcm.n keys, so it has no notification part and no sound name.
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Index 0 holds, as this is the only notification posted in this test.
        assertEquals("Bus is late", all.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), all.get(0).sound);
    }
}
