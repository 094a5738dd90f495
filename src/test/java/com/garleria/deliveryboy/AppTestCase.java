package com.garleria.deliveryboy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleria.deliveryboy.api.ApiConfiguration;
import com.garleria.deliveryboy.util.CustomProgressDialog;
import com.garleria.deliveryboy.util.SessionManager;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against a MockWebServer on the address that surefire gives the
 * app (deliveryboy.server), and clears the app's process-wide state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final String NO_ORDERS = "{\"status\":200,\"message\":\"No orders found\",\"data\":{\"orders\":[]}}";
    protected MockWebServer server;

    /** Replies waiting for a request whose path contains the key, in the order given. */
    private final Map<String, Deque<MockResponse>> replies = new LinkedHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Play services reads the app's meta-data once per JVM and keeps the answer; read it now,
        // while an app is up, not later on its own thread after a test has torn the app down.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (replies) {
                    for (Map.Entry<String, Deque<MockResponse>> entry : replies.entrySet()) {
                        if (request.getPath().contains(entry.getKey()) && !entry.getValue().isEmpty()) {
                            return entry.getValue().poll();
                        }
                    }
                }
                return new MockResponse().setResponseCode(404).setBody("{\"status\":404,\"message\":\"no reply\"}");
            }
        });
        java.net.URI uri = java.net.URI.create(System.getProperty("deliveryboy.server"));
        server.start(java.net.InetAddress.getByName(uri.getHost()), uri.getPort());
    }

    @After
    public void stopServerAndClearState() throws Exception {
        server.shutdown();
        CustomProgressDialog.getInstance().dismiss();
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Stores a logged-in driver in the session, as a successful login does. */
    protected static void logIn() {
        SessionManager.getInstance().setDeliveryBoyDetails("drv_1", "Amal Perera", "c1", "12 Lake Road", "Colombo",
                "Sri Lanka", "0771234567", "amal@example.com", "", "1990-01-01", "ID-1", "LIC-1", "2030-01-01", "1",
                "v1", "vk1");
        SessionManager.getInstance().setAuth("token-1");
    }

    /** Answers the next request whose path contains pathPart. */
    protected MockResponse reply(String pathPart, int code, String json) {
        MockResponse response = new MockResponse().setResponseCode(code).setBody(json);
        synchronized (replies) {
            replies.computeIfAbsent(pathPart, k -> new ArrayDeque<>()).add(response);
        }
        return response;
    }

    protected MockResponse reply(String pathPart, String json) {
        return reply(pathPart, 200, json);
    }

    /** The next request the app sent, after its reply has been handled on the main thread. */
    protected RecordedRequest request() throws InterruptedException {
        RecordedRequest request = null;
        for (int i = 0; i < 500 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        if (request == null) throw new AssertionError("no request was sent");
        settle();
        return request;
    }

    protected void assertNoRequest() throws InterruptedException {
        settle();
        if (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) throw new AssertionError("a request was sent");
    }

    /** Waits until no call is in flight and the main looper has run everything that is due. */
    protected static void settle() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiConfiguration.getInstance().getApiBuilder().callFactory();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("a call did not finish");
    }

    /** The value of the multipart form field name in body, or null. */
    protected static String part(String body, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name + "\"[^\\n]*\r\n(?:[^\r]+\r\n)*\r\n(.*?)\r\n--",
                java.util.regex.Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Every text shown under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
