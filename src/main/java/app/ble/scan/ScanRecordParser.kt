/*
 * Decodes the manufacturer-specific advertisement data of one BLE ScanResult into a ParsedResult.
 * parseScanResult checks the two header bytes and the exact length, then walks a running index
 * across fixed-size fields. Flag bytes become sensor sets and connection states, and multi-byte
 * fields become uppercase hex strings. Call parseScanResult first: getParsedResult stays null
 * until a parse succeeds.
 */
package app.ble.scan

import android.bluetooth.le.ScanResult
import result.ParsedResult
import sensor.ConnectionState
import sensor.SensorType
import sensor.WearSensor

internal class ScanRecordParser(private val scanResult: ScanResult) {

	/**
	 * Set only by a parseScanResult call that returns true.
	 */
	private var parsedResult: ParsedResult? = null

	// 0 加速度識別 Flag index : 0(000 0001)
	private val accIndex = 0

	// 1 ジャイロ識別 Flag index : 1(000 0010)
	private val gyroIndex = 1

	// 2 地磁気識別　Flag index : 2(000 0100)
	private val magIndex = 2

	// 3 コンパス識別 Flag index : 3(0000 1000)
	private val compassIndex = 3

	// 装着判定 Flag index : 0(000 0001)
	private val wearIndex = 0

	// 接続状態コード
	private val connectableFlag: Byte = 0

	/**
	 * The codes compare as signed bytes, so -3 and -2 match the raw advertisement bytes 0xFD and
	 * 0xFE.
	 */
	private val connectableCalibrationCode = 1.toByte()

	private val notConnectableSoundOffCode = (-3).toByte()

	private val notConnectableUnsupportedSideCode = (-2).toByte()

	private val notConnectableUnsupportedCode = (-1).toByte()

	private val headerLength = 2

	// ヘッダを含むメーカー固有データの全長
	private val expectedLength = 17

	private val sensorFlagIndex = 1
	private val sensorFlagLength = 2

	private val accFlagIndex = 1
	private val gyroFlagIndex = 1

	private val addressLength = 2
	private val nameLength = 2

	private val magFlagIndex = 1
	private val compassFlagIndex = 1

	private val dataLength = 2
	private val tailLength = 2

	private val manufacturerPrefix = byteArrayOf(0x13, 0x00)
	private val manufacturerId = 0x012d
	private val versionOffset = 1

	fun parseScanResult(): Boolean {
		val bytes = scanResult.scanRecord?.manufacturerSpecificData?.get(manufacturerId)
			?: return false
		// This is checked before slicing so that reading the two-byte prefix cannot go out of
		// bounds.
		if (bytes.size < headerLength) return false
		val prefix = bytes.sliceArray(0..headerLength - versionOffset)
		if (!prefixMatches(manufacturerPrefix, prefix)) return false
		// An exact length of 17 keeps every fixed offset read below, up to index 16, in range.
		if (bytes.size != expectedLength) return false

		// Fields sit at bytes 2, 3-4, 5, 6, 7-8, 9-10, 11, 12, 13-14 and 15-16. Because each field
		// length is 1 or 2 and versionOffset is 1, a single byte is read at the current index, and
		// a slice end is start plus length minus one.
		var index = headerLength
		val sensorVersion = bytes[index + sensorFlagIndex - versionOffset]
		index += sensorFlagIndex
		val sensorDisplayBytes = bytes.sliceArray(index..index + sensorFlagLength - versionOffset)
		index += sensorFlagLength

		val sensorTypeFlag = bytes[index + accFlagIndex - versionOffset]
		index += accFlagIndex
		val wearFlag = bytes[index + gyroFlagIndex - versionOffset]
		index += gyroFlagIndex
		val addressBytes = bytes.sliceArray(index..index + addressLength - versionOffset)
		index += addressLength
		val nameBytes = bytes.sliceArray(index..index + nameLength - versionOffset)

		index += nameLength
		val connectState1 = bytes[index + magFlagIndex - versionOffset]
		index += magFlagIndex
		val connectState2 = bytes[index + compassFlagIndex - versionOffset]
		index += compassFlagIndex
		val dataBytes = bytes.sliceArray(index..index + dataLength - versionOffset)
		index += dataLength
		val countBytes = bytes.sliceArray(index..index + tailLength - versionOffset)

		parsedResult = ParsedResult(
			sensorVersion,
			sensorDisplayBytes.toHexString(),
			getSensorTypes(sensorTypeFlag),
			getWearSensors(wearFlag),
			addressBytes.toHexString(),
			nameBytes.toHexString(),
			getConnectionState(connectState1),
			getConnectionState(connectState2),
			dataBytes.toHexString(),
			countBytes.toHexString()
		)
		return true
	}

	fun getParsedResult(): ParsedResult? = parsedResult

	private fun getSensorTypes(flag: Byte): Set<SensorType> {
		val ret: MutableSet<SensorType> = mutableSetOf()
		for (i in 0..3) {
			// For example, flag 0x05 has bits 0 and 2 set, which gives ACC and MAG; bits above 3
			// are never examined.
			if ((flag.toInt() and (1 shl i)) > 0) {
				if (i == accIndex) {
					ret.add(SensorType.ACC)
				} else if (i == gyroIndex) {
					ret.add(SensorType.GYRO)
				} else if (i == magIndex) {
					ret.add(SensorType.MAG)
				} else if (i == compassIndex) {
					ret.add(SensorType.COMPASS)
				}
			}
		}
		return ret
	}

	private fun getWearSensors(flag: Byte): Set<WearSensor> {
		val ret: MutableSet<WearSensor> = mutableSetOf()
		for (i in 0..3) {
			if ((flag.toInt() and (1 shl i)) > 0) {
				// Only bit 0 produces WEAR; bits 1 to 3 add nothing.
				if (i == wearIndex) {
					ret.add(WearSensor.WEAR)
				}
			}
		}
		return ret
	}

	/**
	 * Any code other than 0, 1, -3 or -2, including -1, falls through to
	 * NOT_CONNECTABLE_UNSUPPORTED.
	 */
	private fun getConnectionState(flag: Byte): ConnectionState {
		return if (flag == connectableFlag) {
			ConnectionState.CONNECTABLE
		} else if (flag == connectableCalibrationCode) {
			ConnectionState.CONNECTABLE_CALIBRATION_NOT_COMPLETED
		} else if (flag == notConnectableSoundOffCode) {
			ConnectionState.NOT_CONNECTABLE_SOUND_AR_OFF
		} else if (flag == notConnectableUnsupportedSideCode) {
			ConnectionState.NOT_CONNECTABLE_UNSUPPORTED_SIDE
		} else {
			ConnectionState.NOT_CONNECTABLE_UNSUPPORTED
		}
	}

	private fun ByteArray?.toHexString(): String {
		return if (this != null) {
			val sb = StringBuffer()
			// %02X prints a negative byte as its unsigned value, so byteArrayOf(0x0A, -1) becomes
			// "0AFF".
			this.forEach { sb.append(String.format("%02X", it)) }
			sb.toString()
		} else {
			""
		}
	}

	private fun prefixMatches(expected: ByteArray, actual: ByteArray): Boolean {
		// The loop runs over actual's indices, so expected must be at least as long; here both
		// arrays are two bytes.
		for (i in actual.indices) {
			if (expected[i] != actual[i]) return false
		}
		return true
	}
}
