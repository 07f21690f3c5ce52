// Stand-in for AppsFlyer's conversion listener type (see AppsFlyerLib.java); the app passes none.
package com.appsflyer;

/**
 * Empty here; the SDK's listener declares the conversion-data and attribution callbacks.
 */
public interface AppsFlyerConversionListener {
}
