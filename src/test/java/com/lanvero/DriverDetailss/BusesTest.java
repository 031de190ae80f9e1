package com.lanvero.DriverDetailss;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
        assertEquals("/RestServiceImpl.svc/getallbuses/100245P1", paths.get(2));
        View row = list.getChildAt(0);
        assertEquals("Route 1", ((TextView) row.findViewById(R.id.busname)).getText().toString());
        assertEquals("NT 1234", ((TextView) row.findViewById(R.id.busnumber)).getText().toString());
        assertEquals("Suresh", ((TextView) row.findViewById(R.id.drivername)).getText().toString());
        assertEquals("0333", ((TextView) row.findViewById(R.id.mobile)).getText().toString());
    }

    @Test
    public void failedReplyShowsNoResult() throws Exception {
        loggedIn();
        View screen = open("Buses", Buses_Details.class).getView();
        waitFor(() -> screen.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview).getVisibility());
    }
}
