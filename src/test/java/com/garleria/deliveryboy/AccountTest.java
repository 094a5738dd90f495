/*
 * Drives the login, forgot-password, change-password and profile screens under Robolectric by
 * filling fields and clicking buttons. It then checks both what reached the mock server and what
 * the app kept in SessionManager. Each test queues a canned reply by path fragment with reply, and
 * request then waits for the call and for its handling on the main thread. Validation tests end
 * with assertNoRequest to prove that a refused form sent nothing.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import com.garleria.deliveryboy.activity.ChangePassword;
import com.garleria.deliveryboy.activity.ForgotPasswordActivity;
import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.ProfileActivity;
import com.garleria.deliveryboy.util.SessionManager;

import java.io.ByteArrayInputStream;
import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, forgot password, change password and the profile. */
public class AccountTest extends AppTestCase {
    /**
     * The only placeholder, %s, is the driver name, so one template serves both the login reply
     * and the profile update reply; the driver key drv_1 and vendor key vk1 match what logIn
     * stores.
     */
    static final String DRIVER = "{\"status\":200,\"message\":\"Welcome\",\"data\":{\"driver_key\":\"drv_1\",\"name\":\"%s\","
            + "\"image\":\"http://127.0.0.1/uploads/p.jpg\",\"company_id\":\"c1\",\"dob\":\"1990-01-01\",\"gender\":\"2\","
            + "\"identity_number\":\"ID-1\",\"license_number\":\"LIC-1\",\"license_expiry_date\":\"2030-01-01\",\"vendor_id\":\"v1\","
            + "\"vendor_key\":\"vk1\",\"address\":{\"address\":\"12 Lake Road\",\"city\":\"Colombo\",\"country\":\"Sri Lanka\","
            + "\"phone_number\":\"0771234567\",\"email\":\"amal@example.com\"}}}";

