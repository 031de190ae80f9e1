/*
 * Opens the About School, Student Profile and Support screens from the home menu with Prefs saved
 * beforehand and checks the labels they show. Each screen reads its values by key, so the keys
 * stored here must match the keys the screens read. Some labels put a space after the colon and
 * some do not, and the tests check the exact text.
 */
package com.lanvero;

import static org.junit.Assert.assertEquals;

import android.view.View;


import org.junit.Test;

/** About school, student profile and support: each shows what login and start stored. */
public class SchoolScreensTest extends ServerTest {

    @Test
    public void aboutSchoolShowsTheStoredSchool() throws Exception {
        loggedIn();
        store("SchoolName", "Greenfield", "SchoolContact", "011", "SchoolAddress", "Lake Road", "Email", "o@x",
                "City", "Northtown", "Board", "CBSE", "SchoolLOGO", "");
        View screen = open("About School", About_School.class).getView();
        assertEquals("Greenfield", text(screen, R.id.schname));
        // "Contact No :" has no space before the value, unlike "City : " and "Board : ".
        assertEquals("Contact No :011", text(screen, R.id.schoolcontact));
        assertEquals("Lake Road", text(screen, R.id.adddressss));
        assertEquals("o@x", text(screen, R.id.email));
        assertEquals("City : Northtown", text(screen, R.id.city));
        assertEquals("Board : CBSE", text(screen, R.id.board));
    }

    @Test
    public void studentProfileShowsTheStoredStudent() throws Exception {
        loggedIn();
        // The keys must be spelled as the screen reads them, so "Ftaher_name" stands as written.
        store("STUD_ROLLNO", "14", "D_O_B", "2015-04-09", "Ftaher_name", "Rohan", "Mother_Name", "Priya", "STUD_PHOTO", "");
        View screen = open("Student Profile", Student_Profile.class).getView();
        // The name and class come from loggedIn, not from this store call.
        assertEquals("Aarav Mehta", text(screen, R.id.student_name));
        assertEquals("Class : 5-A", text(screen, R.id.stud_class));
        assertEquals("Roll No : 14", text(screen, R.id.rollno));
        assertEquals("DOB : 2015-04-09", text(screen, R.id.dob));
        assertEquals("Father : Rohan", text(screen, R.id.fathername));
        assertEquals("Mother : Priya", text(screen, R.id.mothername));
    }

    @Test
    public void supportShowsTheNumbersSavedAtStart() throws Exception {
        loggedIn();
        // These keys are the ones Splash saves from its version reply, as SplashTest checks.
        store("ptc_contact_no", "0999", "ptc_email_address", "help@x");
        View screen = open("Support", Support_Details.class).getView();
        assertEquals("Contact No : 0999", text(screen, R.id.contact));
        assertEquals("Email : help@x", text(screen, R.id.mailid));
    }
}
