/*
 * A Parcelable identity for a message sender. Both fields are nullable, and unknown database
 * fields are ignored.
 */
package com.midadex.midadex.models

import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@IgnoreExtraProperties
@Parcelize
data class FirebaseMessageSender(
    val userId: String? = null,
    val username: String? = null
) : Parcelable
