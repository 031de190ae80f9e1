/*
 * Checks the bus list screen. One Success row from a canned reply fills every field of a row. A
 * screen with no reply registered for the bus path falls back to the no-result view, with the list
 * hidden.
 */
package com.lanvero.DriverDetailss;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvero.R;
import com.lanvero.ServerTest;

import org.junit.Test;

public class BusesTest extends ServerTest {

    @Test
    public void busesOfTheStoredUserAreListedWithDriver() throws Exception {
        loggedIn();
        answer("getallbuses/", "{'GetListOfBusesResult':[{'Busname':'Route 1','Busnumber':'NT 1234',"
                + "'Drivername':'Suresh','Drivercontact':'0333','Status':'Success'}]}");
        View screen = open("Buses", Buses_Details.class).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        // The bus request carries the stored user id 100245P1, not the student id that the
        // circular and syllabus requests use.
        assertEquals("/RestServiceImpl.svc/getallbuses/100245P1", paths.get(2));
        View row = list.getChildAt(0);
        assertEquals("Route 1", text(row, R.id.busname));
        assertEquals("NT 1234", text(row, R.id.busnumber));
        assertEquals("Suresh", text(row, R.id.drivername));
        assertEquals("0333", text(row, R.id.mobile));
    }

    @Test
    public void failedReplyShowsNoResult() throws Exception {
        loggedIn();
        // No reply for getallbuses is registered here, so the screen gets no usable list.
        View screen = open("Buses", Buses_Details.class).getView();
        waitFor(() -> screen.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview).getVisibility());
    }
}
