/*
 * Contract of a lock flag that blocks screen input while it is set.
 */
package app.blocking

/** Blocks the screen's input while locked (e.g. during a request). */
interface Blocker {
    var locked: Boolean
}
