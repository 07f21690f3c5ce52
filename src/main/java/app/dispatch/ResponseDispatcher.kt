/*
 * Turns parsed response packets and connection messages into calls on a result or connection
 * callback. Each packet handler runs parse() on its model, reads the id and data fields, and most
 * report RESPONSE_ERROR when parsing fails or a required field is null. The field holding the id
 * is then checked through ClientIdHolder, so an id must have been stored first; a mismatch ends
 * the handler with no callback at all. Only after that check are missing data fields reported as
 * NOTIFY_DATA_INVALID; otherwise the matching success callback receives the extracted value. With
 * a null callback, parse() still runs but nothing is reported.
 */
package app.dispatch

import android.os.Message
import app.dispatch.ClientIdHolder.isValidClientId
import callbacks.ConnectionCallback
import callbacks.ResultCallback
import message.packet.BooleanPairPacket
import message.packet.CommandPacket
import message.packet.ValueWrapperPacket as DescriptorPacket
import message.packet.ExtendedLengthPacket
import message.packet.ExtendedModePacket
import message.packet.FlagPacket
import message.packet.LengthPrefixedPacket
import message.packet.ModePacket
import message.packet.NamePacket
import message.packet.PayloadPacket
import message.packet.RawPayloadPacket
import message.packet.ShortPacket
import message.packet.ToggleStatePacket
import message.packet.ValuePacket
import model.ConnectFailure.CONNECT_FAIL
import model.ConnectFailure.CONNECT_TIMEOUT
import model.ConnectFailure.DISCOVER_SERVICE_ERROR
import model.ConnectFailure.MTU_REQUEST_ERROR
import model.ConnectSource.CLIENT
import model.ConnectSource.GATT
import model.ErrorCode.COMMAND_SEND_FAILED
import model.ErrorCode.NOTIFY_DATA_INVALID
import model.ErrorCode.RESPONSE_ERROR
import records.CodedRecord
import records.LengthPrefixedRecord
import records.MtuRecord
import records.PairRecord
import records.ParsedRecord
import records.StatusRecord
import records.TimestampRecord
import records.TwoPartRecord

object ResponseDispatcher {
    // ---------- Ack ----------
    fun handleAck(callback: ResultCallback?, dataModel: CommandPacket) {
        // Fields are read only after parse() has run, and the parse result is checked together
        // with the id rather than on its own.
        val isParseOk = dataModel.parse()
        val clientId = dataModel.firstPayload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        // A packet for another client is dropped silently: no onError is sent, so the caller sees
        // neither success nor failure for it.
        if (!isValidClientId(clientId)) return

        callback?.onSuccess()
    }

