/*
 * Checks how a failed forgot-password call reaches the driver. With no active network nothing is
 * sent and the no-internet text is toasted. An HTTP error with a JSON body toasts the server's
 * message and keeps the screen open, while a 200 reply that is not JSON toasts the generic text.
 * submit opens the screen with a valid address and presses submit.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.garleria.deliveryboy.activity.ForgotPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** How a failed call reaches the driver. */
public class ErrorsTest extends AppTestCase {

    private ForgotPasswordActivity submit() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.etEmailId)).setText("amal@example.com");
        forgot.findViewById(R.id.btnSubmit).performClick();
        return forgot;
    }

    @Test
    public void withoutANetworkNothingIsSentAndNoInternetIsShown() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device look offline before submitting.
        shadowOf(manager).setActiveNetworkInfo(null);
        submit();
        assertNoRequest();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpErrorShowsTheServersMessageAndAnUnreadableReplyTheGenericOne() throws Exception {
        reply("forgotPassword", 404, "{\"status\":404,\"message\":\"No driver has this email\"}");
        ForgotPasswordActivity forgot = submit();
        // Waits for the call and its handling so the toast is already shown.
        request();
        assertEquals("No driver has this email", ShadowToast.getTextOfLatestToast());
        assertEquals(false, forgot.isFinishing());

        // A 200 status with an HTML body, which cannot be read as the expected JSON.
        reply("forgotPassword", "<html>gateway</html>");
        // The screen stayed open after the error, so the same activity submits again.
        forgot.findViewById(R.id.btnSubmit).performClick();
        request();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
