/*
 * Names the user and context properties attached to analytics. Each constant carries the exact key
 * string that getId returns.
 */
package analytics.events;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventProperty {
    appVersion("app_version"),
    appId("app_id"),
    platform("platform"),
    licenseState("license_state"),
    eventSchemaVersion("event_schema_version"),
    authType("auth_type"),
    isBeta("is_beta"),
    enviroment("enviroment"),
    clientTz("client_tz"),
    sessionId("session_id"),
    language("language"),
    startVersion("start_version"),
    /**
     * Keys are sent exactly as written here, including this one and enviroment. Changing a string
     * changes the key the data is stored under, even if the constant name stays the same.
     */
    audioSessionId("audios_ession_id"),
    deviceType("device_type"),
    deviceId("device_id"),
    deviceManufacturer("device_manufacturer"),
    osName("os_name"),
    osVersion("os_version"),
    country("country"),
    region("region"),
    city("city"),
    isBackground("is_background"),
    store("store");

    /**
     * Built once at class load from values(), so getEntries always returns this same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;

    EventProperty(String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries<EventProperty> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
