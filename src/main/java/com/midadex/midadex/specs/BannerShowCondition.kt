/*
 * Describes the conditions for showing a banner as five optional parts, which Gson parses from
 * JSON and which can be flattened into an Android Parcel and back. For each part in declaration
 * order, the outer writeToParcel writes an int flag (0 absent, 1 present) followed by that part's
 * own data, and createFromParcel reads the flag and the part in the same order. Two parts carry a
 * value and a flag (a type name with a boolean), one carries a mode string, and the two singleton
 * objects carry only a marker int. Enums are stored by name and restored with valueOf.
 */
package com.midadex.midadex.specs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class BannerShowCondition(
    @SerializedName("selectedMode") val selectedMode: SelectedMode?,
    @SerializedName("showWhileTalraDor") val showWhileTalraDor: ShowWhileTalraDor?,
    @SerializedName("showUntilSubscribed") val showUntilSubscribed: ShowUntilSubscribed?,
    @SerializedName("permission") val permission: Permission?,
    @SerializedName("accessoryDeviceState") val accessoryDeviceState: AccessoryDeviceState?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: if only showUntilSubscribed is set, the ints written are 0, 0, 1, 1, 0, 0, where
     * the second 1 is the object's own marker after its presence flag. Any change to this order
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedMode.writeToParcel(parcel, flags)
        }
        if (showWhileTalraDor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            showWhileTalraDor.writeToParcel(parcel, flags)
        }
        if (showUntilSubscribed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            showUntilSubscribed.writeToParcel(parcel, flags)
        }
        if (permission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            permission.writeToParcel(parcel, flags)
        }
        if (accessoryDeviceState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accessoryDeviceState.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerShowCondition> {
        /**
         * Each argument reads its flag before calling the nested creator, and Kotlin evaluates
         * arguments left to right, so the reads line up with the writes. SelectedMode, Permission
         * and AccessoryDeviceState are reached through their companion CREATOR, while the two
         * objects expose CREATOR as a JvmField property.
         */
        override fun createFromParcel(parcel: Parcel): BannerShowCondition {
            return BannerShowCondition(
                if (parcel.readInt() == 0) null else SelectedMode.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ShowWhileTalraDor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ShowUntilSubscribed.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Permission.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccessoryDeviceState.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BannerShowCondition?> {
            return arrayOfNulls(size)
        }
    }

    data class SelectedMode(
        @SerializedName("mode") val mode: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mode)
        }

        companion object CREATOR : Parcelable.Creator<SelectedMode> {
            /**
             * writeToParcel never writes a null mode, so the !! holds for parcels it produced. A
             * null string read here throws NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): SelectedMode {
                return SelectedMode(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SelectedMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no fields, so the only information carried is whether the outer property is non-null.
     */
    object ShowWhileTalraDor : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a marker int that CREATOR reads and discards, so writes and reads consume the
         * same amount of the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowWhileTalraDor> {
            override fun createFromParcel(parcel: Parcel): ShowWhileTalraDor {
                // Consumes the marker from writeToParcel and returns the single instance instead
                // of building a new one.
                parcel.readInt()
                return ShowWhileTalraDor
            }

            override fun newArray(size: Int): Array<ShowWhileTalraDor?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ShowUntilSubscribed : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same marker scheme as ShowWhileTalraDor: one int is written here and then read
         * and dropped by CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(
                1
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowUntilSubscribed> {
            override fun createFromParcel(parcel: Parcel): ShowUntilSubscribed {
                parcel.readInt()
                return ShowUntilSubscribed
            }

            override fun newArray(size: Int): Array<ShowUntilSubscribed?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Permission(
        @SerializedName("dataType") val dataType: PermissionType,
        @SerializedName("granted") val granted: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The enum is stored by its name and the boolean as 1 or 0, and CREATOR reverses this.
         * valueOf throws IllegalArgumentException if the name matches no PermissionType constant.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dataType.name)
            parcel.writeInt(if (granted) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Permission> {
            override fun createFromParcel(parcel: Parcel): Permission {
                return Permission(PermissionType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Permission?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AccessoryDeviceState(
        @SerializedName("deviceType") val deviceType: AccessoryDeviceType,
        @SerializedName("isConnected") val isConnected: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same layout as Permission: the deviceType name, then 1 if connected or 0 otherwise.
            // Any nonzero int reads back as true.
            parcel.writeString(deviceType.name)
            parcel.writeInt(if (isConnected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<AccessoryDeviceState> {
            override fun createFromParcel(parcel: Parcel): AccessoryDeviceState {
                return AccessoryDeviceState(
                    AccessoryDeviceType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AccessoryDeviceState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
