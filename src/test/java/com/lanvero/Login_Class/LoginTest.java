/*
 * Drives the Login activity through its form against canned replies. A successful parent login is
 * traced through its four requests, the Prefs entries it writes and the switch to MainActivity.
 * Empty fields, a refused status and a non-parent role each stop after at most the login request.
 * The two help dialogs are opened and closed.
 */
package com.lanvero.Login_Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.lanvero.MainActivity;
import com.lanvero.R;
import com.lanvero.ServerTest;
import com.lanvero.utility.Prefs;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    /**
     * Fills both fields and taps login without waiting; each caller waits for the outcome it
     * expects.
     */
    private Login logIn(String username, String password) {
        Login login = Robolectric.setupActivity(Login.class);
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    private String prefs(String key) {
        return Prefs.getString(RuntimeEnvironment.getApplication(), key, null);
    }

    @Test
    public void parentLoginSavesDetailsAndOpensHome() throws Exception {
        // The push token has to be stored before login, since the device registration path is
        // expected to carry it as tok1.
        store("tokenId", "tok1");
        answer("loginnewptcapp/", "{'VerifyParentsLoginResult':{'Status':'Success','UserAppRole':'Parents','Userid':'100245P1','Schoolid':'GFA01'}}");
        answer("saveparentsnewdevice/", "{}");
        answer("aboutschool/", "{'GetSchoolResult':{'SchoolName':'Greenfield','Schoollogo':'','Schoolcontact':'011','Schooladdress':'Lake Road','Email':'o@x','Board':'CBSE','City':'Northtown'}}");
        answer("student/", "{'GetStudentResult':{'Name':'Aarav','Photo':'','Class':'5-A','RollNumber':'14','Father':'Rohan','Mother':'Priya','DOB':'2015-04-09'}}");
        Login login = logIn("parent1", "secret1");
        waitFor(login::isFinishing);

        // Device registration and school details go out side by side, the student's details last.
        assertEquals("/RestServiceImpl.svc/loginnewptcapp/parent1/secret1", paths.get(0));
        // Compared as a set because these two requests have no fixed order. The school request
        // takes the user id, not Schoolid GFA01.
        assertEquals(new HashSet<>(Arrays.asList("/RestServiceImpl.svc/saveparentsnewdevice/100245P1/tok1/Android",
                "/RestServiceImpl.svc/aboutschool/100245P1")), new HashSet<>(paths.subList(1, 3)));
        // The student request comes last and uses 100245. That is the user id 100245P1 without its
        // P1 ending, because the login reply holds no other student id.
        assertEquals("/RestServiceImpl.svc/student/100245", paths.get(3));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("parent1", prefs("Parents_id"));
        assertEquals("100245P1", prefs("userid"));
        assertEquals("GFA01", prefs("schoolid"));
        assertEquals("100245", prefs("STUDENT_ID"));
        assertEquals("Greenfield", prefs("SchoolName"));
        assertEquals("Northtown", prefs("City"));
        assertEquals("Aarav", prefs("STUD_NAME"));
        assertEquals("5-A", prefs("STUD_CLASS"));
        assertEquals("2015-04-09", prefs("D_O_B"));
        // The session flag stays false after a refused login, as roleOtherThanParentsIsRefused
        // checks.
        assertTrue(Prefs.getBoolean(login, "session", false));
    }

    @Test
    public void emptyFieldsAreRejectedBeforeAnyRequest() throws Exception {
        logIn("", "secret1");
        assertEquals("Please Enter Username.", ShadowToast.getTextOfLatestToast());
        logIn("parent1", "");
        assertEquals("Please Enter password.", ShadowToast.getTextOfLatestToast());
        // This wait is not expected to succeed; it only gives a request time to appear before the
        // count is checked as zero.
        waitFor(() -> server.getRequestCount() > 0);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        answer("loginnewptcapp/", "{'VerifyParentsLoginResult':{'Status':'Invalid'}}");
        Login login = logIn("parent1", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid Username And Password ", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A single path means no device, school or student request follows a refused login.
        assertEquals(1, paths.size());
    }

    @Test
    public void roleOtherThanParentsIsRefused() throws Exception {
        // Status is Success here, so only the Teachers role causes the refusal.
        answer("loginnewptcapp/", "{'VerifyParentsLoginResult':{'Status':'Success','UserAppRole':'Teachers','Userid':'T00012T1','Schoolid':'GFA01'}}");
        Login login = logIn("teacher1", "secret3");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid Username And Password ", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getBoolean(login, "session", false));
        assertEquals(1, paths.size());
    }

    @Test
    public void helpDialogShowsStoredNumbersAndBothDialogsClose() {
        // store takes key and value pairs, and the help dialog shows these two stored numbers.
        store("School_Contact_No", "011 222", "ptc_contact_no", "099 888");
        Login login = Robolectric.setupActivity(Login.class);

        login.findViewById(R.id.helpp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("011 222", text(help.getWindow().getDecorView(), R.id.school_contact));
        assertEquals("099 888", text(help.getWindow().getDecorView(), R.id.compnay_contact_no));
        // Both dialogs use the same cancel id, and each button is looked up inside its own dialog.
        help.findViewById(R.id.cancel).performClick();
        assertFalse(help.isShowing());

        login.findViewById(R.id.howtouse).performClick();
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        howTo.findViewById(R.id.cancel).performClick();
        assertFalse(howTo.isShowing());
    }
}
