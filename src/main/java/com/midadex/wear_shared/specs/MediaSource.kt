/*
 * Models one piece of media to be shown, with seven optional ways to supply it: by name, by URL,
 * as base64 data, or by a context key, for both still images and animations. It carries them
 * across Android process boundaries as a Parcelable. The outer writeToParcel writes each slot in a
 * fixed order as an int presence flag, 1 or 0, followed by that slot's own fields when the flag is
 * 1. CREATOR.createFromParcel reads the flags and fields back in exactly that order. Any change to
 * a slot or to a nested class's fields has to be made on both the write side and the read side, or
 * later values are read from the wrong offsets.
 */
package com.midadex.wear_shared.specs

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Nothing here limits how many slots are set at once. Any combination, including all null,
 * round-trips through the parcel unchanged.
 */
data class MediaSource(
    val localImage: LocalImage? = null,
    val remoteImage: RemoteImage? = null,
    val imageData: ImageData? = null,
    val animationData: AnimationData? = null,
    val localAnimation: LocalAnimation? = null,
    val remoteAnimation: RemoteAnimation? = null,
    val fromContext: FromContext? = null
) : Parcelable {

    /**
     * The argument list the Java scenario table (app/content ScenarioCatalog) uses: the last two
     * are Kotlin's default-argument mask and its marker. Every default is null, so the nulls
     * passed at the masked places are the defaults already.
     */
    constructor(
        localImage: LocalImage?, remoteImage: RemoteImage?, imageData: ImageData?, animationData: AnimationData?,
        localAnimation: LocalAnimation?, remoteAnimation: RemoteAnimation?, fromContext: FromContext?,
        defaults: Int, marker: Any?
    ) : this(localImage, remoteImage, imageData, animationData, localAnimation, remoteAnimation, fromContext)

    /**
     * Each single-string nested class writes only its string. It reads the string back with
     * readString()!!, so a parcel holding a null string at that position throws
     * NullPointerException instead of building the object.
     */
    data class LocalImage(val name: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<LocalImage> {
            override fun createFromParcel(parcel: Parcel): LocalImage {
                return LocalImage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LocalImage?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-string layout as LocalImage; only the field meaning differs.
     */
    data class RemoteImage(val url: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<RemoteImage> {
            override fun createFromParcel(parcel: Parcel): RemoteImage {
                return RemoteImage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RemoteImage?> = arrayOfNulls(size)
        }
    }

    /**
     * The base64 text is parcelled as a plain string and is not decoded here.
     */
    data class ImageData(val base64: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(base64)
        }

        companion object CREATOR : Parcelable.Creator<ImageData> {
            override fun createFromParcel(parcel: Parcel): ImageData {
                return ImageData(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
        }
    }

    /**
     * The three-field animation classes share one layout: a string, loop as an int, then delay as
     * a Serializable.
     */
    data class AnimationData(
        val base64: String,
        val loop: Boolean,
        val delay: BigDecimal? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(base64)
            // Booleans are stored as an int. The reader treats any nonzero value as true, so 1
            // and, for example, 7 both read back as loop = true.
            out.writeInt(if (loop) 1 else 0)
            // writeSerializable accepts null, which is how an absent delay is kept. On reading,
            // the value is cast to BigDecimal?, so a different Serializable at this position fails
            // with ClassCastException.
            out.writeSerializable(delay)
        }

        companion object CREATOR : Parcelable.Creator<AnimationData> {
            override fun createFromParcel(parcel: Parcel): AnimationData {
                return AnimationData(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<AnimationData?> = arrayOfNulls(size)
        }
    }

    /**
     * Takes the Java-table constructor below. With defaults = 4 or 6, the bit with value 4 is set
     * and delay becomes null. With defaults = 3, that bit is clear and the passed delay is kept.
     */
    data class LocalAnimation(val name: String, val loop: Boolean, val delay: BigDecimal? = null) :
        Parcelable {
        /** The Java scenario table's form: mask bit 2 takes the default delay (null). */
        constructor(name: String, loop: Boolean, delay: BigDecimal?, defaults: Int, marker: Any?) :
            this(name, loop, if (defaults and 4 != 0) null else delay)

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeInt(if (loop) 1 else 0)
            out.writeSerializable(delay)
        }

        companion object CREATOR : Parcelable.Creator<LocalAnimation> {
            override fun createFromParcel(parcel: Parcel): LocalAnimation {
                return LocalAnimation(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<LocalAnimation?> = arrayOfNulls(size)
        }
    }

    /**
     * Has the same parcel layout and read order as AnimationData and LocalAnimation.
     */
    data class RemoteAnimation(val url: String, val loop: Boolean, val delay: BigDecimal? = null) :
        Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeInt(if (loop) 1 else 0)
            out.writeSerializable(delay)
        }

        companion object CREATOR : Parcelable.Creator<RemoteAnimation> {
            override fun createFromParcel(parcel: Parcel): RemoteAnimation {
                return RemoteAnimation(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<RemoteAnimation?> = arrayOfNulls(size)
        }
    }

    /**
     * The key is parcelled as-is. What it looks up is left to the code that reads this object.
     */
    data class FromContext(val key: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(key)
        }

        companion object CREATOR : Parcelable.Creator<FromContext> {
            override fun createFromParcel(parcel: Parcel): FromContext {
                return FromContext(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FromContext?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 here and in every nested class because none of them writes file descriptors into
     * the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Nested payloads are written inline with the same flags, not through writeParcelable, so no
     * class name is stored. For example, with only remoteImage set, the parcel holds int 0, int 1,
     * the URL string, then five more int 0 values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (localImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            localImage.writeToParcel(out, flags)
        }

        if (remoteImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            remoteImage.writeToParcel(out, flags)
        }

        if (imageData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageData.writeToParcel(out, flags)
        }

        if (animationData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            animationData.writeToParcel(out, flags)
        }

        if (localAnimation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            localAnimation.writeToParcel(out, flags)
        }

        if (remoteAnimation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            remoteAnimation.writeToParcel(out, flags)
        }

        if (fromContext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fromContext.writeToParcel(out, flags)
        }
    }

    /**
     * The reader calls each nested CREATOR directly, matching the inline writes. Each slot's flag
     * must be read before its payload, and only a flag of 0 yields null.
     */
    companion object CREATOR : Parcelable.Creator<MediaSource> {
        override fun createFromParcel(parcel: Parcel): MediaSource {
            val localImage: LocalImage? =
                if (parcel.readInt() != 0) LocalImage.CREATOR.createFromParcel(parcel) else null
            val remoteImage: RemoteImage? =
                if (parcel.readInt() != 0) RemoteImage.CREATOR.createFromParcel(parcel) else null
            val imageData: ImageData? =
                if (parcel.readInt() != 0) ImageData.CREATOR.createFromParcel(parcel) else null
            val animationData: AnimationData? =
                if (parcel.readInt() != 0) AnimationData.CREATOR.createFromParcel(parcel) else null
            val localAnimation: LocalAnimation? =
                if (parcel.readInt() != 0) LocalAnimation.CREATOR.createFromParcel(parcel) else null
            val remoteAnimation: RemoteAnimation? =
                if (parcel.readInt() != 0) RemoteAnimation.CREATOR.createFromParcel(parcel) else null
            val fromContext: FromContext? =
                if (parcel.readInt() != 0) FromContext.CREATOR.createFromParcel(parcel) else null
            return MediaSource(
                localImage,
                remoteImage,
                imageData,
                animationData,
                localAnimation,
                remoteAnimation,
                fromContext
            )
        }

        /**
         * Builds an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<MediaSource?> = arrayOfNulls(size)
    }
}
