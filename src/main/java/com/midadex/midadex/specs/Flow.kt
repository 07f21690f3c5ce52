/*
 * Names a flow and its initial screen, with optional background media and overlay; @Parcelize
 * generates its Parcel code.
 */
package com.midadex.midadex.specs

import android.os.Parcelable

import com.midadex.wear_shared.specs.MediaSource

import kotlinx.parcelize.Parcelize

@Parcelize
data class Flow(
  val id: String,
  val initialScreen: String,
  val backgroundMedia: MediaSource? = null,
  val overlay: ViewColor? = null
):
  Parcelable
