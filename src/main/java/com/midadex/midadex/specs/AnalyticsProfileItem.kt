/*
 * Models one key/value analytics entry whose field names are mapped for Gson through
 * SerializedName, where the value may hold a number, a string and a boolean, each optional. Every
 * level also implements Parcelable so entries can travel in an Android Parcel. Writing works
 * outside in: the item writes its key and then hands off to Value, which writes each optional part
 * in turn. Reading goes through the CREATOR objects and must consume the same fields in the same
 * order. Nested parts are read by calling their creators directly, so no class names go into the
 * parcel.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * The key and the Value object are both non-null, but every part inside Value may be absent.
 */
data class AnalyticsProfileItem(
    @SerializedName("key")
    val key: String,

    @SerializedName("value")
    val value: Value
) : Parcelable {

    /**
     * Nothing here requires exactly one part to be set, so a Value may carry none, one, two or all
     * three.
     */
    data class Value(

        @SerializedName("number")
        val number: NumberValue?,

        @SerializedName("string")
        val string: StringValue?,

        @SerializedName("bool")
        val bool: BoolValue?

    ) : Parcelable {

        data class NumberValue(
            @SerializedName("value")
            val value: Double
        ) : Parcelable {
            /**
             * Reads back the single double that writeToParcel writes.
             */
            constructor(parcel: Parcel) : this(
                parcel.readDouble()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(value)
            }

            /**
             * Zero means no special contents such as file descriptors; every type here returns it.
             */
            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NumberValue> {
                override fun createFromParcel(parcel: Parcel): NumberValue {
                    return NumberValue(parcel)
                }

                override fun newArray(size: Int): Array<NumberValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class StringValue(
            @SerializedName("value")
            val value: String
        ) : Parcelable {
            /**
             * The !! turns a null string at this position into a NullPointerException instead of a
             * null value.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StringValue> {
                override fun createFromParcel(parcel: Parcel): StringValue {
                    return StringValue(parcel)
                }

                override fun newArray(size: Int): Array<StringValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class BoolValue(
            @SerializedName("value")
            val value: Boolean
        ) : Parcelable {
            /**
             * The boolean is stored as an int: true is written as 1 and false as 0. Any nonzero
             * int reads back as true.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (value) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<BoolValue> {
                override fun createFromParcel(parcel: Parcel): BoolValue {
                    return BoolValue(parcel)
                }

                override fun newArray(size: Int): Array<BoolValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Each optional part is preceded by a presence flag (0 = absent).
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { NumberValue.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { StringValue.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { BoolValue.createFromParcel(parcel) }
        )

        /**
         * Example: number=2.5, string=null, bool=true writes 1, 2.5, 0, 1, 1. The Parcel
         * constructor reads the flags in the same number, string, bool order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The let block returns Unit, which is non-null, so the elvis branch writes 0 only
            // when number itself is null.
            number?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)

            string?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)

            bool?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(parcel)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Reads the key and then the Value, which is the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Value.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsProfileItem> {
        override fun createFromParcel(parcel: Parcel): AnalyticsProfileItem {
            return AnalyticsProfileItem(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsProfileItem?> {
            return arrayOfNulls(size)
        }
    }
}
