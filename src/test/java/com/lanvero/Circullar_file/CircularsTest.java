/*
 * Runs the circular and syllabus screens against canned replies and checks the same outcomes for
 * both. Rows with Status Success give a list with a working download; anything else gives the
 * no-result view. Each test logs in first, registers a reply for the screen's path prefix and
 * opens the screen through its menu name and class. It then checks both the view and the recorded
 * request path.
 */
package com.lanvero.Circullar_file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvero.R;
import com.lanvero.ServerTest;
import com.lanvero.Syylabus_file.Syylabus_Records;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Circulars and syllabus: the same list with downloads, each through its own screen. */
public class CircularsTest extends ServerTest {
    /**
     * Two rows in the shape that both GetCircularsResult and GetSyllabusResult read, so one body
     * serves both screens; each row has Status Success.
     */
    private static final String RECORDS = "[{'Title':'Sports day','FilePath':'http://files.example/sports.pdf','Status':'Success'},"
            + "{'Title':'Uniform','FilePath':'http://files.example/uniform.pdf','Status':'Success'}]";

    private void assertListedAndDownloads(View screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.schedule_recycle);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Uniform", text(list.getChildAt(1), R.id.cicular_title));
        // Taps the second row rather than the first, so the check proves that the button downloads
        // its own row's FilePath.
        list.getChildAt(1).findViewById(R.id.download_doc_pdf).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request; a second one would mean the tap enqueued more than the one file.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://files.example/uniform.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("File Downloading...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks both views, because a screen showing no_result while its list stays visible would
     * also pass the wait.
     */
    private void assertNoResult(View screen) throws Exception {
        waitFor(() -> screen.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_result).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.schedule_recycle).getVisibility());
    }

    @Test
    public void circularsOfTheStoredStudentAreListedAndDownloaded() throws Exception {
        loggedIn();
        answer("circulars/", "{'GetCircularsResult':" + RECORDS + "}");
        assertListedAndDownloads(open("Circulars", Circullar_Records.class).getView());
        // Index 2 holds the screen's own request, after the two recorded earlier. It carries the
        // stored student id 100245 and the type Circular.
        assertEquals("/RestServiceImpl.svc/circulars/100245/Circular", paths.get(2));
    }

    @Test
    public void circularsWithoutSuccessShowNoResult() throws Exception {
        loggedIn();
        // A row that parses but has Status No Record counts as no data, the same as an empty list.
        answer("circulars/", "{'GetCircularsResult':[{'Status':'No Record'}]}");
        assertNoResult(open("Circulars", Circullar_Records.class).getView());
    }

    @Test
    public void noCircularsAtAllShowNoResult() throws Exception {
        loggedIn();
        answer("circulars/", "{'GetCircularsResult':[]}");
        assertNoResult(open("Circulars", Circullar_Records.class).getView());
    }

    @Test
    public void syllabusOfTheStoredStudentIsListedAndDownloaded() throws Exception {
        loggedIn();
        answer("syllabus/", "{'GetSyllabusResult':" + RECORDS + "}");
        assertListedAndDownloads(open("Syllabus", Syylabus_Records.class).getView());
        assertEquals("/RestServiceImpl.svc/syllabus/100245", paths.get(2));
    }

    @Test
    public void syllabusWithoutSuccessShowsNoResult() throws Exception {
        loggedIn();
        answer("syllabus/", "{'GetSyllabusResult':[{'Status':'No Record'}]}");
        assertNoResult(open("Syllabus", Syylabus_Records.class).getView());
    }

    @Test
    public void noSyllabusAtAllShowsNoResult() throws Exception {
        loggedIn();
        answer("syllabus/", "{'GetSyllabusResult':[]}");
        assertNoResult(open("Syllabus", Syylabus_Records.class).getView());
    }
}
