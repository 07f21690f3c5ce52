/*
 * A Parcelable chat message read from the Realtime Database. Unknown database fields are ignored,
 * and the nullable defaults allow construction with no arguments.
 */
package com.midadex.midadex.models

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.ServerValue
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@IgnoreExtraProperties
@Parcelize
data class FirebaseMessage(
    val id: String? = null,
    val createdAt: Long? = null,
    val appearanceTime: Long? = null,
    val message: String? = null,
    val text: String? = null,
    val type: String? = null,
    val sender: FirebaseMessageSender? = null
) : Parcelable  {

    /**
     * Prefers message and falls back to text.
     */
    fun messageOrText(): String? {
        return message ?: text
    }

    /**
     * With appearanceTime 10 and offset 5 this gives 15. Otherwise createdAt is divided by 1000,
     * so 1500000 gives 1500, and 0 if both are null.
     */
    fun timestamp(offset: Long): Long = appearanceTime?.plus(offset) ?: ((createdAt ?: 0L) / 1000)

    /**
     * On write the server puts its own time in createdAt; text and appearanceTime are not sent.
     */
    fun toPostMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "message" to message,
        "type" to type,
        "sender" to sender,
        "createdAt" to ServerValue.TIMESTAMP
    )
}
