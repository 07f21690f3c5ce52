/*
 * Reports whether a string parses as a JSON object; empty text or any parse exception yields
 * false.
 */
package json

import org.json.JSONObject

class JsonHelper(){
    companion object{
        fun isValidJson(jsonString: String):Boolean{
            if(jsonString.isEmpty()){
                return false
            }
            try {
                JSONObject(jsonString)
            } catch (ex: Exception) {
                return false
            }
            return true
        }
    }
}
