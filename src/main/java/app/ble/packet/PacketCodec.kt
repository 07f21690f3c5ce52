/*
 * Builds the link's Messages and their Bundles. Messages come from Message.obtain's recycled pool,
 * and the data variant attaches a Bundle as obj.
 */
package app.ble.packet

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Message
import java.util.UUID

/**
 * The link's messages: what names the sender (100 GATT, 101 BleController), arg1 the event and
 * obj an optional Bundle under the keys the receivers read.
 */
object PacketCodec {
    fun createMessage(what: Int, event: Int): Message = Message.obtain().also {
        it.what = what
        it.arg1 = event
    }

    fun createMessageWithData(what: Int, event: Int, data: Bundle): Message =
        createMessage(what, event).also { it.obj = data }

    /**
     * Each bundle holds one entry: a device as a Parcelable, raw bytes, or a UUID as a
     * Serializable.
     */
    fun deviceBundle(device: BluetoothDevice) = Bundle().apply { putParcelable("bundle_bluetooth_device_key", device) }

    fun bytesBundle(value: ByteArray) = Bundle().apply { putByteArray("bundle_raw_data_key", value) }

    fun uuidBundle(uuid: UUID) = Bundle().apply { putSerializable("bundle_characters_uuid_key", uuid) }

    // The names BleController calls
    fun encodeEvent(what: Int, event: Int) = createMessage(what, event)

    fun wrapPayload(data: ByteArray) = bytesBundle(data)

    fun encodeEventWithPayload(what: Int, event: Int, payload: Bundle) = createMessageWithData(what, event, payload)
}
