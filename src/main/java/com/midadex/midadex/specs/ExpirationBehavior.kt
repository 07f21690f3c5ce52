/*
 * Groups four optional expiration variants, each mapped by Gson to its JSON key and null by
 * default; @Parcelize generates the Parcel code.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpirationBehavior(
  @SerializedName("never")  val never: Never? = null,
  @SerializedName("oneTime") val oneTime: OneTime? = null,
  @SerializedName("transient") val transient: Transient? = null,
  @SerializedName("fixedLength") val fixedLength: FixedLength? = null
):
  Parcelable
