/*
 * Stores analytics events in a SQLite table with one row per event id, saving the meta map as JSON
 * text. Every operation is wrapped in Observable.fromCallable, so the database work runs only on
 * subscribe, on whatever scheduler the caller chooses, and again on each new subscription. Events
 * are read back oldest first, which lets a caller delete up to the createdAt of the last event it
 * sent.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.event.ServerEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

/** [EventDatabase] over the `server_events` table (the layout com.midadex.midadex.bl.database.room.AppDatabase_Impl creates). */
class EventDatabaseImpl(context: Context) : SQLiteOpenHelper(context, "server_events.db", null, 1), EventDatabase {

    private val gson = Gson()
    /**
     * A type token shared by every read, used to parse meta back into a Map<String, String>.
     */
    private val metaType = object : TypeToken<Map<String, String>>() {}.type

    override fun onCreate(db: SQLiteDatabase) {
        // id is the primary key, which is what makes insertEvent's replace-on-conflict overwrite
        // an event saved twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `server_events` (`id` TEXT NOT NULL, `name` TEXT, `value` TEXT, `created_at` REAL NOT NULL, `meta` TEXT, PRIMARY KEY(`id`))")
        // The created_at index serves both the ordered read and the range delete.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_server_events_created_at` ON `server_events` (`created_at`)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun insertEvent(event: ServerEvent): Observable<Unit> = Observable.fromCallable {
        val values = ContentValues().apply {
            put("id", event.id)
            put("name", event.name)
            put("value", event.value)
            put("created_at", event.createdAt)
            // A null meta is stored as SQL NULL, not as the JSON text null, and reads back as
            // null.
            put("meta", event.meta?.let { gson.toJson(it) })
        }
        // CONFLICT_REPLACE means that inserting an existing id overwrites the old row instead of
        // failing.
        writableDatabase.insertWithOnConflict("server_events", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        Unit
    }

    override fun getAllEvents(): Observable<List<ServerEvent>> = Observable.fromCallable {
        readableDatabase.query("server_events", null, null, null, null, null, "created_at ASC").use { c ->
            val events = ArrayList<ServerEvent>()
            while (c.moveToNext()) {
                val meta = c.getString(c.getColumnIndexOrThrow("meta"))
                events.add(ServerEvent(
                    id = c.getString(c.getColumnIndexOrThrow("id")),
                    name = c.getString(c.getColumnIndexOrThrow("name")),
                    value = c.getString(c.getColumnIndexOrThrow("value")),
                    createdAt = c.getDouble(c.getColumnIndexOrThrow("created_at")),
                    meta = meta?.let { gson.fromJson<Map<String, String>>(it, metaType) }
                ))
            }
            events
        }
    }

    override fun deleteEventsUpTo(createdAt: Double): Observable<Unit> = Observable.fromCallable {
        // The bound is inclusive, so an event whose createdAt equals it is deleted too; it is
        // passed as text, and the REAL column affinity makes SQLite compare it as a number.
        writableDatabase.delete("server_events", "created_at <= ?", arrayOf(createdAt.toString()))
        Unit
    }
}
