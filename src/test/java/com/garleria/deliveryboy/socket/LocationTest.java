/*
 * Feeds MyLocationService fake GPS fixes as location-result intents and records what it emits on a
 * replaced socket. The test expects the first fix only to be stored, a fix less than 5 s later to
 * send nothing, and later fixes to go out as an "init" event with the driver, company and vendor
 * ids. The previous position and time live in static fields, so the test backdates mPrevSecond to
 * get past the time check, and forgetPosition resets them afterwards.
 */
package com.garleria.deliveryboy.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.garleria.deliveryboy.AppTestCase;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.google.android.gms.location.LocationResult;

import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** MyLocationService: which fixes become the position sent over the socket. */
public class LocationTest extends AppTestCase {
    /**
     * Holds one pair per emit: the event name and the first argument.
     */
    private final List<Object[]> sent = new ArrayList<>();

    /**
     * Wraps one Location in a LocationResult under the extra key and calls onHandleIntent
     * directly. It then idles the main looper so that work posted to it runs before the
     * assertions.
     */
    private void fix(MyLocationService service, double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Intent intent = new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                LocationResult.create(Collections.singletonList(location)));
        service.onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the same pattern the service keeps in mPrevSecond. For example, secondsAgo(6) at
     * 10:15:06 gives a string ending in _101500.
     */
    private static String secondsAgo(int seconds) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - seconds * 1000L));
    }

    /**
     * The static fields and the socket outlive the test instance, so they are cleared here.
     */
    @After
    public void forgetPosition() {
        MyLocationService.mPrevSecond = "";
        MyLocationService.mPrevLatitude = 0;
        MyLocationService.mPrevLongitude = 0;
        CommonFunctions.socket = null;
    }

    @Test
    public void onlyAFixFiveSecondsOnAndFiveMetresAwayBecomesTheSentPosition() throws Exception {
        logIn();
        // connected() always reports true, so the service treats the socket as live, and emit()
        // only records its call.
        CommonFunctions.socket = new Socket(new Manager(new URI("http://127.0.0.1:9")), "/", new Manager.Options()) {
            @Override
            public boolean connected() {
                return true;
            }

            @Override
            public Emitter emit(String event, Object... args) {
                sent.add(new Object[]{event, args[0]});
                return this;
            }
        };
        MyLocationService service = Robolectric.buildService(MyLocationService.class).create().get();
        fix(service, 6.9000, 79.8500);
        assertTrue(sent.isEmpty());
        assertEquals(6.9000, MyLocationService.mPrevLatitude, 0);

        fix(service, 6.9010, 79.8500);
        assertTrue("a fix within 5 s sends nothing", sent.isEmpty());

        // Backdating by 6 s clears the 5 s gap. 0.00002° of latitude is about 2 m, so the test
        // expects the stored 6.9 to be sent, not 6.90002.
        MyLocationService.mPrevSecond = secondsAgo(6);
        fix(service, 6.90002, 79.8500);
        JSONObject same = (JSONObject) sent.get(0)[1];
        assertEquals("init", sent.get(0)[0]);
        assertEquals("6.9", same.getString("latitude"));

        // 0.001° is about 111 m, so the new coordinates are expected, with the ids that logIn is
        // expected to set up.
        MyLocationService.mPrevSecond = secondsAgo(6);
        fix(service, 6.9010, 79.8510);
        JSONObject moved = (JSONObject) sent.get(1)[1];
        assertEquals("6.901", moved.getString("latitude"));
        assertEquals("79.851", moved.getString("longitude"));
        assertEquals("drv_1", moved.getString("deliveryboyid"));
        assertEquals("c1", moved.getString("company_id"));
        assertEquals("vk1", moved.getString("vendor_key"));
    }
}
