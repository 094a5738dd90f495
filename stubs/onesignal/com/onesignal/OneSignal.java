// Small stand-in for the push service, written from the app's own calls (no network).
// init() makes a random user id once; handleNotificationReceived hands a push to the handler.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /** Collects the settings given after startInit until init() is called. */
    public static class Builder {
        private NotificationReceivedHandler receivedHandler;

        Builder() {
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public void init() {
            OneSignal.init(this);
        }
    }

    private static String userId;
    private static boolean initialized;
    private static NotificationReceivedHandler notificationHandler;
    private static OSInFocusDisplayOption inFocusDisplaying = OSInFocusDisplayOption.InAppAlert;
    private static final List<IdsAvailableHandler> waitingForIds = new ArrayList<IdsAvailableHandler>();

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    private static synchronized void init(Builder builder) {
        notificationHandler = builder.receivedHandler;
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
        initialized = true;
        List<IdsAvailableHandler> waiting = new ArrayList<IdsAvailableHandler>(waitingForIds);
        waitingForIds.clear();
        for (IdsAvailableHandler handler : waiting) {
            handler.idsAvailable(userId, null);
        }
    }

    public static synchronized void setInFocusDisplaying(OSInFocusDisplayOption option) {
        inFocusDisplaying = option;
    }

    /** Answers at once when init() has run, otherwise as soon as it does. */
    public static synchronized void idsAvailable(IdsAvailableHandler handler) {
        if (handler == null) {
            return;
        }
        if (initialized) {
            handler.idsAvailable(userId, null);
        } else {
            waitingForIds.add(handler);
        }
    }

    /**
     * Delivers a push as the service would when one arrives: wraps the data in an OSNotification
     * and passes it to the registered handler on the calling thread. Does nothing without a handler.
     */
    public static void handleNotificationReceived(JSONObject additionalData) {
        NotificationReceivedHandler handler;
        synchronized (OneSignal.class) {
            handler = notificationHandler;
        }
        if (handler == null) {
            return;
        }
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = additionalData;
        handler.notificationReceived(notification);
    }
}
