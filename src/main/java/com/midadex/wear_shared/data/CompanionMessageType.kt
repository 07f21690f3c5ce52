package com.midadex.wear_shared.data

/**
 * Kinds of phone/watch messages. They travel by constant name (in the data path and in the JSON of
 * CompanionMessage), so the names are the protocol.
 */
enum class CompanionMessageType {
    MESSAGE_HR,
    MESSAGE_MODE,
    MESSAGE_MODES,
    MESSAGE_IS_PLAYING,
    MESSAGE_TITLE,
    MESSAGE_SUBSCRIPTION_ACTIVE,
    MESSAGE_MIN_SUPPORTED_WEAR_APP_VERSION,
    MESSAGE_SCENARIO_STATE,
    MESSAGE_ALARM_STATE,
    MESSAGE_TOGGLE,
    MESSAGE_OPEN_APP,
    MESSAGE_SYNC,
    MESSAGE_SCENARIO_CANCEL,
    MESSAGE_SCENARIO_START
}
