package info

/** The headset's mode as its answers give it: byte 0 is normal, any other value interaction. */
enum class CharacteristicInfo {
    NORMAL,
    INTERACTION
}

/** A notification state: byte 0 is enabled, any other value disabled. */
enum class DescriptorInfo {
    ENABLED,
    DISABLED;

    companion object {
        fun of(byte: Byte) = if (byte.toInt() == 0) ENABLED else DISABLED
    }
}
