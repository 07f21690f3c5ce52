/*
 * Adds an extension on ScannerHost that ignores its receiver and returns
 * RemoteConfigStore.getInstance().
 */
package app.ble.ext

import config.RemoteConfigStore
import host.ScannerHost

internal fun ScannerHost.defaultScanner(): RemoteConfigStore = RemoteConfigStore.getInstance()
