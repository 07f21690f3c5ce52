/*
 * Moves purchase data-source records through an Android Parcel. The top-level record holds an
 * optional ActiveOffer and an optional Explicit, and the nested Explicit, Dynamic and LocalizedKey
 * records each write and read their own fields through their own CREATOR. Every createFromParcel
 * must read values in exactly the order its writeToParcel wrote them, because a Parcel carries no
 * field names.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class PurchaseDataSource (

    val activeOffer: ActiveOffer? = null,
    val explicit: Explicit? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name before the object, so readParcelable needs a class
        // loader to rebuild it and can return null without a separate flag.
        parcel.writeParcelable(activeOffer, flags)
        // Explicit writes only its bare fields, so a 0/1 flag comes first to tell createFromParcel
        // whether an Explicit follows. For example, a null explicit adds only the int 0.
        if (explicit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            explicit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseDataSource> {
        override fun createFromParcel(parcel: Parcel): PurchaseDataSource {
            // Arguments are read in write order: activeOffer first, then the flag and the optional
            // Explicit.
            return PurchaseDataSource(
                parcel.readParcelable(PurchaseDataSource::class.java.classLoader),
                parcel.readInt().let {
                    if (it != 0) Explicit.CREATOR.createFromParcel(
                        parcel
                    ) else null
                })
        }

        override fun newArray(size: Int): Array<PurchaseDataSource?> {
            return arrayOfNulls(size)
        }
    }


    open class ActiveOffer(
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // ActiveOffer has no fields, and this single int is its whole written form. The reader
            // must consume it so that later values stay aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ActiveOffer> {
            override fun createFromParcel(parcel: Parcel): ActiveOffer {
                // The marker written by writeToParcel carries no data
                parcel.readInt()
                return ActiveOffer()
            }

            override fun newArray(size: Int): Array<ActiveOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Explicit(
        val offerId: String,
        val purchaseContainer: PurchaseContainer,

    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // offerId is a non-null String, so the read side's !! holds for data written here.
            // purchaseContainer follows with no presence flag because it is never null.
            parcel.writeString(offerId)
            purchaseContainer.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Explicit> {
            override fun createFromParcel(parcel: Parcel): Explicit {
                return Explicit(
                    parcel.readString()!!,
                    PurchaseContainer.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Explicit?> {
                return arrayOfNulls(size)
            }
        }

    }


    data class Dynamic(
        val type: TextDynamicType

    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The only content is the type, written by that type's own writeToParcel with no
            // presence flag.
            type.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Dynamic> {
            override fun createFromParcel(parcel: Parcel): Dynamic {
                return Dynamic(
                    TextDynamicType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Dynamic?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class LocalizedKey(
        val key: String

    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LocalizedKey> {
            override fun createFromParcel(parcel: Parcel): LocalizedKey {
                return LocalizedKey(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LocalizedKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
