/*
 * Plain holder pairing a scenario id with an optional timestamp.
 */
package app.playback3

class ScenarioEntry(val scenarioId: String, val timestamp: Long?)
