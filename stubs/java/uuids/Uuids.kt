// Stand-in for the headset SDK's UUIDs: the service a supported headset lists over SDP, and the
// GATT service, characteristics and descriptor of its BLE link. The SDK's values are not in the
// tree; these stand-in values are name-based UUIDs of each role, so no real headset matches them
// (only the descriptor is the standard client characteristic configuration, 0x2902).
package uuids

import java.util.UUID

private fun uuidOf(role: String): UUID = UUID.nameUUIDFromBytes("headset-sdk:$role".toByteArray())

object ServiceUuids {
    private val primary = uuidOf("sdp-service")

    fun primary(): UUID = primary
}

object BleUuids {
    val serviceUuid: UUID = uuidOf("gatt-service")
    /** The characteristic the bondable-mode command is written to; its write result is the ack. */
    val characteristicUuid: UUID = uuidOf("bond-characteristic")
    val ACK_UUID: UUID = characteristicUuid
}

open class UuidConfig(
    val serviceUuid: UUID = BleUuids.serviceUuid,
    val notifyUuid: UUID = uuidOf("notify-characteristic"),
    val readUuid: UUID = uuidOf("read-characteristic"),
    val writeUuid: UUID = uuidOf("write-characteristic")
) {
    companion object {
        val descriptorUuid: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
