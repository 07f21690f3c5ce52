/*
 * Parcels an event that carries two optional marker objects, either of which may be null.
 * writeToParcel writes the two fields in order with writeParcelable, and createFromParcel reads
 * them back in the same order, resolving the classes through this class's loader. Neither marker
 * holds any data: each writes one int and reads it back without using it.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActionEvent(
    val talraDorPassed: TalraDorPassed?,
    val closeSubscription: CloseSubscription?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name or a null marker before the content, so a null
        // field comes back as null. The order written here must match the order read in
        // createFromParcel.
        parcel.writeParcelable(talraDorPassed, flags)
        parcel.writeParcelable(closeSubscription, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :Parcelable.Creator<ActionEvent>{
        override fun createFromParcel(parcel: Parcel): ActionEvent {
            // The class loader is used to find TalraDorPassed and CloseSubscription by the name
            // stored in the parcel.
            return ActionEvent(
                parcel.readParcelable(ActionEvent::class.java.classLoader),
                parcel.readParcelable(ActionEvent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ActionEvent?> = arrayOfNulls(size)
    }

    /**
     * This is not a data class, so equality is by identity. For example,
     * ActionEvent(TalraDorPassed(), null) does not equal another ActionEvent(TalraDorPassed(),
     * null).
     */
    @Keep
    open class TalraDorPassed : Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This single int is the marker's whole content, and createFromParcel must consume it.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR :Parcelable.Creator<TalraDorPassed>{
            /**
             * Always rebuilds the base class, so a subclass instance comes back as plain
             * TalraDorPassed.
             */
            override fun createFromParcel(parcel: Parcel): TalraDorPassed {
                // The value is read and thrown away so the parcel position moves past what
                // writeToParcel wrote.
                parcel.readInt()
                return TalraDorPassed()
            }
            override fun newArray(size: Int): Array<TalraDorPassed?> = arrayOfNulls(size)
        }
    }

    /**
     * Behaves like TalraDorPassed: it has identity equality, and reading rebuilds the base class,
     * so a subclass instance comes back as a plain CloseSubscription.
     */
    @Keep
    open class CloseSubscription : Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR :Parcelable.Creator<CloseSubscription>{
            override fun createFromParcel(parcel: Parcel): CloseSubscription {
                parcel.readInt()
                return CloseSubscription()
            }
            override fun newArray(size: Int): Array<CloseSubscription?> = arrayOfNulls(size)
        }
    }

}
