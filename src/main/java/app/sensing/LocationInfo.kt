/*
 * Holds an optional country, region and city, each defaulting to null.
 */
package app.sensing

data class LocationInfo(val country: String? = null,
                        val region: String? = null,
                        val city: String? = null)
