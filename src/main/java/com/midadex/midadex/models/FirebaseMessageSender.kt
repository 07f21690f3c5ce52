package com.midadex.midadex.models

import Q7.i_2
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * All fields default to null, so an instance can be built with no arguments.
 */
@i_2
@Parcelize
data class FirebaseMessageSender(
    val userId: String? = null,
    val username: String? = null
) : Parcelable
