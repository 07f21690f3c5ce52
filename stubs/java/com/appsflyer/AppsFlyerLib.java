// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): only the members the
// app calls. The served SDK fetches its settings from AppsFlyer's servers as soon as it starts,
// so here no launch is reported anywhere: it keeps the dev key, whether it was started, and the
// device's AppsFlyer id (made once per install and kept in the app's preferences).
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    String devKey;
    AppsFlyerConversionListener conversionListener;
    boolean started;

    public static AppsFlyerLib getInstance() { return instance; }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) { started = true; }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
