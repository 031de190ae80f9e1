package com.lanvero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import org.robolectric.RobolectricTestRunner;

/**
 * Shared by the tests: a MockWebServer that the app's made-up hosts reach through the JVM's HTTP
 * proxy setting, answering each path prefix with the JSON given to answer(), and a wait for the
 * replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new TreeMap<>();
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

    /** Answers requests whose path starts with RestServiceImpl.svc/ + call. */
    protected void answer(String call, String json) {
        answers.put("/RestServiceImpl.svc/" + call, json);
    }

    /** Runs the main looper until the condition holds, for five seconds at the most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
