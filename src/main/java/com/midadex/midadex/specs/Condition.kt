/*
 * Describes a rule as a tree of optional checks and carries it across Android Parcels. A Condition
 * holds twenty-two nullable parts. Each part is a small Parcelable with a hand-written
 * writeToParcel and a matching CREATOR that reads the same fields back in the same order. AllTrue,
 * OneOffIsTrue and NotTrue hold further Condition values, so writing and reading recurse through
 * the whole tree. Every optional value is framed by an int flag, 0 for null and 1 for present,
 * followed by that value's own data. Reading stays aligned only while write order and read order
 * agree field for field.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field is an independent optional check, and null means the check is absent. The parameter
 * order here is also the parcel order, because CREATOR passes its reads positionally. Inserting,
 * removing or reordering a parameter must be mirrored in writeToParcel and in CREATOR, or every
 * later field is read from the wrong position.
 */
data class Condition(
    val timeOfDay: TimeOfDay? = null,
    val dayOfWeek: DayOfWeek? = null,
    val permission: Permission? = null,
    val isAuthorized: IsAuthorized? = null,
    val supportedSystems: SupportedSystems? = null,
    val talraDorPassed: TalraDorPassed? = null,
    val isOnboardingPassed: OnboardingPassed? = null,
    val isSubscribed: IsSubscribed? = null,
    val accessoryDeviceState: AccessoryDeviceState? = null,
    val context: ConditionContext? = null,
    val allTrue: AllTrue? = null,
    val oneOfIsTrue: OneOffIsTrue? = null,
    val notTrue: NotTrue? = null,
    val notification: Notification? = null,
    val daysAfterRegistration: DaysAfterRegistration? = null,
    val circadianPhases: CircadianPhases? = null,
    val isEligibleForIntroductoryOffer: IsEligibleForIntroductoryOffer? = null,
    val licensePeriod: LicensePeriod? = null,
    val licenseStore: LicenseStore? = null,
    val licensePreviousStore: LicenseStore? = null,
    val isMultipleSubscriptionsIsActive: IsMultipleSubscriptionsIsActive? = null,
    val fromContext: FromContext? = null
) : Parcelable {
    /**
     * The list is written as an int count followed by each DayTimeInterval in list order, using
     * that type's own writeToParcel. The reader relies on DayTimeInterval.CREATOR consuming
     * exactly what its writer produced.
     */
    data class TimeOfDay(val intervals: List<DayTimeInterval>) : Parcelable {
        /**
         * Returns 0 because none of these values carries a file descriptor. Every describeContents
         * in this file does the same.
         */
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(intervals.size)
            intervals.forEach {
                it.writeToParcel(out, flags)
            }
        }

        companion object {
            /**
             * Exposes CREATOR as a static Java field, which is where the Android framework looks
             * for a Parcelable's creator. Every CREATOR in this file is annotated the same way.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimeOfDay> {
                // Reads the count first and sizes the ArrayList to it, then calls the element
                // creator that many times. A count of 0 yields an empty list and consumes nothing
                // more. Example: two intervals are stored as 2, interval A, interval B.
                override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { size ->
                    TimeOfDay(ArrayList<DayTimeInterval>(size).apply {
                        repeat(size) {
                            add(
                                DayTimeInterval.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    })
                }
                // Required by Parcelable.Creator for building typed arrays. Slots start as null,
                // which is why the element type is nullable.
                override fun newArray(size: Int) = arrayOfNulls<TimeOfDay?>(size)
            }
        }
    }

    /**
     * Days are stored as raw Long values with no range check in either direction, so whatever
     * numbering the producer uses round-trips unchanged. Example: [1, 5] is written as int 2, long
     * 1, long 5.
     */
    data class DayOfWeek(val days: List<Long>) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(days.size)
            // Each day takes a full long. The reader must therefore use readLong, not readInt, or
            // the positions of everything after it shift.
            days.forEach { out.writeLong(it) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DayOfWeek> {
                override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { size ->
                    DayOfWeek(ArrayList<Long>(size).apply {
                        repeat(size) {
                            add(parcel.readLong())
                        }
                    })
                }
                override fun newArray(size: Int) = arrayOfNulls<DayOfWeek?>(size)
            }
        }
    }

    /**
     * Pairs a permission kind with the grant state the check expects.
     */
    data class Permission(
        val dataType: PermissionType,
        val granted: Boolean
    ) : Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The enum is stored by constant name, not ordinal. Reordering PermissionType keeps
            // existing parcels readable, but renaming a constant does not.
            out.writeString(dataType.name)
            // Booleans in this file are written as 1 or 0 and read back as true for any nonzero
            // int.
            out.writeInt(if (granted) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Permission> {
                // valueOf throws IllegalArgumentException for a name PermissionType does not have.
                // The !! throws if the string slot held null. The name is read before the flag
                // because it was written first.
                override fun createFromParcel(parcel: Parcel) = Permission(
                    PermissionType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
                override fun newArray(size: Int) = arrayOfNulls<Permission?>(size)
            }
        }
    }

    /**
     * A single-flag check whose whole parcel form is one int.
     */
    data class IsAuthorized(val authorized: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (authorized) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IsAuthorized> {
                override fun createFromParcel(parcel: Parcel) = IsAuthorized(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<IsAuthorized?>(size)
            }
        }
    }

    /**
     * Uses the same count-then-elements layout as TimeOfDay, delegating each element to
     * SystemType's own writer and CREATOR.
     */
    data class SupportedSystems(val systemTypes: List<SystemType>) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(systemTypes.size)
            systemTypes.forEach { it.writeToParcel(out, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SupportedSystems> {
                // An empty list round-trips as a single 0 and an empty ArrayList.
                override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { size ->
                    SupportedSystems(ArrayList<SystemType>(size).apply {
                        repeat(size) { add(SystemType.CREATOR.createFromParcel(parcel)) }
                    })
                }
                override fun newArray(size: Int) = arrayOfNulls<SupportedSystems?>(size)
            }
        }
    }

    /**
     * Like IsAuthorized and the other single-Boolean parts below, it costs one int here plus the
     * presence flag that Condition writes in front of it.
     */
    data class TalraDorPassed(val passed: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (passed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TalraDorPassed> {
                override fun createFromParcel(parcel: Parcel) =
                    TalraDorPassed(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<TalraDorPassed?>(size)
            }
        }
    }

    /**
     * Single-flag part. Its creator reads exactly one int, matching the one int written.
     */
    data class IsEligibleForIntroductoryOffer(val eligible: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (eligible) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IsEligibleForIntroductoryOffer> {
                override fun createFromParcel(parcel: Parcel) =
                    IsEligibleForIntroductoryOffer(parcel.readInt() != 0)

                override fun newArray(size: Int) =
                    arrayOfNulls<IsEligibleForIntroductoryOffer?>(size)
            }
        }
    }

    /**
     * Single-flag part stored in Condition's isOnboardingPassed slot, the seventh in parcel order.
     */
    data class OnboardingPassed(val passed: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (passed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnboardingPassed> {
                override fun createFromParcel(parcel: Parcel) =
                    OnboardingPassed(parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<OnboardingPassed?>(size)
            }
        }
    }


    /**
     * Single-flag part stored in the eighth slot of Condition's parcel order.
     */
    data class IsSubscribed(val subscribed: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (subscribed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IsSubscribed> {
                override fun createFromParcel(parcel: Parcel) =
                    IsSubscribed(parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<IsSubscribed?>(size)
            }
        }
    }

    /**
     * Single-flag part stored in the twenty-first slot, just before fromContext.
     */
    data class IsMultipleSubscriptionsIsActive(val active: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (active) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IsMultipleSubscriptionsIsActive> {
                override fun createFromParcel(parcel: Parcel) =
                    IsMultipleSubscriptionsIsActive(parcel.readInt() != 0)

                override fun newArray(size: Int) =
                    arrayOfNulls<IsMultipleSubscriptionsIsActive?>(size)
            }
        }
    }

    /**
     * Both enums are stored by name, device type first and connection status second. Both names
     * must still exist in their enums when the parcel is read.
     */
    data class AccessoryDeviceState(
        val deviceType: AccessoryDeviceType,
        val connectionStatus: AccessoryConnectionStatus
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(deviceType.name)
            out.writeString(connectionStatus.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AccessoryDeviceState> {
                // The two valueOf calls run in argument order, so the first string read is always
                // taken as the device type.
                override fun createFromParcel(parcel: Parcel) = AccessoryDeviceState(
                    AccessoryDeviceType.valueOf(parcel.readString()!!),
                    AccessoryConnectionStatus.valueOf(parcel.readString()!!)
                )
                override fun newArray(size: Int) = arrayOfNulls<AccessoryDeviceState?>(size)
            }
        }
    }

    /**
     * Wraps one optional ContextCondition behind its own presence flag. A present ConditionContext
     * with a null condition therefore writes 1 in Condition's flag and then 0 here.
     */
    data class ConditionContext(val condition: ContextCondition? = null) : Parcelable {

        /**
         * The constants are stored by name in ConditionNumber. Their lowercase spellings are
         * therefore part of the parcel format, and renaming one stops older data from being read.
         */
        enum class CompareOperation {
            smaller, equals, greater
        }

        /**
         * Holds up to four typed lookups, each framed by its own 0/1 flag in the field order bool,
         * string, number, hasValue. The code does not require exactly one to be set; all four, or
         * none, round-trip alike.
         */
        data class ContextCondition(
            val bool: ConditionBool? = null,
            val string: ConditionString? = null,
            val number: ConditionNumber? = null,
            val hasValue: HasValue? = null,
        ) : Parcelable {

            override fun describeContents() = 0
            /**
             * Example: with only number set, this writes 0, 0, 1, then the ConditionNumber fields,
             * then 0.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                if (bool == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    bool.writeToParcel(out, flags)
                }

                if (string == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    string.writeToParcel(out, flags)
                }

                if (number == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    number.writeToParcel(out, flags)
                }

                if (hasValue == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    hasValue.writeToParcel(out, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContextCondition> {
                    // Kotlin evaluates constructor arguments left to right, so each flag is read
                    // just before the value it guards. The order must match the writer above.
                    override fun createFromParcel(parcel: Parcel) = ContextCondition(
                        if (parcel.readInt() == 0) null else ConditionBool.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else ConditionString.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else ConditionNumber.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else HasValue.CREATOR.createFromParcel(
                            parcel
                        ),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ContextCondition?>(size)
                }
            }
        }

        /**
         * A key and a storage name, plus the Boolean the stored value is compared with. Both
         * strings are read back with !!, so a null in either slot makes reading fail.
         */
        data class ConditionBool(
            val key: String,
            val equals: Boolean,
            val storage: String
        ) : Parcelable {

            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(key)
                out.writeInt(if (equals) 1 else 0)
                out.writeString(storage)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConditionBool> {
                    override fun createFromParcel(parcel: Parcel) = ConditionBool(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ConditionBool?>(size)
                }
            }
        }

        /**
         * All three fields are strings. A mismatched read order here would not fail; it would
         * silently swap values between key, equals and storage.
         */
        data class ConditionString(
            val key: String,
            val equals: String,
            val storage: String
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(key)
                out.writeString(equals)
                out.writeString(storage)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConditionString> {
                    // Reads key, then the expected value, then storage, exactly as written.
                    override fun createFromParcel(parcel: Parcel) = ConditionString(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ConditionString?>(size)
                }
            }
        }

        /**
         * valueType is carried as a free-form string rather than an enum. Any text round-trips,
         * and nothing here checks it.
         */
        data class HasValue(
            val key: String,
            val valueType: String,
            val storage: String
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(key)
                out.writeString(valueType)
                out.writeString(storage)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<HasValue> {
                    override fun createFromParcel(parcel: Parcel) = HasValue(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<HasValue?>(size)
                }
            }
        }

        /**
         * The layout is key string, double, storage string, then the operation name. Example:
         * valueToCompare 2.5 with greater is written as the key, 2.5 as a double, the storage,
         * then the name of greater.
         */
        data class ConditionNumber(
            val key: String,
            val valueToCompare: Double,
            val storage: String,
            val compareOperation: CompareOperation
        ) : Parcelable {

            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(key)
                out.writeDouble(valueToCompare)
                out.writeString(storage)
                out.writeString(compareOperation.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ConditionNumber> {
                    // The double is read with readDouble between the two strings.
                    // CompareOperation.valueOf throws if the stored name is not one of the three
                    // constants.
                    override fun createFromParcel(parcel: Parcel) = ConditionNumber(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        CompareOperation.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ConditionNumber?>(size)
                }
            }
        }

        override fun describeContents() = 0
        /**
         * Same 0/1 framing as the fields of Condition. The nested ContextCondition then writes its
         * own four flags.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (condition == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                condition.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConditionContext> {
                // A flag of 0 produces ConditionContext(null) without reading further.
                override fun createFromParcel(parcel: Parcel) = ConditionContext(
                    if (parcel.readInt() == 0) null else ContextCondition.CREATOR.createFromParcel(
                        parcel
                    )
                )

                override fun newArray(size: Int) = arrayOfNulls<ConditionContext?>(size)
            }
        }
    }

    /**
     * Each child is a full Condition, so the children's blocks of flags and payloads follow one
     * another with no separator. Only the leading count tells the reader where the list ends. An
     * empty list writes just 0.
     */
    data class AllTrue(val conditions: List<Condition>) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(conditions.size)
            conditions.forEach {
                it.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllTrue> {
                // Recurses into Condition.CREATOR once per child, so deeply nested trees are read
                // with matching call depth.
                override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { size ->
                    AllTrue(ArrayList<Condition>(size).apply {
                        repeat(size) {
                            add(Condition.CREATOR.createFromParcel(parcel))
                        }
                    })
                }

                override fun newArray(size: Int) = arrayOfNulls<AllTrue?>(size)
            }
        }
    }

    /**
     * Has the same layout as AllTrue. The two are told apart only by which Condition slot they
     * occupy, since their contents are identical in form.
     */
    data class OneOffIsTrue(val conditions: List<Condition>) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(conditions.size)
            conditions.forEach {
                it.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OneOffIsTrue> {
                override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { size ->
                    OneOffIsTrue(ArrayList<Condition>(size).apply {
                        repeat(size) {
                            add(Condition.CREATOR.createFromParcel(parcel))
                        }
                    })
                }

                override fun newArray(size: Int) = arrayOfNulls<OneOffIsTrue?>(size)
            }
        }
    }

    /**
     * Writes the wrapped Condition directly, with no count or flag, because the field cannot be
     * null. Presence is signalled only by the flag in the outer Condition.
     */
    data class NotTrue(val condition: Condition) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            condition.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotTrue> {
                // Reads one full nested Condition, which itself may contain further NotTrue parts.
                override fun createFromParcel(parcel: Parcel) =
                    NotTrue(Condition.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<NotTrue?>(size)
            }
        }
    }

    /**
     * An id string followed by the scheduled state, read back in the same order.
     */
    data class Notification(val id: String, val isScheduled: Boolean) : Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(if (isScheduled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Notification> {
                override fun createFromParcel(parcel: Parcel) =
                    Notification(parcel.readString()!!, parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Notification?>(size)
            }
        }
    }

    /**
     * value is written as a plain int and operation as a free-form string. Nothing here interprets
     * or validates either one.
     */
    data class DaysAfterRegistration(val value: Int, val operation: String) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(value)
            out.writeString(operation)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DaysAfterRegistration> {
                override fun createFromParcel(parcel: Parcel) =
                    DaysAfterRegistration(parcel.readInt(), parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<DaysAfterRegistration?>(size)
            }
        }
    }

    /**
     * Uses the platform string-list helpers, which write the element count and then each string.
     * createStringArrayList rebuilds an ArrayList from that.
     */
    data class CircadianPhases(val value: List<String>) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CircadianPhases> {
                // The cast narrows the platform's nullable ArrayList result to the non-null List
                // the constructor expects.
                override fun createFromParcel(parcel: Parcel) =
                    CircadianPhases(parcel.createStringArrayList() as List<String>)
                override fun newArray(size: Int) = arrayOfNulls<CircadianPhases?>(size)
            }
        }
    }

    /**
     * A single string, read back with !!.
     */
    data class LicensePeriod(val period: String) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(period)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LicensePeriod> {
                override fun createFromParcel(parcel: Parcel) =
                    LicensePeriod(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<LicensePeriod?>(size)
            }
        }
    }

    /**
     * Used for both licenseStore and licensePreviousStore. The parcel distinguishes the two only
     * by position, so their order in writeToParcel and CREATOR must stay the same.
     */
    data class LicenseStore(val store: String) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(store)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LicenseStore> {
                override fun createFromParcel(parcel: Parcel) =
                    LicenseStore(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<LicenseStore?>(size)
            }
        }
    }

    /**
     * Carries only a key string, read back with !!.
     */
    data class FromContext(val key: String) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(key) }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FromContext> {
                override fun createFromParcel(parcel: Parcel) = FromContext(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<FromContext?>(size)
            }
        }
    }

    override fun describeContents() = 0
    /**
     * Writes a 0/1 flag and then the payload for each of the twenty-two fields, in constructor
     * order. Example: Condition(isAuthorized = IsAuthorized(true)) writes 0, 0, 0, 1, 1, then
     * eighteen 0 flags, which is 23 ints in all.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (timeOfDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            timeOfDay.writeToParcel(out, flags)
        }

        if (dayOfWeek == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dayOfWeek.writeToParcel(out, flags)
        }
        if (permission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            permission.writeToParcel(out, flags)
        }
        if (isAuthorized == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isAuthorized.writeToParcel(out, flags)
        }
        if (supportedSystems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            supportedSystems.writeToParcel(out, flags)
        }
        if (talraDorPassed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            talraDorPassed.writeToParcel(out, flags)
        }
        if (isOnboardingPassed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isOnboardingPassed.writeToParcel(out, flags)
        }
        if (isSubscribed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isSubscribed.writeToParcel(out, flags)
        }
        if (accessoryDeviceState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accessoryDeviceState.writeToParcel(out, flags)
        }

        // context writes its own inner flag, so a present context always adds at least two ints:
        // this 1 and the ConditionContext flag.
        if (context == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            context.writeToParcel(out, flags)
        }

        // The composite slots recurse. Example: notTrue holding a Condition with only isSubscribed
        // false writes twelve 0 flags, then 1, then a nested block of 23 ints (its eighth flag 1
        // followed by payload 0), then nine more 0 flags for the outer fields after notTrue.
        if (allTrue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            allTrue.writeToParcel(out, flags)
        }
        if (oneOfIsTrue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            oneOfIsTrue.writeToParcel(out, flags)
        }
        if (notTrue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notTrue.writeToParcel(out, flags)
        }
        if (notification == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notification.writeToParcel(out, flags)
        }
        if (daysAfterRegistration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            daysAfterRegistration.writeToParcel(out, flags)
        }
        if (circadianPhases == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            circadianPhases.writeToParcel(out, flags)
        }
        if (isEligibleForIntroductoryOffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isEligibleForIntroductoryOffer.writeToParcel(out, flags)
        }

        if (licensePeriod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            licensePeriod.writeToParcel(out, flags)
        }

        // licenseStore and licensePreviousStore share the LicenseStore type. Writing them in the
        // same order the reader expects keeps them from trading places.
        if (licenseStore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            licenseStore.writeToParcel(out, flags)
        }

        if (licensePreviousStore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            licensePreviousStore.writeToParcel(out, flags)
        }

        if (isMultipleSubscriptionsIsActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isMultipleSubscriptionsIsActive.writeToParcel(out, flags)
        }

        if (fromContext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fromContext.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = object : Parcelable.Creator<Condition> {
            // Arguments are evaluated left to right, so each readInt flag is consumed immediately
            // before its field's payload. A 0 flag skips that part's creator entirely. The two
            // LicenseStore reads fill licenseStore first and licensePreviousStore second.
            override fun createFromParcel(parcel: Parcel) = Condition(
                if (parcel.readInt() == 0) null else TimeOfDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DayOfWeek.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Permission.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IsAuthorized.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SupportedSystems.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else TalraDorPassed.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else OnboardingPassed.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else IsSubscribed.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AccessoryDeviceState.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ConditionContext.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else AllTrue.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OneOffIsTrue.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NotTrue.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DaysAfterRegistration.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CircadianPhases.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else IsEligibleForIntroductoryOffer.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else LicensePeriod.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else LicenseStore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LicenseStore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IsMultipleSubscriptionsIsActive.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else FromContext.CREATOR.createFromParcel(parcel),
            )

            // Supplies typed arrays of Condition for the framework, with every slot starting as
            // null.
            override fun newArray(size: Int) = arrayOfNulls<Condition?>(size)
        }
    }
}
