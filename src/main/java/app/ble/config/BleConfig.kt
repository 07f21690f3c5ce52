/*
 * Holds the MTU to request, together with its valid range.
 */
package app.ble.config

/** The MTU the link asks for once connected; valid within BLE's 23 to Android's 517 bytes. */
class BleConfig(val mtu: Int = 517) {
    /**
     * Both ends count: 23 and 517 are valid, 22 and 518 are not, and the default 517 passes.
     */
    val isValid: Boolean
        get() = mtu in 23..517
}
