/*
 * Opens the Siblings screen and checks that picking a sibling switches the app to that student.
 * The screen lists the getsiblings reply after a "Select Sibling" entry. Picking a sibling fetches
 * the student by SiblingID, saves STUDENT_ID, STUD_CLASS and STUD_NAME, and shows Home_Screen with
 * the new name. The second test makes the same pick after the activity has saved its state and
 * checks that the Prefs still change.
 */
package com.lanvero;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanvero.Dynamic_menu.Home_Screen;
import com.lanvero.utility.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class SiblingsTest extends ServerTest {

    @Test
    public void pickingASiblingSwitchesToThatStudentsHome() throws Exception {
        loggedIn();
        answer("getsiblings/", "{'GetSiblingsResult':[{'SiblingID':'100245','SiblingName':'Aarav'},{'SiblingID':'100246','SiblingName':'Diya'}]}");
        answer("student/", "{'GetStudentResult':{'Name':'Diya','Class':'2-B','RollNumber':'7','DOB':'2018-11-23'}}");
        Spinner siblings = open("Siblings", Siblings_list.class).getView().findViewById(R.id.siblinggg);
        // Three entries: the "Select Sibling" entry and the two siblings.
        waitFor(() -> siblings.getCount() == 3);
        // The sibling list is fetched with the stored userid.
        assertEquals("/RestServiceImpl.svc/getsiblings/100245P1", paths.get(2));
        assertEquals("Select Sibling", siblings.getItemAtPosition(0));
        assertEquals("Diya", siblings.getItemAtPosition(2));

        // Position 2 is the second sibling, so the student request uses its SiblingID, 100246.
        siblings.setSelection(2);
        waitFor(() -> MainActivity.fragmentManager.findFragmentById(R.id.content_main) instanceof Home_Screen);
        assertEquals("/RestServiceImpl.svc/student/100246", paths.get(3));
        assertEquals("100246", Prefs.getString(RuntimeEnvironment.getApplication(), "STUDENT_ID", null));
        assertEquals("2-B", Prefs.getString(RuntimeEnvironment.getApplication(), "STUD_CLASS", null));
        TextView name = MainActivity.fragmentManager.findFragmentById(R.id.content_main).getView().findViewById(R.id.studname);
        assertEquals("Diya", name.getText().toString());
    }

    @Test
    public void siblingPickedAsTheAppGoesToTheBackgroundStillSwitches() throws Exception {
        loggedIn();
        answer("getsiblings/", "{'GetSiblingsResult':[{'SiblingID':'100246','SiblingName':'Diya'}]}");
        answer("student/", "{'GetStudentResult':{'Name':'Diya','Class':'2-B','RollNumber':'7','DOB':'2018-11-23'}}");
        Fragment screen = open("Siblings", Siblings_list.class);
        Spinner siblings = screen.getView().findViewById(R.id.siblinggg);
        // Two entries: the "Select Sibling" entry and the one sibling, which is at position 1.
        waitFor(() -> siblings.getCount() == 2);
        // Calls onSaveInstanceState as Android does when the app goes to the background; once it
        // has run, a plain fragment commit is refused with an IllegalStateException.
        ReflectionHelpers.callInstanceMethod(screen.getActivity(), "onSaveInstanceState", ClassParameter.from(Bundle.class, new Bundle()));
        siblings.setSelection(1);
        // Only the Prefs are checked here, as the screen may not swap after the state was saved.
        waitFor(() -> "2-B".equals(Prefs.getString(RuntimeEnvironment.getApplication(), "STUD_CLASS", null)));
        assertEquals("Diya", Prefs.getString(RuntimeEnvironment.getApplication(), "STUD_NAME", null));
    }
}
