/*
 * Wraps one Double from the JSON key "length"; @Parcelize writes its Parcel code.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FixedLength(
  @SerializedName("length") val length: Double
):
  Parcelable
