/*
 * Runs the app through the same screens a user would, under Robolectric, as a single JUnit method.
 * It prints the text of each screen it reaches. Each next screen comes from the intent the
 * previous one started, which open turns into a live activity and prints. After logging in, it
 * builds MyLocationService and calls onHandleIntent directly with intents carrying a
 * LocationResult, idling the main looper after each call.
 */
package com.garleria.deliveryboy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.garleria.deliveryboy.activity.SplashScreenActivity;
import com.garleria.deliveryboy.socket.MyLocationService;
import com.google.android.gms.location.LocationResult;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the app's start command (run-app.sh). Starts the app from its launcher under
 * Robolectric against the backend that deliveryboy.server names and prints each screen it lands
 * on. With -Dlogin and -Dpassword it also logs in, prints home, and hands two location fixes to
 * MyLocationService as the fused location provider would, so the position goes over the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Resolves the activity class from the intent's component name, so any started screen can be
     * opened without knowing it in advance.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppTestCase.settle();
        System.out.println("\n=== " + screen.getSimpleName() + " ===");
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static void print(View view, String indent) {
        // Hidden views and their whole subtrees are skipped, so only what a user would see is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is checked first because it is also a TextView. It prints as hint: text, while
        // plain TextViews print only when non-empty.
        if (view instanceof EditText) {
            System.out.println(indent + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
            System.out.println(indent + ((android.widget.TextView) view).getText());
        }
        // List rows are built through the adapter and numbered from 1 with deeper indent, because
        // the list's own children need not cover every row. Other groups recurse at the same
        // indent.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "- row " + (i + 1) + ":");
                print(list.getAdapter().getView(i, null, list), indent + "    ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static Intent fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // LocationResult is packed under the extra key that LocationResult reads back from an
        // intent, which is the form onHandleIntent receives.
        return new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                LocationResult.create(Collections.singletonList(location)));
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + System.getProperty("deliveryboy.server"));
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Idles two seconds of main-looper time so the splash screen's delayed start of the next
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity login = open(AppTestCase.nextStarted());
        // Without the login property the run stops after printing the login screen.
        if (System.getProperty("login") == null) return;

        ((EditText) login.findViewById(R.id.etd_username)).setText(System.getProperty("login"));
        ((EditText) login.findViewById(R.id.etPassword)).setText(System.getProperty("password"));
        login.findViewById(R.id.btnLogin).performClick();
        AppTestCase.settle();
        open(AppTestCase.nextStarted());

        MyLocationService locations = Robolectric.buildService(MyLocationService.class).create().get();
        // onHandleIntent is not public, so it is reached by reflection.
        java.lang.reflect.Method handle = MyLocationService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(locations, fix(6.9271, 79.8612));
        shadowOf(Looper.getMainLooper()).idle();
        // Before the second reading, the static mPrevSecond is backdated six seconds in the same
        // yyyyMMdd_HHmmss form.
        MyLocationService.mPrevSecond = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.ENGLISH)
                .format(new java.util.Date(System.currentTimeMillis() - 6000));
        handle.invoke(locations, fix(6.9275, 79.8620));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits three seconds of real time before the method returns, since idling the looper does
        // not wait for work on other threads.
        Thread.sleep(3000);
    }
}
