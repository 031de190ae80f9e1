package com.lanvero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvero.utility.Prefs;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests: a MockWebServer that the app's made-up hosts reach through the JVM's HTTP
 * proxy setting, answering each path prefix with the JSON given to answer(), and a wait for the
 * replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> answers = new TreeMap<>();
    /** Request paths in the order they came, without scheme and host. */
    protected final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestLine().split(" ")[1].replaceFirst("^http://[^/]+", "");
                paths.add(path);
                String longest = null;
                for (String prefix : answers.keySet()) {
                    if (path.startsWith(prefix)) {
                        longest = prefix;
                    }
                }
                return longest == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(answers.get(longest));
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** Answers requests whose path starts with RestServiceImpl.svc/ + call; ' stands for ". */
    protected void answer(String call, String json) {
        answers.put("/RestServiceImpl.svc/" + call, json.replace('\'', '"'));
    }

    /** The Prefs that a parent's login and the push token service leave. */
    protected static void loggedIn() {
        store("Parents_id", "parent1", "userid", "100245P1", "schoolid", "GFA01", "STUDENT_ID", "100245",
                "tokenId", "tok1", "STUD_NAME", "Aarav Mehta", "STUD_CLASS", "5-A");
    }

    /** Saves the given Prefs (key, value, ...). */
    protected static void store(String... values) {
        for (int i = 0; i < values.length; i += 2) {
            Prefs.saveString(RuntimeEnvironment.getApplication(), values[i], values[i + 1]);
        }
    }

    /** The text of the TextView with the given id under the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** MainActivity with the home menu of the given items (name, Fragment class, ...), once shown. */
    protected MainActivity home(String... items) throws InterruptedException {
        answer("userallowedorblocked/", "{'VerifyUserPermittedToUseAppOrNotResult':{'Status':'Success'}}");
        StringBuilder menu = new StringBuilder();
        for (int i = 0; i < items.length; i += 2) {
            menu.append(i == 0 ? "" : ",").append("{'MenuId':'").append(i).append("','AppMenu':'").append(items[i])
                    .append("','MenuActivityUrl':'").append(items[i + 1]).append("','Status':'Success'}");
        }
        answer("getappmenulist/", "{'GetAppDynamicMenuResult':[" + menu + "]}");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = activity.findViewById(R.id.dynamic_menu_recycler);
        waitFor(() -> grid.getChildCount() == items.length / 2);
        return activity;
    }

    /** Taps the only item of the home menu and returns the screen it opens in content_main. */
    protected Fragment open(String name, Class<? extends Fragment> screen) throws InterruptedException {
        MainActivity activity = home(name, screen.getName());
        ((RecyclerView) activity.findViewById(R.id.dynamic_menu_recycler)).getChildAt(0).performClick();
        waitFor(() -> screen.isInstance(MainActivity.fragmentManager.findFragmentById(R.id.content_main)));
        return MainActivity.fragmentManager.findFragmentById(R.id.content_main);
    }

    /** Runs the main looper until the condition holds, for three seconds at the most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
