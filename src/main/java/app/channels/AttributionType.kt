/*
 * Enumerates attribution outcomes with a predicate per state and a case-insensitive name lookup;
 * isAttributed holds only for DIRECT or INDIRECT.
 */
package app.channels

enum class AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    val isAttributed: Boolean
        get() = isDirect() || isIndirect()

    fun isDirect() = this == DIRECT

    fun isDisabled() = this == DISABLED

    fun isIndirect() = this == INDIRECT

    fun isUnattributed() = this == UNATTRIBUTED

    companion object {
        /**
         * A null or unmatched name, such as "none", yields UNATTRIBUTED rather than failing.
         */
        fun fromValue(value: String?): AttributionType {
            if (value != null)
                for (i in values().size - 1 downTo 0) {
                    val constant = values()[i]
                    if (constant.name.equals(value, true))
                        return constant
                }

            return UNATTRIBUTED
        }
    }
}
