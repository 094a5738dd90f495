/*
 * Exercises the home screen, starting each test through openHome, which logs in, queues an empty
 * order list and waits for the dashboard request the screen sends on opening. The duty switch,
 * drawer choices posted as NavigationItemClickEvent over EventBus, a push notification and the
 * location permission flow are then driven. Each is checked through the requests sent, the session
 * and the texts and activities that follow.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.SplashScreenActivity;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.SessionManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: duty switch, drawer choices, push refresh and location permission. */
public class HomeTest extends AppTestCase {

    /**
     * Consuming the dashboard request made on opening means the next request() in each test sees
     * only what that test triggered.
     */
    private HomeActivity openHome() throws Exception {
        logIn();
        reply("dashboard", NO_ORDERS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("/api/v1/driver/dashboard/drv_1/true", request().getPath());
        return home;
    }

    @Test
    public void dutySwitchSendsTheNewStatusAndFollowsTheReply() throws Exception {
        // A stored status of "3" shows as the switch off; the paths below show the switch sends 2
        // for on and 3 for off.
        SessionManager.getInstance().setDeliveryBoyStatus("3");
        HomeActivity home = openHome();
        SwitchButton duty = home.findViewById(R.id.sb_text_state);
        assertEquals(false, duty.isChecked());

        // Keyed by "status/2" so this reply can answer only the on-duty request.
        reply("status/2", "{\"status\":200,\"message\":\"You are on duty\"}");
        duty.performClick();
        assertEquals("/api/v1/driver/drv_1/status/2", request().getPath());
        // The session status and the switch position both follow the accepted reply.
        assertEquals("2", SessionManager.getInstance().getStatus());
        assertTrue(duty.isChecked());

        reply("status/3", "{\"status\":200,\"message\":\"You are off duty\"}");
        duty.performClick();
        assertEquals("/api/v1/driver/drv_1/status/3", request().getPath());
        assertEquals("3", SessionManager.getInstance().getStatus());
        assertEquals(false, duty.isChecked());
    }

    @Test
    public void choosingArabicSwitchesTextsAndDirectionAndRestartsFromSplash() throws Exception {
        HomeActivity home = openHome();
        // Posting the drawer event directly skips opening the drawer; item 5 opens the language
        // dialog whose Arabic option is clicked next.
        EventBus.getDefault().post(new NavigationItemClickEvent(5));
        ShadowDialog.getLatestDialog().findViewById(R.id.radioBtnArab).performClick();

        assertEquals("ar", SessionManager.getInstance().getLanguageCode());
        // ConstantClass texts are reloaded at once, so a static text already holds the Arabic
        // wording.
        assertEquals("الصفحة الرئيسية", ConstantClass.dashboard);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // A LoginActivity built afterwards is laid out right to left and shows the Arabic login
        // text, so the change outlasts the restart.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, login.getWindow().getDecorView().getLayoutDirection());
        assertEquals("دخول", text(login, R.id.btnLogin));
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLauncher() throws Exception {
        HomeActivity home = openHome();
        reply("driver/logout", "{\"status\":200,\"message\":\"Logged out\"}");
        // Item 6 logs out; the logout body carries only the driver key, and the session key is
        // empty afterwards.
        EventBus.getDefault().post(new NavigationItemClickEvent(6));
        assertEquals("driver_key=drv_1", request().getBody().readUtf8());
        assertEquals("", SessionManager.getInstance().getDliveryBoykey());
        assertEquals(SplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPushNotificationRefreshesTheOrders() throws Exception {
        openHome();
        reply("dashboard", NO_ORDERS);
        // The notification with an order payload must make the screen request the dashboard again,
        // answered by the reply queued just above.
        OneSignal.handleNotificationReceived(new JSONObject("{\"order\":\"ord_9\"}"));
        assertEquals("/api/v1/driver/dashboard/drv_1/true", request().getPath());
    }

    @Test
    public void homeAsksForTheLocationPermission() throws Exception {
        HomeActivity home = openHome();
        // Home asks for fine location on opening; it is the first permission in that request.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // Granted in the shadow application before the result is delivered, so later permission
        // checks pass too.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, new int[]{0});
        settle();
        // This device has no Play services: their error dialog comes from Play services' own thread,
        // so wait for it here, or it would open while the next test starts.
        for (int i = 0; i < 1000 && home.getFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog") == null; i++) {
            // The main looper is idled on each pass so the dialog posted from the other thread can
            // be added; the loop gives up after 1000 passes of 10 ms, about ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
