package app.config

import uuids.UuidConfig

/** The headset link's UUIDs as the SDK gives them. */
class DefaultUuidConfig : UuidConfig()
