/*
 * Carries a banner title spec, read by Gson from the JSON keys shown, in which any of three title
 * styles may be present, and passes it through an Android Parcel. Writing walks the optional parts
 * in a fixed order: plain, then countdown, then dateAndTime. The outer CREATOR reads flags and
 * nested objects back in that same order, so any change to one side must be mirrored on the other.
 * Each nested style writes its textId, and Countdown and DateAndTime also write the enum
 * constant's name, which valueOf turns back into the constant.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class BannerTitleFormat(
    @field:SerializedName("plain") val plain: Plain?,
    @field:SerializedName("countdown") val countdown: Countdown?,
    @field:SerializedName("dateAndTime") val dateAndTime: DateAndTime?
): Parcelable {
    // Each optional value is preceded by a flag: 1 if present, 0 if null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(plain == null) parcel.writeInt(0) else {parcel.writeInt(1); plain.writeToParcel(parcel, flags)}
        if(countdown == null) parcel.writeInt(0) else {parcel.writeInt(1); countdown.writeToParcel(parcel, flags)}
        if(dateAndTime == null) parcel.writeInt(0) else {parcel.writeInt(1); dateAndTime.writeToParcel(parcel, flags)}
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class Plain(
        @field:SerializedName("textId") val textId: String
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {parcel.writeString(textId)}
        override fun describeContents(): Int {return 0}
        companion object CREATOR : Parcelable.Creator<Plain> {
            /**
             * The !! throws if the string read is null, so the reader must stay aligned with the
             * single string that writeToParcel puts down.
             */
            override fun createFromParcel(parcel: Parcel): Plain {return Plain(parcel.readString()!!);}
            override fun newArray(size: Int): Array<Plain?> {return arrayOfNulls(size)}
        }
    }

    data class Countdown(
        @field:SerializedName("textId") val textId: String,
        @field:SerializedName("input") val input: BannerTitleInputDate,
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {parcel.writeString(textId);parcel.writeString(input.name)}
        override fun describeContents(): Int {return 0}
        companion object CREATOR : Parcelable.Creator<Countdown> {
            /**
             * Reads textId first and then the enum name. valueOf throws IllegalArgumentException
             * if the name matches no BannerTitleInputDate constant.
             */
            override fun createFromParcel(parcel: Parcel): Countdown {return Countdown(parcel.readString()!!, BannerTitleInputDate.valueOf(parcel.readString()!!));}
            override fun newArray(size: Int): Array<Countdown?> {return arrayOfNulls(size)}
        }
    }

    data class DateAndTime(
        @field:SerializedName("textId") val textId: String,
        @field:SerializedName("input") val input: BannerTitleInputDate,
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {parcel.writeString(textId);parcel.writeString(input.name)}
        override fun describeContents(): Int {return 0}
        companion object CREATOR : Parcelable.Creator<DateAndTime> {
            override fun createFromParcel(parcel: Parcel): DateAndTime {return DateAndTime(parcel.readString()!!, BannerTitleInputDate.valueOf(parcel.readString()!!));}
            override fun newArray(size: Int): Array<DateAndTime?> {return arrayOfNulls(size)}
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerTitleFormat> {
        override fun createFromParcel(parcel: Parcel): BannerTitleFormat {
            // Kotlin evaluates arguments left to right, so each readInt and nested read takes its
            // bytes in the order writeToParcel wrote them.
            return BannerTitleFormat(
                if(parcel.readInt() == 0) null else Plain.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Countdown.createFromParcel(parcel),
                if(parcel.readInt() != 0) DateAndTime.createFromParcel(parcel) else null
            )
        }
        override fun newArray(size: Int): Array<BannerTitleFormat?> {return arrayOfNulls(size)}
    }
}
