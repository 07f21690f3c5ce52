/*
 * Two paired hooks, begin then end, for work tied to the foreground.
 */
package app.maintenance

/** Told when the app comes to the foreground (begin) and when it leaves it (end). */
interface HomeComponent {
    fun beginMaintenance()
    fun endMaintenance()
}
