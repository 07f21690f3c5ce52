/*
 * Animation row: a resource id that is also its Item id, a height in dp, and a play flag.
 */
package app.catalogue

import app.recycler.Item

class AnimatedItem(val id2: Int, val size: Float, var playing: Boolean = true) : Item(id2.toString())
