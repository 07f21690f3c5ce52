package attribute

/** A characteristic as the headset sends it: two two-byte parts and a four-byte value. */
class Characteristic(val first: ByteArray, val second: ByteArray, val value: ByteArray)

/** A descriptor as the headset sends it: its bytes. */
class Descriptor(val bytes: ByteArray)
