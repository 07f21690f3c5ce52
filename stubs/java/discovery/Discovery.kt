// Stand-in for the headset SDK's discovery enums: the state a found headset advertises, and why
// a scan ended without one. Only the constants the app names, and the one this stand-in reports.
package discovery

enum class DeviceState {
    CONNECTABLE,
    CONNECTABLE_CALIBRATION_NOT_COMPLETED,
    NOT_CONNECTABLE_SOUND_AR_OFF,
    NOT_CONNECTABLE_UNSUPPORTED_SIDE,
    NOT_CONNECTABLE_UNSUPPORTED
}

enum class DiscoverErrorType {
    BLUETOOTH_DISABLED,
    DEVICE_NOT_FOUND
}
