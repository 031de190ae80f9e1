/*
 * Runs Splash against an appversiondetails reply and checks where it goes next. It saves the
 * school and support contacts from the reply in every case that reaches the server. When the
 * reply's version is "1", it opens Login, or MainActivity when the session flag is stored. The
 * other versions, "2" or "0", show an update prompt: Cancel finishes Splash, and OK opens the
 * app's store page and finishes Splash. With no active network it shows a toast, sends no request
 * and stays open.
 */
package com.lanvero.Splash_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

import com.lanvero.Login_Class.Login;
import com.lanvero.MainActivity;
import com.lanvero.ServerTest;
import com.lanvero.utility.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends ServerTest {

    /**
     * Registers the version reply and starts Splash; the version is the only field that changes
     * between tests.
     */
    private Splash startSplash(String appVersion) throws Exception {
        answer("appversiondetails/AdarshMadina", "{'GetAppVersionResult':{'AppVersion':'" + appVersion
                + "','MobileNo':'0123','Email':'s@x','PTCsupportNumber':'0999','PTCsupportEmail':'p@x','Status':'Success'}}");
        return Robolectric.setupActivity(Splash.class);
    }

    /**
     * Returns the class name of the activity that Splash started.
     */
    private String nextActivity(Splash splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sameVersionWithoutSessionOpensLogin() throws Exception {
        Splash splash = startSplash("1");
        waitFor(splash::isFinishing);
        assertEquals("/RestServiceImpl.svc/appversiondetails/AdarshMadina", paths.get(0));
        assertEquals(Login.class.getName(), nextActivity(splash));
        // MobileNo is saved as School_Contact_No, PTCsupportNumber as ptc_contact_no and
        // PTCsupportEmail as ptc_email_address.
        assertEquals("0123", Prefs.getString(splash, "School_Contact_No", null));
        assertEquals("0999", Prefs.getString(splash, "ptc_contact_no", null));
        assertEquals("p@x", Prefs.getString(splash, "ptc_email_address", null));
    }

    @Test
    public void sameVersionWithSessionOpensHome() throws Exception {
        // Saved before Splash starts, as Splash reads it when the reply arrives.
        Prefs.saveBoolean(RuntimeEnvironment.getApplication(), "session", true);
        Splash splash = startSplash("1");
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void otherVersionPromptsForUpdateAndCancelFinishes() throws Exception {
        Splash splash = startSplash("2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The contacts are saved even when the version differs, before the prompt is answered.
        assertEquals("0123", Prefs.getString(splash, "School_Contact_No", null));
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(splash::isFinishing);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updatePromptOkOpensTheStoreAndFinishes() throws Exception {
        // A version lower than "1" prompts too, so any version other than "1" counts as different.
        Splash splash = startSplash("0");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(splash::isFinishing);
        // OK starts a view intent for the app's store page, built from its package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvero",
                shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsToastAndSendsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Splash must not reach the server at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        Splash splash = startSplash("1");
        // waitFor waits out three seconds for any request before the count is checked to be zero.
        waitFor(() -> server.getRequestCount() > 0);
        assertEquals("No Network Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        assertTrue(!splash.isFinishing());
    }
}
