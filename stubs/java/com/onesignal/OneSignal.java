// Stand-in for the OneSignal push SDK (com.onesignal): only the members the app calls. No push
// service runs here, so the device never gets a player id and no notification is ever opened;
// the settings the app makes are kept. The served SDK (4.x) was not taken: it registers the device
// with OneSignal's servers and with Firebase Cloud Messaging, which needs a FirebaseApp the app
// never initializes (the served Firebase parts tried here throw for want of one).
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    static Context appContext;
    static String appId;
    static String externalUserId;
    static boolean locationShared = true;
    static boolean unsubscribeWhenDisabled;
    static OSNotificationOpenedHandler openedHandler;
    static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();

    public static void setLocationShared(boolean enable) { locationShared = enable; }

    /**
     * This does nothing here; the SDK logs at logLevel to logcat and shows alerts at visualLevel.
     */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) { }

    public static void initWithContext(Context context) { appContext = context.getApplicationContext(); }

    public static void setAppId(String newAppId) { appId = newAppId; }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) { unsubscribeWhenDisabled = set; }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) { openedHandler = handler; }

    public static void setExternalUserId(String id) { externalUserId = id; }

    /** The device's push state; without a push service it has no user id. */
    public static OSDeviceState getDeviceState() { return new OSDeviceState(null); }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) { subscriptionObservers.add(observer); }

    public static void removeSubscriptionObserver(OSSubscriptionObserver observer) { subscriptionObservers.remove(observer); }
}
