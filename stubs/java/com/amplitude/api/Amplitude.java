// Stand-in for Amplitude's Android SDK (com.amplitude:android-sdk): only the members the app
// calls. The served SDK uploads its events to Amplitude's servers, so here nothing is sent: the
// client keeps the events logged and the user properties identified, as the SDK does before an
// upload.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() { return instance; }
}
