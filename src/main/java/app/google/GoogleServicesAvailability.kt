/*
 * Holds two nullable feature flags that Gson fills from a JSON config under the serialized key
 * names, and compares, hashes and prints instances by both flags. A null flag means the key was
 * absent or null in the JSON, and callers pick the default.
 */
package app.google

import com.google.gson.annotations.SerializedName

class GoogleServicesAvailability {
    fun getGoogleFitStepsEnabled(): Boolean? {
        return googleFitStepsEnabled
    }

    fun getLoginEnabled(): Boolean? {
        return loginEnabled
    }

    /**
     * Gson sets these private fields by reflection and the class has no setters, so the getters
     * return what the JSON held.
     */
    @SerializedName("isGoogleFitStepsEnabled")
    private var googleFitStepsEnabled: Boolean? = null
    @SerializedName("isGoogleLoginEnabled")
    private var loginEnabled: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleServicesAvailability) return false

        if (googleFitStepsEnabled != other.googleFitStepsEnabled) return false
        if (loginEnabled != other.loginEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loginEnabled?.hashCode() ?: 0
        result = 31 * result + (googleFitStepsEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoogleServicesAvailability(isGoogleLoginEnabled=$loginEnabled, isGoogleFitStepsEnabled=$googleFitStepsEnabled)"
    }
}