    // ---------- Notify 数据 ----------
    fun handleNotifyData(callback: ResultCallback?, dataModel: TwoPartRecord) {
        val isParseOk = dataModel.parse()
        val data = dataModel.firstPart
        val clientId = dataModel.secondPart

        // firstPart may still be null here; only a failed parse or a null id counts as a malformed
        // response at this stage.
        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // Because the id check comes first, a foreign packet with no data is dropped rather than
        // reported as NOTIFY_DATA_INVALID.
        if (data == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        callback?.onData(data)
    }

    // ---------- 名称 ----------
    fun handleStringResponse(callback: ResultCallback?, dataModel: NamePacket) {
        val isParseOk = dataModel.parse()
        val name = dataModel.name
        val clientId = dataModel.payload

        // Unlike the notify handlers, a missing name is folded into RESPONSE_ERROR instead of
        // NOTIFY_DATA_INVALID.
        if (!isParseOk || name == null || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        callback?.onName(name)
    }

    fun handleCharacteristicRead(callback: ResultCallback?, dataModel: ValuePacket) {
        val isParseOk = dataModel.parse()
        val data = dataModel.value
        // rawValue is the field compared as the client id, while value is what reaches
        // onCharacteristic.
        val clientId = dataModel.rawValue

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        if (data == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        callback?.onCharacteristic(data)
    }

    /**
     * Same flow as handleCharacteristicRead but reads header as the id, so both paths end in
     * onCharacteristic with their data.
     */
    fun handleCharacteristicNotify(callback: ResultCallback?, dataModel: TimestampRecord) {
        val isParseOk = dataModel.parse()
        val data = dataModel.value
        val clientId = dataModel.header

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        if (data == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        callback?.onCharacteristic(data)
    }

    fun handleDescriptorRead(callback: ResultCallback?, dataModel: ShortPacket) {
        val isParseOk = dataModel.parse()
        val clientId = dataModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // Success carries no payload; it only reports that the response parsed and matched this
        // client.
        callback?.onComplete()
    }

    fun handleCharacteristicWrite(callback: ResultCallback?, dataModel: PairRecord) {
        val isParseOk = dataModel.parse()
        val uuidBytes = dataModel.header
        val dataBytes = dataModel.body

        // header is the field checked as the client id and body is what onCharacteristicWrite
        // receives; both must be non-null before the id check.
        if (!isParseOk || uuidBytes == null || dataBytes == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(uuidBytes)) return

        callback?.onCharacteristicWrite(dataBytes)
    }

    fun handleDescriptorWrite(callback: ResultCallback?, dataModel: FlagPacket) {
        val isParseOk = dataModel.parse()
        val clientId = dataModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // isEnabled() is evaluated only after parsing and the id check have passed.
        callback?.onFlag(dataModel.isEnabled())
    }

    fun handleReadRssi(callback: ResultCallback?, dataModel: ToggleStatePacket) {
        val isParseOk = dataModel.parse()
        val clientId = dataModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // Same shape as handleDescriptorWrite, but the boolean goes to onRead.
        callback?.onRead(dataModel.isEnabled())
    }

    fun handleServiceRead(callback: ResultCallback?, dataModel: ModePacket) {
        val isParseOk = dataModel.parse()
        val value = dataModel.mode
        val clientId = dataModel.payload

        // mode is required up front, so a null mode reports RESPONSE_ERROR, not
        // NOTIFY_DATA_INVALID.
        if (!isParseOk || value == null || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        callback?.onCharacteristicInfo(value)
    }

    fun handleChunkedWrite(callback: ResultCallback?, dataModel: LengthPrefixedRecord) {
        val isParseOk = dataModel.parse()
        val uuidBytes = dataModel.header
        val clientId = dataModel.body

        if (!isParseOk || uuidBytes == null || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        // Here body is the id and header is the chunk passed to onChunk, the reverse of the layout
        // in handleCharacteristicWrite.
        if (!isValidClientId(clientId)) return

        callback?.onChunk(uuidBytes)
    }

    fun handleConnectionRead(callback: ResultCallback?, dataModel: DescriptorPacket) {
        val isParseOk = dataModel.parse()
        val data = dataModel.mode
        val clientId = dataModel.header

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        if (data == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        // onDescriptor is shared with handleNotifyDescriptor; this path takes mode as the data and
        // header as the id.
        callback?.onDescriptor(data)
    }

    fun handleNotifyDescriptor(callback: ResultCallback?, dataModel: ParsedRecord) {
        val isParseOk = dataModel.parse()
        val data = dataModel.value
        val clientId = dataModel.header

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        if (data == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        callback?.onDescriptor(data)
    }

    fun handleNotifyService(callback: ResultCallback?, dataModel: CodedRecord) {
        val isParseOk = dataModel.parse()
        val data = dataModel.code
        val clientId = dataModel.header

        // This handler reports NOTIFY_DATA_INVALID for every early failure, a failed parse
        // included, where the others use RESPONSE_ERROR for that case.
        if (!isParseOk || data == null || clientId == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        if (!isValidClientId(clientId)) return

        callback?.onService(data)
    }

    fun handleMessage(callback: ConnectionCallback?, message: Message) {
        // Only arg1 is read; codes not listed fall through the when with no callback. For example,
        // an arg1 of 3 reports onConnectError(GATT), the same as 2, while 4 produces nothing.
        when (message.arg1) {
            -12 -> callback?.onNotifyError(NOTIFY_DATA_INVALID)
            0 -> callback?.onConnected()
            1 -> callback?.onConnectError(CLIENT)
            2, 3 -> callback?.onConnectError(GATT)
            101 -> callback?.onFailure(CONNECT_TIMEOUT)
            -10 -> callback?.onNotifyError(COMMAND_SEND_FAILED)
            -5 -> callback?.onFailure(DISCOVER_SERVICE_ERROR)
            -4 -> callback?.onFailure(MTU_REQUEST_ERROR)
            // These six codes all collapse into CONNECT_FAIL, so the callback cannot tell which of
            // them was received.
            133, 102, -9, -8, -7, -6 -> callback?.onFailure(CONNECT_FAIL)
        }
    }

    fun handleNotifyMtu(callback: ResultCallback?, dataModel: MtuRecord) {
        val isParseOk = dataModel.parse()
        val uuidBytes = dataModel.header
        val serviceUuidBytes = dataModel.body

        // body, not header, is checked as the client id; header is the value handed to
        // onMtuNotify.
        if (!isParseOk || uuidBytes == null || serviceUuidBytes == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(serviceUuidBytes)) return

        callback?.onMtuNotify(uuidBytes)
    }

    fun handleMtu(callback: ResultCallback?, dataModel: LengthPrefixedPacket) {
        val isParseOk = dataModel.parse()
        val uuidBytes = dataModel.header
        val serviceUuidBytes = dataModel.body

        // Same layout as handleNotifyMtu: body is the id and header goes to onMtu.
        if (!isParseOk || uuidBytes == null || serviceUuidBytes == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(serviceUuidBytes)) return

        callback?.onMtu(uuidBytes)
    }

    fun handlePhy(callback: ResultCallback?, dataModel: ExtendedLengthPacket) {
        val isParseOk = dataModel.parse()
        val uuidBytes = dataModel.header
        val serviceUuidBytes = dataModel.body

        // Same layout again: body is the id and header goes to onPhy.
        if (!isParseOk || uuidBytes == null || serviceUuidBytes == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(serviceUuidBytes)) return

        callback?.onPhy(uuidBytes)
    }

    fun handleDisconnect(callback: ResultCallback?, dataModel: PayloadPacket) {
        val isParseOk = dataModel.parse()
        val clientId = dataModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        // onDisconnect fires only for the stored id or the wildcard, so disconnect responses
        // carrying other ids are ignored.
        if (!isValidClientId(clientId)) return

        callback?.onDisconnect()
    }

    fun handleServiceDiscovery(callback: ResultCallback?, dataModel: ExtendedModePacket) {
        val isParseOk = dataModel.parse()
        val data = dataModel.mode
        val clientId = dataModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        if (data == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        // extendedMode is read straight from the model with no null check of its own, while mode
        // must be non-null to get here.
        callback?.onExtendedCharacteristicInfo(dataModel.extendedMode, data)
    }

    fun handleNotifyConnection(callback: ResultCallback?, dataModel: StatusRecord) {
        val isParseOk = dataModel.parse()
        val characteristic = dataModel.payload
        val descriptor = dataModel.mode
        val clientId = dataModel.header

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // Both fields must be present; the callback receives mode first and payload second.
        if (characteristic == null || descriptor == null) {
            callback?.onError(NOTIFY_DATA_INVALID)
            return
        }

        callback?.onDescriptorInfo(descriptor, characteristic)
    }

    fun handleSetting(
        callback: ResultCallback?, dataSettingModel: BooleanPairPacket
    ) {
        val isParseOk = dataSettingModel.parse()
        val clientId = dataSettingModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // settingFlag() is read only after the id check has passed.
        callback?.onSetting(dataSettingModel.settingFlag())
    }

    fun handleClearCache(callback: ResultCallback?, dataModel: RawPayloadPacket) {
        val isParseOk = dataModel.parse()
        val clientId = dataModel.payload

        if (!isParseOk || clientId == null) {
            callback?.onError(RESPONSE_ERROR)
            return
        }

        if (!isValidClientId(clientId)) return

        // onClearCache takes no arguments; the packet only has to parse and carry a matching id.
        callback?.onClearCache()
    }
}
