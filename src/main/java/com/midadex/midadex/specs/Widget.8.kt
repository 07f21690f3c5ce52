package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

// Widget and its nested widget types (offered purchases, player, scenario button,
// spacer, tag stack, text), each with its own parcel code.
data class Widget(
    val text: Text?,
    val button: Button?,
    val spacer: Spacer?
) : Parcelable {

}
