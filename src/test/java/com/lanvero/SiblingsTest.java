package com.lanvero;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.lanvero.Dynamic_menu.Home_Screen;
import com.lanvero.utility.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SiblingsTest extends ServerTest {

    @Test
    public void pickingASiblingSwitchesToThatStudentsHome() throws Exception {
        loggedIn();
        answer("getsiblings/", "{'GetSiblingsResult':[{'SiblingID':'100245','SiblingName':'Aarav'},{'SiblingID':'100246','SiblingName':'Diya'}]}");
        answer("student/", "{'GetStudentResult':{'Name':'Diya','Class':'2-B','RollNumber':'7','DOB':'2018-11-23'}}");
        Spinner siblings = open("Siblings", Siblings_list.class).getView().findViewById(R.id.siblinggg);
        waitFor(() -> siblings.getCount() == 3);
        assertEquals("/RestServiceImpl.svc/getsiblings/100245P1", paths.get(2));
        assertEquals("Select Sibling", siblings.getItemAtPosition(0));
        assertEquals("Diya", siblings.getItemAtPosition(2));

        siblings.setSelection(2);
        waitFor(() -> MainActivity.fragmentManager.findFragmentById(R.id.content_main) instanceof Home_Screen);
        assertEquals("/RestServiceImpl.svc/student/100246", paths.get(3));
        assertEquals("100246", Prefs.getString(RuntimeEnvironment.getApplication(), "STUDENT_ID", null));
        assertEquals("2-B", Prefs.getString(RuntimeEnvironment.getApplication(), "STUD_CLASS", null));
        TextView name = MainActivity.fragmentManager.findFragmentById(R.id.content_main).getView().findViewById(R.id.studname);
        assertEquals("Diya", name.getText().toString());
    }
}
