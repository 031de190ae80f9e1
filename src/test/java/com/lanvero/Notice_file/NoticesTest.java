/*
 * Opens the Notices screen from a one-item home menu and checks the searches it sends to
 * informationarchive and how it shows their results. On opening, it searches the last 180 days by
 * itself; after both dates are picked, the search button sends the picked range. A search with
 * only one date shows a toast and sends nothing. A reply without a Success record, an empty reply
 * or a failed request leaves no rows in the list.
 */
package com.lanvero.Notice_file;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvero.R;
import com.lanvero.ServerTest;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NoticesTest extends ServerTest {

    /**
     * Wraps the records in the result object and opens the screen, so paths 0 and 1 are home's two
     * requests and the first notice search is path 2.
     */
    private View openNotices(String records) throws Exception {
        loggedIn();
        answer("informationarchive/", "{'SearchInformationResult':" + records + "}");
        return open("Notices", Notice_Records.class).getView();
    }

    /**
     * Taps the date field and answers the picker it opens; month is 1-based here and DatePicker
     * wants 0-based, so March is passed on as 2.
     */
    private void pickDate(View screen, int field, int year, int month, int day) throws Exception {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waits until the dialog is dismissed, so the picked date is set before the next step.
        waitFor(() -> !picker.isShowing());
    }

    @Test
    public void lastHalfYearIsListedThenPickedDatesAreSearched() throws Exception {
        View screen = openNotices("[{'Brief':'PTA meeting','Date':'2026-12-14','Status':'Success'}]");
        RecyclerView list = screen.findViewById(R.id.schedule_recycle);
        waitFor(() -> list.getChildCount() == 1);
        // The default range is today minus 180 days to today in LocalDate's yyyy-MM-dd form,
        // followed by the stored school id, the Notice type and the stored student id.
        assertEquals("/RestServiceImpl.svc/informationarchive/GFA01/" + LocalDate.now().minusDays(180) + "/"
                + LocalDate.now() + "/Notice/100245", paths.get(2));
        assertEquals("PTA meeting", text(list.getChildAt(0), R.id.status));
        assertEquals("2026-12-14", text(list.getChildAt(0), R.id.datttte));

        pickDate(screen, R.id.startdate, 2025, 1, 5);
        pickDate(screen, R.id.enddate, 2025, 3, 9);
        screen.findViewById(R.id.ssearch).performClick();
        waitFor(() -> paths.size() == 4);
        // The picked dates come back zero-padded, so 2025, 1, 5 becomes 2025-01-05.
        assertEquals("/RestServiceImpl.svc/informationarchive/GFA01/2025-01-05/2025-03-09/Notice/100245", paths.get(3));
    }

    @Test
    public void searchWithADateMissingIsRefused() throws Exception {
        View screen = openNotices("[{'Brief':'PTA meeting','Date':'2026-12-14','Status':'Success'}]");
        pickDate(screen, R.id.startdate, 2025, 1, 5);
        screen.findViewById(R.id.ssearch).performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        // waitFor gives up after three seconds, so this waits out any fourth request before
        // checking that none was sent.
        waitFor(() -> paths.size() > 3);
        assertEquals(3, paths.size());
    }

    @Test
    public void noticesWithoutSuccessShowNoResult() throws Exception {
        // A record whose Status is not Success counts as no result, just like the empty list in
        // the next test.
        View screen = openNotices("[{'Status':'No Record'}]");
        waitFor(() -> screen.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.schedule_recycle).getVisibility());
    }

    @Test
    public void noNoticesAtAllShowNoResult() throws Exception {
        View screen = openNotices("[]");
        waitFor(() -> screen.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.schedule_recycle).getVisibility());
    }

    @Test
    public void searchRefusedByTheServerDropsTheShownNotices() throws Exception {
        View screen = openNotices("[{'Brief':'PTA meeting','Date':'2026-12-14','Status':'Success'}]");
        RecyclerView list = screen.findViewById(R.id.schedule_recycle);
        waitFor(() -> list.getChildCount() == 1);
        // With no answers left, the dispatcher returns 404 for the search, and the rows already
        // shown must go.
        answers.clear();
        pickDate(screen, R.id.startdate, 2025, 1, 5);
        pickDate(screen, R.id.enddate, 2025, 3, 9);
        screen.findViewById(R.id.ssearch).performClick();
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, list.getChildCount());
    }
}
