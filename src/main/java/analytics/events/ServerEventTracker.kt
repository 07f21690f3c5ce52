/*
 * Stores analytics events locally and uploads them through the generated API client. logEvent
 * stamps an event with a random id, the time in milliseconds and the current tags merged with its
 * args, then inserts it. flush later sends every stored event in sequential batches of batchSize,
 * deleting each batch from the store after its post. sendRequest posts one event without the
 * store.
 */
package analytics.events

import app.database.EventDatabase
import app.event.ServerEvent
import logging.Logger
import app.network2.ParamsV4SetFactory
import app.network2.postCall
import app.profile.UserProfileService
import io.reactivex.rxjava3.core.Observable
import io.swagger.client.api.DefaultApi
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ServerEventTracker(
    private val database: EventDatabase,
    private val apiClient: DefaultApi,
    private val userProfileService: UserProfileService,
    private val batchSize: Int = 500,
    private val timeoutSeconds: Long = 10L
) : AnalyticsTracker {

    /**
     * Shared across threads; each logged event copies a snapshot of it into its meta.
     */
    private var tags = ConcurrentHashMap<String, String>()

    override fun sendRequest(event: ServerEvent): Observable<Unit> {
        val eventList = listOf(
            event.toParamsEvent()
        )
        val params = ParamsV4SetFactory.createSetParams(
            events = eventList
        )
        return apiClient
            .postCall(params = params, userProfileService = userProfileService, force = false)
            .map { }
    }

    override fun flush(): Observable<Unit> {
        // A failed read yields an empty list, which the filter drops, so flush then completes
        // without posting anything.
        return database
            .getAllEvents().onErrorReturnItem(emptyList())
            .filter { it.isNotEmpty() }
            .map { it.chunked(batchSize) }
            .concatMap { chunks ->
                Observable
                    .fromArray(*chunks.toTypedArray())
                    .concatMap { events ->
                        // Stored events up to the newest one of this batch are removed once it is sent.
                        val lastCreateTimestamp = events.last().createdAt
                        val eventList = events.map { it.toParamsEvent() }
                        val params = ParamsV4SetFactory.createSetParams(
                            events = eventList
                        )
                        apiClient.postCall(params = params, userProfileService = userProfileService, force = false)
                            .concatMap { database.deleteEventsUpTo(lastCreateTimestamp) }
                            .timeout(timeoutSeconds, TimeUnit.SECONDS)
                    }
            }
    }

    override fun logEvent(value: String, name: String, args: Map<String, String>?): Observable<Unit> {
        val meta = tags.toMutableMap()
        args?.let { meta.putAll(it) }
        val event = ServerEvent(
            id = UUID.randomUUID().toString(),
            name = name,
            value = value,
            createdAt = Date().time.toDouble(),
            meta = meta
        )
        Logger.e("Server event: name = $name, value = $value")
        return database
            .insertEvent(event)
    }

    override fun setUserProperty(tag: EventProperty, value: String?) {
        Logger.e("Server event: tag = ${tag.id}, value = $value")
        // A null value removes the tag; an unchanged value skips the write.
        if (tags[tag.id] != value) {
            value?.let { tags[tag.id] = value } ?: tags.remove(tag.id)
        }
    }
}
