// Small stand-in for the content of a received push notification, written from the app's own calls.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
