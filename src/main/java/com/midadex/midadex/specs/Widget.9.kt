/*
 * Holds an optional, private Toggle and declares three vertical alignment values.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

class Widget(private val toggle: Toggle?) : Parcelable {

    enum class VerticalAlignment {
        top,
        center,
        bottom
    }

}
