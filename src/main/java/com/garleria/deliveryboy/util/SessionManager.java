/*
 * Keeps the delivery person's session and device settings in two private SharedPreferences files,
 * reached through one shared instance. Device-level values (key, language, device type and token,
 * currency) go to the common file. Profile fields, status, auth value, language code and layout
 * direction go to the profile file. Every getter falls back to an empty string when its key is
 * absent, so callers see "" rather than null before anything is stored or after logout. Logout
 * wipes only the profile file, so the common values stay in place for the next sign-in.
 */
package com.garleria.deliveryboy.util;

import android.content.SharedPreferences;

import com.garleria.deliveryboy.util.CommonFunctions.AppDirection;

import static android.content.Context.MODE_PRIVATE;

public class SessionManager {
    /**
     * Created when the class loads, so getInstance never returns null and all callers share it;
     * the instance holds no per-user fields, since all state lives in the preference files.
     */
    private static SessionManager ourInstance = new SessionManager();
    /**
     * File names for the two preference stores; renaming either makes earlier stored values
     * unreachable, because reads would then open a new, empty file.
     */
    private static String HB_DELIVERY_BOY_PREFS = "HungryBunnyDeliveryBoyPrefs";
    /**
     * The common file is never cleared by Logout, so every value written to it outlives a session.
     */
    private static String HB_DELIVERY_BOY_PREFSCOMMON = "HungruBunnyDeliveryBoyPrefsCommon";

    /**
     * Keys within the files; changing any of these strings orphans the value saved under the old
     * one, and the getter then returns "".
     */
    private static final String KEY = "KEY";
    private static final String LANGUAGE = "language";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TOKEN = "deviceToken";
    private static final String CURRENCY = "currency";
    private static final String DELIVERY_BOY_KEY = "deliveryboy_key";
    private static final String DELIVERY_BOY_EMAIL = "delivery_boy_email";
    private static final String DELIVERY_BOY_MOBILE = "mobile_number";
    private static final String DELIVERY_BOY_NAME = "delivery_boy_name";
    private static final String VEHICLE_TYPE = "vehicle_type";
    private static final String VEHICLE_NUMBER = "vehicle_number";
    private static final String MEMBER_SINCE = "member_since";
    private static final String TOTAL_DELIVERIES = "total_deliveries";
    private static final String DELIVERY_BOY_PROFILE_IMAGE = "profile_image";
    private static final String TEMPPIC = "temp_pic";
    private static final String DELIVERY_BOY_STATUS = "deliveryBoyStatus";
    private static final String DOB = "dob";
    private static final String GENDER = "gender";
    private static final String LICENSE_NUMBER = "license_number";
    private static final String LICENSE_EX_DATE = "license_expiry_date";
    private static final String COUNTRY = "country";
    private static final String COMPANY_ID = "companyID";
    private static final String DELIVERYBOY_ADDRESS = "deliveryBoyAddress";
    private static final String CITY = "city";
    private static final String AUTH = "AUTHENTICATION";
    private static final String IDENTITY_NUMBER = "identity_number";
    private static final String VENDOR_ID = "vendor_id";
    private static final String VENDOR_KEY = "vendor_key";
    private static final String LANGUAGE_CODE = "Language_code";

    public static SessionManager getInstance() {
        return ourInstance;
    }

    public String getKey() {
        // Reads from the common file, so the value survives Logout; returns "" until setKey has
        // run.
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        return prefs.getString(KEY, "");
    }

