// Stand-in for the headset SDK's connection callback: what a session reports about its link.
// The app implements the first four; the session's dispatcher calls them under the other names.
package callbacks

import model.ConnectFailure
import model.ConnectSource
import model.ErrorCode

interface ConnectionCallback {
    fun onConnected()
    fun onDisconnected(disconnectReason: ConnectSource)
    fun onCommunicationError(communicationError: ErrorCode)
    fun onConnectFailed(connectionError: ConnectFailure)

    fun onConnectError(source: ConnectSource) = onDisconnected(source)
    fun onFailure(failure: ConnectFailure) = onConnectFailed(failure)
    fun onNotifyError(code: ErrorCode) = onCommunicationError(code)
    fun onError(code: ErrorCode) = onCommunicationError(code)
}
