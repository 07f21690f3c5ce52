/*
 * Converts auth and licence values to name strings and maps a ServerEvent onto the API's event
 * parameters.
 */
package analytics.events

import app.event.ServerEvent
import com.midadex.midadex.models.AuthType
import com.midadex.midadex.models.LicenseState
import io.swagger.client.model.ParamsEvent as ParamsV4Event

internal fun AuthType.authTypeName(): String {
    return name
}

internal fun LicenseState.licenceStateName(): String {
    return type.name
}

/**
 * createdAt goes out divided by 1000, so 1500 ms becomes 1.5.
 */
internal fun ServerEvent.toParamsEvent(): ParamsV4Event {
    return ParamsV4Event()
        .id(this.id)
        .name(this.name)
        .value(this.value)
        .createdAt(this.createdAt / 1000)
        .meta(this.meta)
}