    public void setKey(String key) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getKey call right after this already sees the new value.
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        pref.edit().putString(KEY, key).apply();
    }

    public String getLanguage() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        return prefs.getString(LANGUAGE, "");
    }

    /**
     * This language value lives in the common file and is separate from the language code in the
     * profile file; setting it does not change AppDirection.
     */
    public void setLanguage(String language) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        pref.edit().putString(LANGUAGE, language).apply();
    }


    public String getDeviceType() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        return prefs.getString(DEVICE_TYPE, "");
    }

    public void setDeviceType(String deviceType) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        pref.edit().putString(DEVICE_TYPE, deviceType).apply();
    }

    public void setDeviceToken(String deviceToken) {
        // The token is stored next to the device type in the common file, so both are still
        // available after Logout.
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        pref.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public String getDeviceToken() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        return prefs.getString(DEVICE_TOKEN, "");
    }

    public void setCurrency(String currency) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        pref.edit().putString(CURRENCY, currency).apply();
    }

    public String getCurrency() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, MODE_PRIVATE);
        return prefs.getString(CURRENCY, "");
    }


    /*****************Delivery boy Profile Details***************/

    public String getDliveryBoykey() {
        // From here on, getters read the profile file, which Logout clears, so each of them
        // returns "" after logout until setDeliveryBoyDetails runs again.
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERY_BOY_KEY, "");
    }

    public String getDeliveryBoyName() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERY_BOY_NAME, "");
    }

    public String getDeliveryBoyEmail() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERY_BOY_EMAIL, "");
    }

    public String getTempPic() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(TEMPPIC, "");
    }
    public void setTempPic(String tempPic) {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        // Null is turned into "" before storing; getTempPic returns "" in that case, the same as
        // when the key was never set.
        prefs.edit().putString(TEMPPIC,  tempPic !=null ?tempPic: "").apply();
    }

    public void setDeliveryBoyProfileImage(String profileImage) {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        // Same null guard as setTempPic, so a missing server image is stored as "" rather than
        // left unset.
        prefs.edit().putString(DELIVERY_BOY_PROFILE_IMAGE, profileImage != null ? profileImage : "").apply();
    }

    public String getDeliveryBoyProfileImage() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERY_BOY_PROFILE_IMAGE, "");
    }

    public String getDeliveryBoyMobile() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERY_BOY_MOBILE, "");
    }

    public String getVehicleType() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(VEHICLE_TYPE, "");
    }

    public String getVehicleNumber() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(VEHICLE_NUMBER, "");
    }

    public String getMemberSince() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(MEMBER_SINCE, "");
    }

    public String getTotalDeliveries() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        // The count is kept as a string, so a caller that needs a number must parse it and handle
        // "" when nothing is stored.
        return prefs.getString(TOTAL_DELIVERIES, "");
    }

    public void Logout() {
        // Clears every key in the profile file, including the auth value, language code and
        // AppDirection, but leaves the common file alone. For example, the device token and
        // currency are still readable after this call.
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();

    }

    /**
     * Delivery boy details in shared preference
     */

    public void setDeliveryBoyDetails(String userId, String name, String company_id, String address, String city, String country, String phone_number, String email, String image, String dob, String identity_number, String license_number, String license_expiry_date, String gender, String vendor_id, String vendor_key) {
        // Each of the sixteen values is written through its own editor and apply(), so the writes
        // land one after another rather than as one batch. A null argument removes that key under
        // SharedPreferences rules, and its getter then returns "". userId is stored under the key
        // that getDliveryBoykey reads. Status and auth are not touched here, so they keep their
        // current values.
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        pref.edit().putString(DELIVERY_BOY_KEY, userId).apply();
        pref.edit().putString(DELIVERY_BOY_NAME, name).apply();
        pref.edit().putString(DELIVERY_BOY_EMAIL, email).apply();
        pref.edit().putString(DELIVERY_BOY_PROFILE_IMAGE, image).apply();
        pref.edit().putString(DELIVERY_BOY_MOBILE, phone_number).apply();
        pref.edit().putString(COUNTRY, country).apply();
        pref.edit().putString(COMPANY_ID, company_id).apply();
        pref.edit().putString(DELIVERYBOY_ADDRESS, address).apply();
        pref.edit().putString(CITY, city).apply();
        pref.edit().putString(DOB, dob).apply();
        pref.edit().putString(GENDER, gender).apply();
        pref.edit().putString(IDENTITY_NUMBER, identity_number).apply();
        pref.edit().putString(LICENSE_NUMBER, license_number).apply();
        pref.edit().putString(LICENSE_EX_DATE, license_expiry_date).apply();
        pref.edit().putString(VENDOR_ID, vendor_id).apply();
        pref.edit().putString(VENDOR_KEY, vendor_key).apply();
    }
    public String getVendorId() {
        // Filled only by setDeliveryBoyDetails from its vendor_id argument, and emptied by Logout.
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(VENDOR_ID, "");
    }
    public String getVendorKey() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(VENDOR_KEY, "");
    }



    /*****************Delivery boy profile shared Prefs***************/

    public void setDeliveryBoyStatus(String status) {
        // Status is set apart from setDeliveryBoyDetails, so rewriting the profile leaves it as it
        // was; Logout still clears it.
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        pref.edit().putString(DELIVERY_BOY_STATUS, status).apply();
    }

    public String getStatus() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERY_BOY_STATUS, "");
    }

    public String getDOB() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DOB, "");
    }

    public String getGender() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(GENDER, "");
    }

    public String getIdentityNumber() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(IDENTITY_NUMBER, "");
    }

    public String getLicenseNumber() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(LICENSE_NUMBER, "");
    }

    public String getLicenseExDate() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(LICENSE_EX_DATE, "");
    }

    public String getAddress() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(DELIVERYBOY_ADDRESS, "");
    }

    public String getCountry() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(COUNTRY, "");
    }

    public String getCity() {
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(CITY, "");
    }


    public String getLanguageCode() {
        // Stored in the profile file, unlike getLanguage, so after Logout this returns "".
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(LANGUAGE_CODE, "");
    }

    public String getCompanyId() {
        // Holds the company_id argument of setDeliveryBoyDetails.
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(COMPANY_ID, "");
    }

    public void setLanguageCode(String mSelectLanguageCode) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        // Null becomes "", so the equals check below cannot throw a NullPointerException on the
        // value read back.
        pref.edit().putString(LANGUAGE_CODE, mSelectLanguageCode != null ? mSelectLanguageCode : "").apply();
        // The direction is reset to LTR first, so switching away from Arabic clears an earlier RTL
        // setting.
        pref.edit().putInt("AppDirection", AppDirection.LTR.getValue()).apply();
        // Reads the code back through the singleton. apply() has already updated the in-memory
        // map, so this sees the value just written. The match is exact: "ar" gives RTL, while
        // "en", "AR" or null (stored as "") leave LTR in place.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            pref.edit().putInt("AppDirection", AppDirection.RTL.getValue()).apply();
        }
    }

    public void setAuth(String auth) {
        // Stored in the profile file, so Logout removes it and getAuth then returns "".
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        pref.edit().putString(AUTH, auth).apply();
    }

    public String getAuth() {
        // Returns "" when no auth value has been saved or after Logout, so callers that need a
        // value must check for the empty string.
        SharedPreferences prefs = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, MODE_PRIVATE);
        return prefs.getString(AUTH, "");
    }

}
