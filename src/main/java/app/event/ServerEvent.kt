/*
 * Carries one event: an id, an optional name and value, a creation time and optional string
 * metadata.
 */
package app.event

data class ServerEvent(val id: String, val name: String?, val value: String?, val createdAt: Double, val meta: Map<String, String>?)
