/*
 * Keeps the list of available flows and per-flow string choices, and warms the image cache for
 * media they reference. The constructor subscribes to remote flow JSON, parses each entry and
 * appends the built-in flows. For each resulting Flows object it walks the screens and widget
 * trees to preload remote images before publishing the list. startFlow records values per flow id
 * in two maps published as subjects, and dispose ends the remote subscription.
 */
package app.flow

import timber.log.Timber
import com.google.gson.Gson
import android.content.Context
import app.content.AbTestService
import app.prefs.Storage
import app.util.preloadImage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.midadex.specs.Flows
import com.midadex.midadex.specs.Widget
import com.midadex.wear_shared.specs.MediaSource
import rx.ext.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FlowPreloader(
        private val context: Context,
        private val storage: Storage,
        private val abService: AbTestService) : FlowPreloadContract {
    /**
     * Volatile, so a read on another thread sees the flag set by dispose.
     */
    @Volatile override var isDisposed = false
        private set

    private val flowParser = Gson()

    private val disposables = CompositeDisposable()

    /**
     * Subjects start with empty values, so new subscribers receive a value at once.
     */
    override val flows = BehaviorSubject.createDefault(emptyList<Flows>())
    override val translations = BehaviorSubject.createDefault(mapOf<String, String>())
    override val abTestOverrides = BehaviorSubject.createDefault(mapOf<String, String>())

    init {
        // Identical remote lists are skipped, so parsing and preloading rerun only on change.
        abService.remoteFlows().distinctUntilChanged()
                .map {
                    val remote = if (it.isEmpty()) {
                        emptyList<Flows>()
                    } else {
                        it.mapNotNull {
                            // A malformed entry is logged and dropped, while the other entries are
                            // kept.
                            try {
                                flowParser.fromJson(it, Flows::class.java)
                            } catch (error: Exception) {
                                Timber.e(error)
                                null
                            }
                        }
                    }
                    // Built-in flows always go last, so even an empty remote list publishes one
                    // entry.
                    remote + listOf(BuiltInFlows.instance.flows)
                }
                .doOnError { Timber.e(it) }
                .subscribe { flowsList ->
                    flowsList.forEach {
                        preloadFlows(it)
                    }

                    flows.onNext(flowsList.toList())
                }
                .addTo(disposables)
    }

    /**
     * Each map is copied, updated and re-emitted; a null argument leaves its map as is, and a
     * repeated flow id replaces the earlier value.
     */
    override fun startFlow(flowId: String, primary: String?, secondary: String?) {
        if (primary != null) {
            translations.onNext((translations.value ?: emptyMap())
                    .toMutableMap()
                    .apply {
                        put(flowId, primary)
                    })
        }

        if (secondary != null) {
            abTestOverrides.onNext((abTestOverrides.value ?: emptyMap())
                    .toMutableMap()
                    .apply {
                        put(flowId, secondary)
                    })
        }
    }

    /**
     * Only remote images with a URL are preloaded; other sources are ignored.
     */
    fun MediaSource.preloadMedia() {
        remoteImage?.url?.let {
            context.preloadImage(it)
        }
    }

    private fun preloadFlows(flows: Flows) {
        flows.flows?.forEach {
            it.backgroundMedia?.preloadMedia()
        }

        flows.fragments?.forEach {
            it.content?.preloadWidget()
        }
    }

    fun Widget.preloadWidget() {
        // Only the first non-null branch runs, so a widget with several containers set preloads
        // just the first one in this order; containers recurse into their children.
        when {
            media != null -> media!!.source.preloadMedia()
            button != null -> {
                button?.layout?.mediaWithText?.mediaSource?.preloadMedia()
                button?.layout?.indirectCustom?.layout?.preloadWidget()
            }
            zStack != null -> zStack!!.content.forEach { it.preloadWidget() }
            vStack != null -> vStack!!.content.forEach { it.preloadWidget() }
            hStack != null -> hStack!!.content.forEach { it.preloadWidget() }
            hScroll != null -> hScroll!!.content.forEach { it.preloadWidget() }
            wrapper != null -> {
                wrapper!!.backgroundMedia?.preloadMedia()
                wrapper!!.content.preloadWidget()
            }
            ifTrue != null -> {
                ifTrue!!.contentTrue?.preloadWidget()
                ifTrue!!.contentFalse?.preloadWidget()
            }
            indirectFragment != null -> {
                // Only the media in context overrides are preloaded, not the fragment's own
                // content.
                indirectFragment!!.fragment?.contextOverrides?.forEach {
                    it.mediaSource?.value?.preloadMedia()
                }
            }
            else -> Unit
        }
    }

    override fun dispose() {
        isDisposed = true
        disposables.dispose()
    }
}
