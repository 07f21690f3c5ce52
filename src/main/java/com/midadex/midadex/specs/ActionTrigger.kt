/*
 * Parcels a trigger type with its list of actions and an optional list of conditions, using a
 * fixed layout. The layout is the type, the action count and each action, then a flag of 0 or 1,
 * and when the flag is 1 the condition count and each condition. createFromParcel reads the same
 * fields in the same order. For example, two actions with null conditions write: type, 2, action,
 * action, 0.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActionTrigger(
    val type: TriggerType,
    val actions: MutableList<Action>,
    val conditions: MutableList<Condition>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is written inline, with no class name, so reading must call TriggerType.CREATOR
        // directly at the same position.
        type.writeToParcel(parcel, flags)

        parcel.writeInt(actions.size)
        actions.forEach { it.writeToParcel(parcel, flags) }
        // The flag keeps null apart from empty. An empty list writes 1 then 0 and reads back as an
        // empty list, while null writes only 0.
        if (conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditions.size)
            conditions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionTrigger> {
        override fun createFromParcel(parcel: Parcel): ActionTrigger {
            val type = TriggerType.CREATOR.createFromParcel(parcel)

            // Read-back lists are always ArrayLists, whatever MutableList type was written.
            val actions = ArrayList<Action>()
            repeat(parcel.readInt()) {
                actions.add(Action.createFromParcel(parcel))
            }

            var conditions: ArrayList<Condition>? = null
            // Any nonzero flag counts as present. The value of the when is discarded, and
            // conditions is set inside the branch.
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    conditions = ArrayList<Condition>()
                    repeat(parcel.readInt()) {
                        conditions.add(Condition.CREATOR.createFromParcel(parcel))
                    }
                    conditions
                }
            }

            return ActionTrigger(type, actions, conditions)
        }

        override fun newArray(size: Int): Array<ActionTrigger?> = arrayOfNulls(size)
    }
}
