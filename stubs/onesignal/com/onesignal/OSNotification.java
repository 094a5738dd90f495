// Small stand-in for a received push notification, written from the app's own calls.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
