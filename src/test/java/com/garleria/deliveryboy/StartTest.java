/*
 * Checks where the launcher leads: with no driver stored the splash screen starts LoginActivity
 * and finishes, and after logIn it starts HomeActivity instead. The two-second idle lets the
 * splash delay elapse before the started intent is read.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginWithEnglishLabelsWhenNoDriverIsStored() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // The login screen is built from the intent the splash started, and its labels are checked
        // in English.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("Login", text(login, R.id.toolbar_title));
        assertEquals("Email", text(login, R.id.tv_email));
        assertEquals("Password", text(login, R.id.tv_Password));
        assertEquals("Forgot Password ?", text(login, R.id.tvForgotPassword));
        assertEquals("Login", text(login, R.id.btnLogin));
    }

    @Test
    public void launcherOpensHomeWhenADriverIsStored() {
        logIn();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
