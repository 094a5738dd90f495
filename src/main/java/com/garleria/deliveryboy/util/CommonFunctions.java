package com.garleria.deliveryboy.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;

import java.util.Date;
import java.util.Locale;

import io.socket.client.Socket;

/**
 * Helpers shared by the screens: messages, validation, language, time differences and
 * permissions. Also holds the one location socket.
 */
public class CommonFunctions {
    private static CommonFunctions ourInstance = new CommonFunctions();

    /**
     * Created by MyLocationService on its first send and reused afterwards.
     */
    public static Socket socket;

    public static CommonFunctions getInstance() {
        return ourInstance;
    }

    public void ShowSnackBar(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 7 to 15 digits, with an optional leading "+".
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("\\+?[0-9]{7,15}");
    }

    /**
     * Applies the session's language code to the app's resources and reloads the ConstantClass
     * texts, so screens opened afterwards use the new language.
     */
    public void changeLanguageTo(Activity activity) {
        Locale locale = new Locale(SessionManager.getInstance().getLanguageCode());
        Resources resources = activity.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ConstantClass.initViews(activity);
    }

    /**
     * The time from start to end as {days, hours, minutes, seconds}, each the whole difference
     * counted in that unit (90 s gives {"0", "0", "1", "90"}).
     */
    public static String[] printDifference(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();
        long seconds = different / 1000;
        return new String[]{String.valueOf(seconds / 86400), String.valueOf(seconds / 3600),
                String.valueOf(seconds / 60), String.valueOf(seconds)};
    }

    public enum AppDirection {
        LTR(0), RTL(1);

        private final int value;

        AppDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Permissions {
        private static Permissions ourInstance = new Permissions();

        public static Permissions getInstance() {
            return ourInstance;
        }

        public enum Type {
            STORAGE
        }

        /**
         * Asks for the permissions of the given type that are not granted yet; the answer comes to
         * the activity's onRequestPermissionsResult with request code 2909.
         */
        public void ShowPermission(Activity activity, Type type) {
            if (type == Type.STORAGE) {
                String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String permission : storage) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, storage, 2909);
                        return;
                    }
                }
            }
        }
    }
}
