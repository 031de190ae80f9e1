package com.lanvero.Splash_file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lanvero.Login_Class.Login;
import com.lanvero.ServerTest;
import com.lanvero.utility.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends ServerTest {

    private Splash startSplash(String appVersion) throws Exception {
        answer("appversiondetails/AdarshMadina", "{\"GetAppVersionResult\":{\"AppVersion\":\"" + appVersion
                + "\",\"MobileNo\":\"0123\",\"Email\":\"s@x\",\"PTCsupportNumber\":\"0999\",\"PTCsupportEmail\":\"p@x\",\"Status\":\"Success\"}}");
        return Robolectric.setupActivity(Splash.class);
    }

    @Test
    public void sameVersionWithoutSessionOpensLogin() throws Exception {
        Splash splash = startSplash("1");
        waitFor(splash::isFinishing);
        assertEquals("/RestServiceImpl.svc/appversiondetails/AdarshMadina", paths.get(0));
        assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0123", Prefs.getString(splash, "School_Contact_No", null));
        assertEquals("0999", Prefs.getString(splash, "ptc_contact_no", null));
    }

    @Test
    public void otherVersionShowsUpdatePrompt() throws Exception {
        Splash splash = startSplash("2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull(next);
    }
}
