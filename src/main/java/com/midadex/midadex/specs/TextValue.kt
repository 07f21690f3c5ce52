/*
 * Models one piece of text as up to three optional forms (a literal string, a key, or a dynamic
 * type) and round-trips the whole tree through an Android Parcel. Each nullable slot is written as
 * an int flag, 0 when absent and 1 when present, followed by its fields. Each creator reads in
 * exactly the write order, so a writer and its reader must change together. Arguments recurse
 * through TextValue.CREATOR, so nested trees of any depth round-trip.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class TextValue(
    val staticText: StaticText? = null,
    val localizedKey: LocalizedKey? = null,
    val dynamic: Dynamic? = null
) : Parcelable {
    data class StaticText(
        val value: String,
        val arguments: List<TextValue>? = null
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeString(value)
            // A null list writes only flag 0, while an empty list writes 1 and then size 0, so
            // null and empty stay distinct after a round trip.
            if (arguments == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(arguments.size)
                arguments.forEach { it.writeToParcel(out, flag) }
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StaticText> {
                // Reads the string, then the flag, then the count and that many nested values; the
                // !! holds for data written above because value is non-null.
                override fun createFromParcel(parcel: Parcel) =
                    StaticText(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            // For example, two arguments are written as 1, 2 and then two
                            // TextValue encodings, so the reader sees flag 1 and size 2 and
                            // repeats twice.
                            ArrayList<TextValue>(size).apply {
                                repeat(size) { add(TextValue.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<StaticText>(size)
            }
        }
    }

    data class LocalizedKey(
        val key: String,
        val arguments: List<TextValue>? = null
    ) : Parcelable {
        /**
         * Uses the same layout as StaticText: the key, then a presence flag, then an optional
         * count followed by the nested values.
         */
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeString(key)
            if (arguments == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(arguments.size)
                arguments.forEach { it.writeToParcel(out, flag) }
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocalizedKey> {
                override fun createFromParcel(parcel: Parcel) =
                    LocalizedKey(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<TextValue>(size).apply {
                                repeat(size) { add(TextValue.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<LocalizedKey>(size)
            }
        }
    }

    data class Dynamic(
        val type: TextDynamicType
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flag: Int) {
            // Dynamic writes no flag of its own, so its bytes are exactly what TextDynamicType
            // writes, and the creator below must consume them through TextDynamicType.CREATOR.
            type.writeToParcel(out, flag)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dynamic> {
                override fun createFromParcel(parcel: Parcel) =
                    Dynamic(
                        TextDynamicType.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int) = arrayOfNulls<Dynamic>(size)
            }
        }
    }

    /**
     * For example, a value with only localizedKey set writes 0, then 1 and the key's fields, then
     * 0.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        staticText.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flag)
            }
        }
        localizedKey.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flag)
            }
        }
        dynamic.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flag)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextValue> = object : Parcelable.Creator<TextValue> {
            // Kotlin evaluates constructor arguments left to right, so the three flag reads
            // consume the parcel in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) =
                TextValue(
                    if (parcel.readInt() == 0) null else StaticText.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LocalizedKey.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Dynamic.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<TextValue>(size)
        }
    }
}
