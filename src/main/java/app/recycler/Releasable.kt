/*
 * Implementers free whatever their holder keeps in release().
 */
package app.recycler

/**
 * A view holder that frees what it holds when the RecyclerView recycles it.
 */
interface Releasable {
    fun release()
}
