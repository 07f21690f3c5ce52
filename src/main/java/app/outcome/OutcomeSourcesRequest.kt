/*
 * Works like the measure request, but sends the JSON body to the "outcomes/measure_sources" path.
 */
package app.outcome

import com.onesignal.s1_2
import com.onesignal.u1_2
import org.json.JSONObject

class OutcomeSourcesRequest(client: s1_2): OutcomeRequest(client) {

    override fun send(jsonObject: JSONObject, responseHandler: u1_2) {
        client.a("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
