package app.channels

enum class MessageChannel(val label: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun matches(otherName: String) = label == otherName

    override fun toString() = label

    companion object {
        /**
         * Returns the corresponding constant given the name.
         *
         * @param name
         * Name
         * @return Result or [NOTIFICATION], if none could be found
         */
        fun fromValue(name: String?): MessageChannel {
            // The match is case-sensitive and uses the label, not the constant name. For example,
            // "iam" matches but "IAM" does not.
            if (name != null) {
                var i = values().size - 1
                while (i >= 0) {
                    val feedback = values()[i]

                    if (feedback.matches(name)) {
                        return feedback
                    }

                    i--
                }
            }

            return NOTIFICATION
        }
    }
}
