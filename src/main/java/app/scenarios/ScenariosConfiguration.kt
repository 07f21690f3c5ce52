/*
 * Holds scenario configurations keyed by string, with data-class value equality.
 */
package app.scenarios

data class ScenariosConfiguration(val data: Map<String, ScenarioConfiguration>)
