// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served on
// Maven Central). The database lives in memory in this process: values written at a path are kept,
// a listener hears the value at its path at once and again whenever it or anything below it
// changes, and ".info/connected" follows goOnline/goOffline. Only the members the app calls.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties

/** Placeholders the database fills in when they are written. */
object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")

    @JvmStatic
    fun increment(delta: Long): Any = mapOf(".sv" to mapOf("increment" to delta))
}

class DatabaseException(message: String) : RuntimeException(message)

class DatabaseError internal constructor(private val message: String) {
    fun toException() = DatabaseException(message)
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

/** Names a generic type for getValue, as an anonymous subclass: object : GenericTypeIndicator<T>(). */
abstract class GenericTypeIndicator<T>

private val gson = Gson()

private fun <T> convert(value: Any?, type: Type): T? =
    if (value == null) null else gson.fromJson<T>(gson.toJsonTree(value), type)

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    fun <T> getValue(type: Class<T>): T? = convert(value, type)

    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? =
        convert(value, (indicator.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
}

open class Query internal constructor(internal val database: FirebaseDatabase, internal val path: List<String>) {
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = database.unlisten(listener)
}

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    val key: String? get() = path.lastOrNull()

    /**
     * Keys are not checked here; Firebase throws DatabaseException for a key with '.', '#', '$',
     * '[' or ']'.
     */
    fun child(pathString: String) = DatabaseReference(database, path + split(pathString))

    /** A new child under a key that sorts after the keys made before it. */
    fun push() = child(database.newKey())

    fun setValue(value: Any?): Task<Void?> {
        database.write(path, value)
        return Tasks.forResult(null)
    }
}

private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

class FirebaseDatabase private constructor() {
    private val root = LinkedHashMap<String, Any?>()
    private val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()
    /**
     * This starts offline until goOnline is called; Firebase connects by itself on first use, so
     * .info/connected turns true without that call.
     */
    private var online = false
    private var pushed = 0L

    fun getReference(path: String) = DatabaseReference(this, split(path))

    fun goOnline() = setOnline(true)

    fun goOffline() = setOnline(false)

    @Synchronized
    private fun setOnline(value: Boolean) {
        online = value
        changed(CONNECTED)
    }

    @Synchronized
    internal fun newKey() = "%013d%06d".format(System.currentTimeMillis(), pushed++)

    private fun valueAt(path: List<String>): Any? =
        if (path == CONNECTED) online else path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        // A plain number comes back from value as a Double here, so 3 reads as 3.0, where Firebase
        // gives the Long 3.
        val resolved = resolve(valueAt(path), gson.fromJson(gson.toJsonTree(value), Any::class.java))
        var node: MutableMap<String, Any?> = root
        for (key in path.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            node = node[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { node[key] = it }
        }
        // Writing at the root throws here, since the path has no last key, and empty maps stay
        // stored; Firebase allows root writes and drops empty nodes.
        if (resolved == null) node.remove(path.last()) else node[path.last()] = resolved
        changed(path)
    }

    /** Fills in the server values: the time of the write, or the old number plus the increment. */
    private fun resolve(old: Any?, value: Any?): Any? {
        if (value !is Map<*, *>) return value
        val server = value[".sv"] ?: return value.mapValues { (key, v) -> resolve((old as? Map<*, *>)?.get(key), v) }
        val increment = (server as? Map<*, *>)?.get("increment") as? Number
        return when {
            server == "timestamp" -> System.currentTimeMillis()
            increment != null -> ((old as? Number)?.toLong() ?: 0L) + increment.toLong()
            else -> null
        }
    }

    @Synchronized
    internal fun listen(path: List<String>, listener: ValueEventListener) {
        listeners.add(path to listener)
        // The listener is called on the caller's thread while the lock is held; Firebase posts its
        // callbacks to the main thread instead.
        listener.onDataChange(DataSnapshot(path.lastOrNull(), valueAt(path)))
    }

    @Synchronized
    internal fun unlisten(listener: ValueEventListener) {
        listeners.removeAll { it.second === listener }
    }

    /** Tells the listeners at the path, above it and below it. */
    private fun changed(path: List<String>) {
        listeners.filter { (at, _) -> at.take(path.size) == path.take(at.size) }.forEach { (at, listener) ->
            listener.onDataChange(DataSnapshot(at.lastOrNull(), valueAt(at)))
        }
    }

    companion object {
        private val CONNECTED = listOf(".info", "connected")
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}
