/*
 * Sets up process-wide services at app start: Fresco, session defaults, OneSignal push and
 * ConstantClass, and offers static toast helpers. A received notification posts a
 * RefreshOrdersEvent and plays a bundled sound. The toasts use the static context stored in
 * onCreate, so they work only after onCreate has run.
 */
package com.garleria.deliveryboy.util;

import android.app.Application;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        context = getBaseContext();
        // The language code defaults to en only when it is empty, so a user's choice survives
        // restarts.
        if (SessionManager.getInstance().getLanguageCode().isEmpty()) {
            SessionManager.getInstance().setLanguageCode("en");
        }

        // The received handler is attached before init so it is active as soon as push starts.
        OneSignal.startInit(this).setNotificationReceivedHandler(new ExampleNotificationReceivedHandler()).init();
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler()
        {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
                // The OneSignal user id is stored as the device token, even when registrationId is
                // null.
                SessionManager.getInstance().setDeviceToken(userId);

            }
        });

        // These calls overwrite the session values on every launch; language is reset to en here,
        // while the language code above is kept.
        SessionManager.getInstance().setKey("dummy");
        SessionManager.getInstance().setLanguage("en");
        SessionManager.getInstance().setDeviceType(ConstantClass.DeviceType);
        SessionManager.getInstance().setCurrency("JD");
        ConstantClass.initViews(getBaseContext());

    }


    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {


            // The event is posted before the sound, so orders refresh even if playback fails.
            EventBus.getDefault().post(new RefreshOrdersEvent());
            try {
                // The URI points at res/raw/notification inside this app's package.
                Uri soundUri = Uri.parse("android.resource://" + MyApplication.context.getPackageName() + "/raw/notification");
                // A null ringtone or a playback error falls into the catch below.
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    public static void displayError() {

        Toast.makeText(context, ConstantClass.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    public static void displaymessage() {

        Toast.makeText(context, ConstantClass.Driver_login_failed_unfortunately, Toast.LENGTH_LONG).show();
    }



    public static void displayNetworkError() {

        Toast.makeText(context, ConstantClass.NoInternetConnection, Toast.LENGTH_LONG).show();
    }

    /**
     * Expects a JSON body with a message field, e.g. {"message":"Invalid code"} shows Invalid
     * code; text that does not parse shows the exception's message instead.
     */
    public static void displayError(String s) {
        try {
            JSONObject jObjError = new JSONObject(s);
            Toast.makeText(context, jObjError.getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
