/*
 * Opens the Notifications screen from the home menu and checks what it does with the
 * getnotificationsentrecord reply. Each record fills the title, details and date of one row. The
 * request carries the stored tokenId as DeviceID. An empty list leaves no rows, and a failed
 * request shows the noti_layy view in place of the list.
 */
package com.lanvero.Notification;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvero.R;
import com.lanvero.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NotificationTabTest extends ServerTest {

    @Test
    public void notificationsOfTheSchoolAreListed() throws Exception {
        loggedIn();
        answer("getnotificationsentrecord/", "{'GetNotificationsSentRecordResult':[{'NotificationTitle':'Fees',"
                + "'NotificationDetails':'Due on the 20th','RecordInsertDate':'2026-12-01','Status':'Success'}]}");
        View screen = open("Notifications", NotificationTab.class).getView();
        RecyclerView list = screen.findViewById(R.id.schedule_recycle);
        waitFor(() -> list.getChildCount() == 1);
        // DeviceID is the tokenId "tok1" saved by loggedIn.
        assertEquals("/RestServiceImpl.svc/getnotificationsentrecord/GFA01?DeviceID=tok1", paths.get(2));
        assertEquals("Fees", text(list.getChildAt(0), R.id.titlle));
        assertEquals("Due on the 20th", text(list.getChildAt(0), R.id.detailsss));
        assertEquals("2026-12-01", text(list.getChildAt(0), R.id.datttte));
    }

    @Test
    public void noNotificationsAtAllLeaveTheListEmpty() throws Exception {
        loggedIn();
        answer("getnotificationsentrecord/", "{'GetNotificationsSentRecordResult':[]}");
        View screen = open("Notifications", NotificationTab.class).getView();
        // The screen's latest dialog is dismissed once the reply has been handled, so the list is
        // checked only after that.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.schedule_recycle)).getChildCount());
    }

    @Test
    public void failedReplyShowsTheEmptyState() throws Exception {
        loggedIn();
        // No answer is registered here, so the dispatcher returns a 404 and the screen handles a
        // failed reply.
        View screen = open("Notifications", NotificationTab.class).getView();
        waitFor(() -> screen.findViewById(R.id.noti_layy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.schedule_recycle).getVisibility());
    }
}
