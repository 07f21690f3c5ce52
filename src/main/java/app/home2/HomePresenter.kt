/*
 * Turns data streams for the main menu into screen updates. Each `on…` factory takes a
 * `MainMenuView` and returns a lambda that hands the incoming value to that view, so the caller
 * subscribes the lambda to its stream. Banner clicks post an analytics event and a banner event.
 * `paywallBanners` rebuilds the countdown banner from the system clock on each call. The companion
 * object holds stateless selectors and filters for use as stream operators.
 */
package app.home2

import analytics.AnalyticsEvent
import app.album.Album
import app.banner.BannerEvent
import app.banners.ScenarioBanner
import app.model.FreemiumConfig
import app.playback.PlaybackState
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.models.User
import com.midadex.midadex.models.hasWhatsNew
import com.midadex.midadex.specs.BannerData
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.MenuItems
import com.midadex.midadex.specs.Scenario
import com.jakewharton.rxrelay3.BehaviorRelay
import util.Optional

open class HomePresenter(
    private val formatDuration: FormatDuration,
    private val infoSystemBanerFeature: InfoSystemBaner,
    private val analyticsFeature: Analytics,
    private val navigatorService: NavigatorService,
    private val infoSystemService: InfoSystemService
) {

    /**
     * The token, which may be null, goes to `openSupport` unchanged.
     */
    val SupportTokenHandler = { token: String? -> navigatorService.openSupport(token) }

    fun formatRemainingTime(seconds: Long): String = formatDuration(seconds)

    /**
     * The pair is destructured and the `Optional` is unwrapped, so `showItems` gets null when no
     * freemium config is present.
     */
    fun onItemsLoaded(view: MainMenuView): (Pair<List<Album>, Optional<FreemiumConfig>>) -> Unit =
        { (albums, freemiumConfig) -> view.showItems(albums, freemiumConfig.value) }

    fun onMessage(view: MainMenuView): (String) -> Unit =
        { message -> view.showMessage(message) }

    /**
     * Each string passed to the returned function becomes the relay's latest value, which a
     * `BehaviorRelay` replays to later subscribers.
     */
    fun forwardTo(relay: BehaviorRelay<String>): (String) -> Unit = relay::accept

    fun onTimerEnabled(view: MainMenuView): (Boolean) -> Unit =
        { enabled -> view.setTimerEnabled(enabled) }

    fun onSubtitle(view: MainMenuView): (String) -> Unit =
        { subtitle -> view.showSubtitle(subtitle) }

    fun onScenarios(view: MainMenuView): (List<Scenario>) -> Unit =
        { scenarios -> view.showScenarios(scenarios) }

    /**
     * Shows both banner lists together and reports the ids of the shown banners.
     */
    fun onBannersLoaded(view: MainMenuView): (Pair<List<ScenarioBanner>, List<ScenarioBanner>>) -> Unit =
        { (first, second) ->
            val banners = first + second
            view.showBanners(banners)
            infoSystemBanerFeature.shownBannerIds.accept(banners.map { it.id })
        }

    /**
     * Selecting a section also hides its badge, undoing what `onSectionBadge` set.
     */
    fun onSectionSelected(view: MainMenuView): (MenuSection) -> Unit =
        { section ->
            view.selectItem(section)
            view.setItemBadgeShown(section, false)
        }

    fun onSectionBadge(view: MainMenuView): (MenuSection) -> Unit =
        { section -> view.setItemBadgeShown(section, true) }

    fun onWhatsNewShown(view: MainMenuView): (Boolean) -> Unit =
        { shown -> view.setWhatsNewShown(shown) }

    fun onScenariosVisible(view: MainMenuView): (Boolean) -> Unit =
        { visible -> view.setScenariosVisible(visible) }

    fun onPlaying(view: MainMenuView): (Boolean) -> Unit =
        { playing -> view.setPlaying(playing) }

    fun onCaption(view: MainMenuView): (String) -> Unit =
        { caption -> view.showCaption(caption) }

    fun onStatus(view: MainMenuView): (String) -> Unit =
        { status -> view.showStatus(status) }

    fun onMenuItems(view: MainMenuView): (MenuItems) -> Unit =
        { items -> view.openMenu(items) }

    /**
     * Each invocation posts the analytics tap first and then the click event carrying the same
     * banner info.
     */
    fun onBannerClick(info: BannerInfo): () -> Unit = {
        analyticsFeature.events.post(AnalyticsEvent.ButtonTap(ButtonName.InfoBanner(info.bannerId)))
        infoSystemService.bannerEvents.post(BannerEvent.Clicked(info))
    }

    /**
     * Builds the paywall banner with the time left until [deadline]; no banner once it has passed.
     */
    fun paywallBanners(deadline: Long, banner: Optional<Pair<Long, BannerData>>): (Long) -> List<ScenarioBanner> = {
        val secondsLeft = (deadline - System.currentTimeMillis()) / 1000
        if (secondsLeft <= 0L) {
            // Remaining time comes from milliseconds by integer division toward zero. For example,
            // 1500 ms left gives 1 second and a banner, while 999 ms gives 0 and no banner, as
            // does any past deadline.
            emptyList()
        } else {
            val text = formatRemainingTime(secondsLeft)
            // Null when the optional holds no pair, so the banner is built without an icon.
            val iconUrl = banner.value?.second?.iconUrl
            // The single banner uses a fixed id, and tapping it opens the paywall.
            listOf(ScenarioBanner("info_system.banner.paywall", text, iconUrl) { navigatorService.openPaywall() })
        }
    }

    companion object {
        /**
         * Used to pass only users for whom `hasWhatsNew` is true.
         */
        val WhatsNewFilter = { user: User -> user.hasWhatsNew() }
        /**
         * True for the scenarios section alone.
         */
        val ScenariosFilter = { section: MenuSection -> section == MenuSection.scenarios }
        /**
         * Both error handlers discard the throwable without any action.
         */
        val IgnoreError = { throwable: Throwable -> }
        val IgnoreErrorHandler = { throwable: Throwable -> }
        /**
         * Keeps every album whose status is anything other than `DownloadingStatus`, returning a
         * new list.
         */
        val NonFreeItemsFilter = { items: List<Album> ->
            items.filter { it.status != Album.RemoteAlbum.AlbumStatus.DownloadingStatus }
        }
        val LicenseStateSelector = { user: User -> user.licenseState }
        val SupportTokenSelector = { user: User -> user.data.supportToken }
        val MusicModeSelector = { state: PlaybackState -> state.musicMode }
        val PlaybackMusicModeSelector = { state: PlaybackState -> state.musicMode }
        val IsPlayingSelector = { state: PlaybackState -> state.isPlaying }
        /**
         * True only when the optional holds a non-null value.
         */
        val HasValueFilter = { optional: Optional<*> -> optional.value != null }
    }
}
