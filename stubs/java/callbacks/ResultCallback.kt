// Stand-in for the headset SDK's result callback: what a session delivers from the headset.
// Every member has an empty default, so a listener overrides only what it wants; the app takes
// the headset's app-linkage commands, which arrive as notify data.
package callbacks

import attribute.Characteristic
import attribute.Descriptor
import info.CharacteristicInfo
import info.DescriptorInfo
import model.ErrorCode

interface ResultCallback {
    fun onLinkageCommand(command: ByteArray) {}

    fun onData(data: ByteArray) = onLinkageCommand(data)
    fun onError(code: ErrorCode) {}
    fun onSuccess() {}
    fun onName(name: String) {}
    fun onCharacteristic(characteristic: Characteristic) {}
    fun onCharacteristicWrite(data: ByteArray) {}
    fun onCharacteristicInfo(info: CharacteristicInfo) {}
    fun onExtendedCharacteristicInfo(descriptorInfo: DescriptorInfo?, info: CharacteristicInfo) {}
    fun onDescriptor(descriptor: Descriptor) {}
    fun onDescriptorInfo(descriptorInfo: DescriptorInfo, info: CharacteristicInfo) {}
    fun onService(code: Int) {}
    fun onChunk(data: ByteArray) {}
    fun onMtuNotify(data: ByteArray) {}
    fun onMtu(data: ByteArray) {}
    fun onPhy(data: ByteArray) {}
    fun onFlag(enabled: Boolean) {}
    fun onRead(enabled: Boolean) {}
    fun onSetting(enabled: Boolean) {}
    fun onComplete() {}
    fun onDisconnect() {}
    fun onClearCache() {}
}
