/*
 * Builds the visible banner list from JSON strings supplied by the A/B test service. It drops
 * hideAfterOpen banners whose IDs are in the dismissed list, sorts by order and preloads images
 * before publishing on banners. Dismissed IDs live in a BehaviorSubject seeded from storage and
 * are written back on every change. A BannerShown event sent to events adds the banner's ID to
 * that list, which reruns the pipeline and hides the banner, then emits it on action for a handler
 * to act on. All subscriptions are owned by one CompositeDisposable that dispose releases.
 */
package app.banner

import android.content.Context
import app.util.preloadImage
import app.content.AbTestService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.midadex.midadex.specs.BannerExpireBehavior
import com.midadex.midadex.specs.BannerInfo
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.prefs.Storage
import io.reactivex.rxjava3.kotlin.Observables
import rx.ext.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class BannerInfoStore(
    private val context: Context,
    private val storage: Storage,
    private val abService: AbTestService
) : BannerInfoService {

    @Volatile
    private var disposed = false

    private val jsonStore = Gson()

    private val disposables = CompositeDisposable()

    /**
     * Seeded from storage, so the pipeline has dismissed IDs from the start and combineLatest only
     * waits for the first banner list.
     */
    private val dismissedIds = BehaviorSubject.createDefault(storage.dismissedBannerIds())

    private val bannersSubject = BehaviorSubject.createDefault(emptyList<BannerInfo>())
    override val banners = bannersSubject.hide()

    private val actionSubject = PublishSubject.create<BannerInfo>()
    override val action = actionSubject.hide()

    override val events = PublishSubject.create<BannerEvent>()

    init {
        Observables.combineLatest(
            abService.bannerJsonList().map { parseBanners(it) },
            dismissedIds
        )
            .map { VisibleBannerFilter(it) }
            .map { BannerOrderSorter(it) }
            .subscribe({
                preloadImages(it)
                bannersSubject.onNext(it)
            }, Timber::e)
            .addTo(disposables)

        // skip(1) avoids writing the seed value straight back to storage, so only later changes
        // are saved.
        dismissedIds.skip(1L)
            .distinctUntilChanged()
            .subscribe(storage::saveDismissedBannerIds)
            .addTo(disposables)

        events
            .subscribe {
                when (it) {
                    is BannerEvent.BannerShown -> {
                        val list = dismissedIds.value?.toMutableList() ?: mutableListOf()
                        val banner = it.banner

                        // A repeated BannerShown leaves the list unchanged and emits nothing on
                        // dismissedIds, but the banner is still emitted on action below.
                        if (!list.contains(banner.bannerId)) {
                            list.add(banner.bannerId)
                            dismissedIds.onNext(list)
                        }

                        actionSubject.onNext(banner)
                    }
                }
            }
            .addTo(disposables)

        // Errors are logged by doOnError and then swallowed by the empty error handler, which ends
        // this subscription.
        abService.preloadImageUrls()
            .distinctUntilChanged()
            .doOnError { Timber.e(it) }
            .subscribe({ urls ->
                urls.forEach {
                    context.preloadImage(it)
                }
            }, {})
            .addTo(disposables)
    }

    private fun parseBanners(list: List<String>): List<BannerInfo> {
        return list.mapNotNull {
            // Only JSON parse failures are caught: the bad entry is logged and dropped while the
            // rest are kept.
            try {
                jsonStore.fromJson(it, BannerInfo::class.java)
            } catch (e: JsonParseException) {
                Timber.e(e)
                null
            }
        }
    }

    private fun preloadImages(banners: List<BannerInfo>) {
        val fromIcons = banners
            .mapNotNull { it.bannerIconUrl }

        val fromActions = banners
            .mapNotNull { it.bannerAction.screen?.data?.imageUrl }

        val images = fromIcons + fromActions

        images.forEach { context.preloadImage(it) }
    }

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed

    object VisibleBannerFilter {

        operator fun invoke(pair: Pair<List<BannerInfo>, List<String>>): List<BannerInfo> {
            val banners = pair.first
            val dismissedIds = pair.second

            return banners.filter {
                when (it.expireBehavior) {
                    BannerExpireBehavior.showAlways -> true
                    // For example, dismissed ["a"] hides a hideAfterOpen banner with ID "a" but
                    // keeps a showAlways banner with the same ID.
                    BannerExpireBehavior.hideAfterOpen -> !dismissedIds.contains(it.bannerId)
                }
            }
        }
    }

    object BannerOrderSorter {
        operator fun invoke(list: List<BannerInfo>): List<BannerInfo> = list.sortedWith(BannerOrderComparator())

        class BannerOrderComparator : Comparator<BannerInfo> {
            override fun compare(x: BannerInfo, y: BannerInfo): Int {
                // sortedWith is stable, so banners with equal order keep their incoming order:
                // orders 2, 1, 2 become 1, 2, 2 with the two 2s in their original sequence.
                return compareValues(x.order, y.order)
            }
        }
    }
}