    /**
     * Sets the field's text directly, as if typed; the screens read it when the button is clicked.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The screens report a failed check as the EditText's error, which is how these tests see
     * which rule refused the form.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void loginStoresTheDriverAndOpensHome() throws Exception {
        // The Authorization header on the reply carries the token that the test later expects in
        // the session's auth.
        reply("driver/login", String.format(DRIVER, "Amal Perera")).addHeader("Authorization", "tok-42");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etd_username, "0771234567");
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();

        RecordedRequest sent = request();
        assertEquals("POST", sent.getMethod());
        assertEquals("/api/v1/driver/login", sent.getPath());
        // Only the start is compared because the device_token value is not fixed by the test; note
        // that the mobile number travels under the field name email.
        assertTrue(sent.getBody().readUtf8().startsWith("email=0771234567&password=secret1&device_token="));
        assertEquals("drv_1", SessionManager.getInstance().getDliveryBoykey());
        assertEquals("Amal Perera", SessionManager.getInstance().getDeliveryBoyName());
        assertEquals("0771234567", SessionManager.getInstance().getDeliveryBoyMobile());
        assertEquals("ID-1", SessionManager.getInstance().getIdentityNumber());
        assertEquals("LIC-1", SessionManager.getInstance().getLicenseNumber());
        assertEquals("2", SessionManager.getInstance().getGender());
        assertEquals("vk1", SessionManager.getInstance().getVendorKey());
        assertEquals("tok-42", SessionManager.getInstance().getAuth());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() throws Exception {
        // A refused login with a JSON body: the server's message must be toasted, no driver key
        // stored, and the login screen kept open.
        reply("driver/login", 401, "{\"status\":401,\"message\":\"Wrong password\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etd_username, "0771234567");
        type(login, R.id.etPassword, "wrong12");
        login.findViewById(R.id.btnLogin).performClick();
        // Called only for its wait, so the reply has been handled before the toast is read.
        request();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("", SessionManager.getInstance().getDliveryBoykey());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginChecksItsFieldsInOrderAndSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etd_username, "  ");
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // Two spaces count as blank, so the text is trimmed before the blank check.
        assertEquals("Mobile Number cannot be blank.", error(login, R.id.etd_username));

        // Each step corrects the previous error and exposes the next one, which proves the order:
        // mobile blank, then password blank, then password length.
        type(login, R.id.etd_username, "0771234567");
        type(login, R.id.etPassword, " ");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Password can't blank", error(login, R.id.etPassword));

        // Seven characters with its spaces but five after trimming, so the length error shows the
        // length is measured on the trimmed text.
        type(login, R.id.etPassword, " abc12 ");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Password length should be greater than 6", error(login, R.id.etPassword));
        assertNoRequest();
    }

    @Test
    public void forgotPasswordRefusesAnInvalidEmailAndSendsAValidOne() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // An address with nothing after the @ fails the format check and sends nothing.
        type(forgot, R.id.etEmailId, "amal@");
        forgot.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter valid email id", error(forgot, R.id.etEmailId));
        assertNoRequest();

        reply("forgotPassword", "{\"status\":200,\"message\":\"Mail sent\"}");
        // The surrounding spaces are trimmed: the request path below ends with the bare address.
        type(forgot, R.id.etEmailId, " amal@example.com ");
        forgot.findViewById(R.id.btnSubmit).performClick();
        // The email goes in the URL path, not in a body.
        assertEquals("/api/v1/driver/forgotPassword/amal@example.com", request().getPath());
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheSameConfirmationThenSendsBoth() throws Exception {
        // logIn supplies the driver key drv_1 that appears in the change-password path.
        logIn();
        ChangePassword change = Robolectric.buildActivity(ChangePassword.class).setup().get();
        type(change, R.id.et_current_password, "oldpass");
        type(change, R.id.etnew_password, "newpass1");
        type(change, R.id.et_confirm_password, "newpass2");
        change.findViewById(R.id.btn_save_password).performClick();
        assertEquals("Confirm password should be same as new password", error(change, R.id.et_confirm_password));
        assertNoRequest();

        reply("changePassword", "{\"status\":200,\"message\":\"Password changed\"}");
        // A trailing space still matches, so the confirmation is compared after trimming; the body
        // below carries only the current and new passwords, without the confirmation.
        type(change, R.id.et_confirm_password, "newpass1 ");
        change.findViewById(R.id.btn_save_password).performClick();
        RecordedRequest sent = request();
        assertEquals("/api/v1/driver/changePassword/drv_1", sent.getPath());
        assertEquals("current_password=oldpass&new_password=newpass1", sent.getBody().readUtf8());
        assertTrue(change.isFinishing());
    }

    @Test
    public void profileSaveSendsTheFieldsAndStoresTheReply() throws Exception {
        logIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The form is prefilled from the session that logIn stored.
        assertEquals("Colombo", ((EditText) profile.findViewById(R.id.edt_Address_City)).getText().toString());
        type(profile, R.id.edtxt_profile_name, "Amal P");
        // Picking the female option makes the sent gender field "2".
        profile.findViewById(R.id.radioBtnFemle).performClick();

        reply("driver/drv_1", String.format(DRIVER, "Amal P"));
        profile.findViewById(R.id.btnSave).performClick();
        RecordedRequest sent = request();
        assertEquals("/api/v1/driver/drv_1", sent.getPath());
        // The update is sent as multipart form data, the form that can also carry an image file.
        assertTrue(sent.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = sent.getBody().readUtf8();
        assertEquals("Amal P", part(body, "name"));
        assertEquals("2", part(body, "gender"));
        assertEquals("Colombo", part(body, "city"));
        assertEquals("vk1", part(body, "vendor_key"));
        // With no picture chosen there is no image part at all; part returns null for an absent
        // field.
        assertEquals(null, part(body, "image"));
        assertEquals("Amal P", SessionManager.getInstance().getDeliveryBoyName());
        assertEquals("2", SessionManager.getInstance().getGender());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileRefusesABlankName() throws Exception {
        logIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A single space counts as a blank name.
        type(profile, R.id.edtxt_profile_name, " ");
        profile.findViewById(R.id.btnSave).performClick();
        assertEquals("Profile name cannot be blank", error(profile, R.id.edtxt_profile_name));
        assertNoRequest();
    }

    @Test
    public void aPictureFromTheGalleryIsSentWithTheProfile() throws Exception {
        logIn();
        // imagePath1 is static and outlives the activity, so it is reset before and after this
        // test to keep paths from crossing between tests.
        ProfileActivity.imagePath1 = "";
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.img_edit).performClick();
        // The add-photo choice asks for permissions; answering with both granted lets the screen
        // open the gallery picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_AddPhoto).performClick();
        profile.onRequestPermissionsResult(4044, new String[]{"w", "r"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Makes the content resolver return these eight bytes for the picked URI.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("JPEGDATA".getBytes()));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Eight is the length of the registered bytes, which shows the picked image was copied
        // into a local file at imagePath1.
        assertEquals(8, new File(ProfileActivity.imagePath1).length());

        reply("driver/drv_1", String.format(DRIVER, "Amal Perera"));
        profile.findViewById(R.id.btnSave).performClick();
        String body = request().getBody().readUtf8();
        // The image part carries the copied file's name as its filename and the copied bytes as
        // its content.
        assertTrue(body.contains("name=\"image\"; filename=\"" + new File(ProfileActivity.imagePath1).getName() + "\""));
        assertEquals("JPEGDATA", part(body, "image"));
        ProfileActivity.imagePath1 = "";
    }
}
