/*
 * Groups three trigger markers, each a stateless open class that writes one int and is rebuilt as
 * a fresh instance on read. The outer class writes each marker with writeParcelable, which records
 * the runtime class name before the object's data. It reads them back with readParcelable through
 * this class's loader, in the same order. Only trackIdfa may be null.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class TriggerEvent(
    val trackIdfa: TrackIdfa?,
    val shake: Shake,
    val backButtonTap: BackButtonTap
) : Parcelable {
    open class TrackIdfa : Parcelable {
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TrackIdfa> {
                // The creator returns a new instance, and these classes are not data classes, so
                // their equality is identity; a TriggerEvent read back therefore compares unequal
                // to the one written.
                override fun createFromParcel(parcel: Parcel): TrackIdfa {
                    parcel.readInt()
                    return TrackIdfa()
                }

                override fun newArray(size: Int) = arrayOfNulls<TrackIdfa>(size)
            }
        }
    }

    open class Shake : Parcelable {
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Shake> {
                override fun createFromParcel(parcel: Parcel): Shake {
                    parcel.readInt()
                    return Shake()
                }

                override fun newArray(size: Int) = arrayOfNulls<Shake>(size)
            }
        }
    }

    open class BackButtonTap : Parcelable {
        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BackButtonTap> {
                override fun createFromParcel(parcel: Parcel): BackButtonTap {
                    parcel.readInt()
                    return BackButtonTap()
                }

                override fun newArray(size: Int) = arrayOfNulls<BackButtonTap>(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // writeParcelable writes a null marker for a null trackIdfa, and readParcelable returns
        // null for it; shake and backButtonTap are never null here, so the !! when reading holds.
        out.writeParcelable(trackIdfa, flag)
        out.writeParcelable(shake, flag)
        out.writeParcelable(backButtonTap, flag)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TriggerEvent> {
            override fun createFromParcel(parcel: Parcel) =
                TriggerEvent(
                    parcel.readParcelable(TriggerEvent::class.java.classLoader),
                    parcel.readParcelable(TriggerEvent::class.java.classLoader)!!,
                    parcel.readParcelable(TriggerEvent::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<TriggerEvent>(size)
        }
    }
}
