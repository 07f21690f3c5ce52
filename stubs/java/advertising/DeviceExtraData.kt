// Stand-in for the headset SDK's advertisement data of a found headset: only its state.
package advertising

import discovery.DeviceState

class DeviceExtraData(private val state: DeviceState) {
    fun deviceState(): DeviceState = state
}
