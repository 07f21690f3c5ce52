/*
 * Widget is a Parcelable type that exposes a CREATOR for rebuilding it from a Parcel.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

class Widget : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()
    }
}
