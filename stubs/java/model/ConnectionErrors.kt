// Stand-in for the headset SDK's connection status enums: why a link failed, which side ended
// it, and what went wrong while talking over it. Only the constants the app names.
package model

enum class ConnectFailure {
    CONNECT_FAIL,
    CONNECT_TIMEOUT,
    DISCOVER_SERVICE_ERROR,
    MTU_REQUEST_ERROR
}

enum class ConnectSource {
    CLIENT,
    GATT
}

enum class ErrorCode {
    COMMAND_SEND_FAILED,
    NOTIFY_DATA_INVALID,
    RESPONSE_ERROR,
    RESPONSE_TIMEOUT
}
