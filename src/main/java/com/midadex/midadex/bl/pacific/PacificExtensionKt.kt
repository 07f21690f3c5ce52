@file:JvmName("PacificExtensionKt")

package com.midadex.midadex.bl.pacific

import android.content.res.AssetManager

import com.midadex.core.Pacific

/**
 * Holds native extension functions for Pacific; their bodies come from a native library.
 */

/**
 * The native library must be loaded before this is called, or an UnsatisfiedLinkError is
 * thrown.
 */
external fun Pacific.setAssetManager(assetManager: AssetManager)
