/*
 * Keeps flags, numbers and strings in concurrent maps by name; ConcurrentHashMap rejects null keys
 * and null values.
 */
package app.screen

import java.util.concurrent.ConcurrentHashMap

/** The values a backend flow keeps while it runs, by name. */
interface PacificService {
    val flags: ConcurrentHashMap<String, Boolean>
    val numbers: ConcurrentHashMap<String, Double>
    val strings: ConcurrentHashMap<String, String>
}
