/*
 * Turns a banner's raw deeplink string into a parsed DeepLink, giving null when the banner has no
 * string.
 */
@file:JvmName("BannerInfo_ExtensionsKt")

package com.midadex.midadex.specs

import android.net.Uri
import app.deeplink.DeepLink
import app.deeplink.parseDeeplink

fun BannerInfo.deepLink(): DeepLink? {
    return deeplink?.let {
        val uri = Uri.parse(it) ?: return null
        uri.parseDeeplink()
    }
}
