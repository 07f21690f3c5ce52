/*
 * Converts an optional list of flows, screens and fragments to and from an Android Parcel.
 * writeToParcel emits each list in a fixed order: flows, screens, then fragments. Each list is
 * written as a presence flag (0 for null, 1 otherwise), then its size, then each element's own
 * parcel data. CREATOR reads the three blocks back in the same order, so any change to one side
 * must be mirrored in the other.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Building this in code defaults fragments to an empty list, but a parcel whose fragment flag is 0
 * rebuilds it as null.
 */
data class Flows(
    val flows : List<Flow>?,
    val screens : List<Screen>?,
    val fragments : List<Fragment>? = emptyList()
) : Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Flows> = object : Parcelable.Creator<Flows> {
            override fun createFromParcel(source: Parcel): Flows {
                 return Flows(
                    source.readInt().takeIf { it != 0 }?.run{
                        val size = source.readInt()
                        val data = ArrayList<Flow>(size)
                        repeat(size) {
                            // parcelableCreator looks up Flow's creator at runtime instead of
                            // naming a CREATOR field, unlike the Screen and Fragment reads below.
                            data.add(parcelableCreator<Flow>().createFromParcel(source))
                        }
                        data
                     },
                    source.readInt().takeIf { it != 0 }?.run{
                        val size = source.readInt()
                        val data = ArrayList<Screen>(size)
                        repeat(size) {
                            data.add(Screen.CREATOR.createFromParcel(source))
                        }
                        data
                     },
                     source.readInt().takeIf { it != 0 }?.run{
                         val size = source.readInt()
                         val data = ArrayList<Fragment>(size)
                         repeat(size) {
                             data.add(Fragment.CREATOR.createFromParcel(source))
                         }
                         data
                    }
                )
            }

            override fun newArray(size: Int): Array<Flows?> {
                 return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
         return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, two screens write 1, 2, then both screens' data. An empty list writes 1, 0
        // and reads back as an empty list, not null.
        if (flows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flows.size)
            for (flow in flows) {
                flow.writeToParcel(dest, flags)
            }
        }
        if (screens == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(screens.size)
            for (screen in screens) {
                screen.writeToParcel(dest, flags)
            }
        }
        if (fragments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fragments.size)
            for (fragment in fragments) {
                fragment.writeToParcel(dest, flags)
            }
        }
    }
}
