package viewmodel

/**
 * A class that stores additional information for creating new instances of ViewModel.
 *
 * An instance of it is passed into the [androidx.lifecycle.ViewModelProvider.Factory.create] method.
 */
abstract class CreationExtras {
    /**
     * Current map of data.
     */

    val map: MutableMap<Key<*>, Any> = mutableMapOf()

    /**
     * Returns a value associated with the given [key] or null if the key is not found.
     */

    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * A key for accessing data stored in a [CreationExtras].
     */

    interface Key<T>

    /**
     * An implementation of [CreationExtras] that has no data associated with keys.
     */

    object Empty : CreationExtras() {
        // Always returns null for every key. Entries added to map are never consulted here.
        override fun <T> get(key: Key<T>): T? = null
    }
}
