/*
 * Posts the JSON body and response handler to the "outcomes/measure" path through the inherited
 * client.
 */
package app.outcome

import com.onesignal.s1_2
import com.onesignal.u1_2
import org.json.JSONObject

class OutcomeMeasureRequest(client: s1_2): OutcomeRequest(client) {

    override fun send(jsonObject: JSONObject, responseHandler: u1_2) {
        client.a(
                "outcomes/measure",
                jsonObject,
                responseHandler)
    }
}
