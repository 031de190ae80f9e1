/*
 * Starts MainActivity against the mock server with the Prefs from loggedIn and checks the home
 * screen, its menu and the parent permission check. The permission request comes first and the
 * menu request second, and both paths are built from the stored parent id and school id. Tapping a
 * menu item swaps the fragment in content_main and sets the header, and Back brings Home_Screen
 * and the app name back. A blocked reply shows a dialog whose OK button removes the stored login.
 */
package com.lanvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.lanvero.Dynamic_menu.Home_Screen;
import com.lanvero.utility.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ServerTest {

    @Test
    public void homeShowsStudentAndMenuWhoseItemsOpenTheirScreens() throws Exception {
        loggedIn();
        MainActivity activity = home("About School", "com.lanvero.About_School", "Support", "com.lanvero.Support_Details");
        assertEquals("Aarav Mehta", text(activity.getWindow().getDecorView(), R.id.studname));
        assertEquals("Class : 5-A", text(activity.getWindow().getDecorView(), R.id.studclass));
        // Index 0 is the permission check and index 1 the menu list, the order that other tests
        // rely on when they read paths.get(2).
        assertEquals("/RestServiceImpl.svc/userallowedorblocked/parent1", paths.get(0));
        assertEquals("/RestServiceImpl.svc/getappmenulist/GFA01/Parents", paths.get(1));

        RecyclerView grid = activity.findViewById(R.id.dynamic_menu_recycler);
        assertEquals("Support", text(grid.getChildAt(1), R.id.menu_name));
        // Child 1 is the second name and class pair given to home(), because the grid shows the
        // menu in reply order.
        grid.getChildAt(1).performClick();
        // The fragment swap runs on the main looper, so it shows only after waitFor has idled it.
        waitFor(() -> MainActivity.fragmentManager.findFragmentById(R.id.content_main) instanceof Support_Details);
        assertEquals("Support", MainActivity.txtHeader.getText().toString());

        activity.onBackPressed();
        waitFor(() -> MainActivity.fragmentManager.findFragmentById(R.id.content_main) instanceof Home_Screen);
        assertTrue(MainActivity.fragmentManager.findFragmentById(R.id.content_main) instanceof Home_Screen);
        assertEquals(activity.getString(R.string.app_name), MainActivity.txtHeader.getText().toString());
    }

    @Test
    public void jpegPhotoOfTheStudentIsFetched() throws Exception {
        loggedIn();
        // The photo host is reached through the proxy too, so the dispatcher records only its
        // path, "/aarav.jpeg".
        store("STUD_PHOTO", "http://files.example/aarav.jpeg");
        home("Support", "com.lanvero.Support_Details");
        waitFor(() -> paths.contains("/aarav.jpeg"));
        assertTrue(paths.contains("/aarav.jpeg"));
    }

    @Test
    public void parentNotAllowedIsToldAndTheAppDataIsCleared() throws Exception {
        loggedIn();
        // Only this reply is registered, so a menu request would get a 404; the size check below
        // shows that no menu request is made at all for a blocked parent.
        answer("userallowedorblocked/", "{'VerifyUserPermittedToUseAppOrNotResult':{'Status':'Blocked'}}");
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, paths.size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Prefs.getString(RuntimeEnvironment.getApplication(), "userid", null) == null);
        assertNull(Prefs.getString(RuntimeEnvironment.getApplication(), "userid", null));
    }
}
