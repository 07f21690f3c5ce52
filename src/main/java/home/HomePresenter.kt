/*
 * Presents the home screen by linking app services to a MainMenuView through reactive streams.
 * onInit subscribes service streams that write into a shared HomeState and adds them to bag.
 * onAttach reads those same relays and the view's event streams, and builds one Disposable for the
 * attached view. View events are turned into navigator calls, playback commands, deep links or
 * analytics events. The banner builders combine state.banners, playback, permission, accessory,
 * profile and offer streams into the lists the view shows.
 */
package home

import analytics.events.Navigation
import analytics.events.Screen2
import analytics.events.StateSource
import app.activity.HealthDataHolder
import app.album.Album
import app.album.isReady
import app.album.toMusicMode
import app.banner.BannerInfoService
import app.billing.OfferService
import app.billing.OfferState
import app.catalog.WidgetService
import app.content.AbTestService
import app.deeplink.DeepLink
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.home3.MainNavigator
import logging.Logger
import app.menu.AppDisposable
import banners.ScenarioBanner
import app.model.ConstantOne
import app.model.FreemiumService
import app.model.PlayMode
import app.model.Reframe
import app.model.VariationId
import media.notification.BackgroundModeService
import media.notification.getModeTitleRes as titleRes
import permission.PermissionManager
import permission.PermissionType2
import permission.isGranted
import app.playback.PlaybackViewModel
import app.playback2.MotionCounterSource as SonyStatus
import app.mode.TutorialItem as Popup
import app.prefs.Storage
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.scenarios.ScenarioViewModel
import app.sony.AutoPlayManager
import app.status.StatusStringService
import app.sync.PacificService
import sleep.timer.TimerService
import tutorial.TutorialFeature
import app.util.combineToPair
import app.util.combineToQuad
import app.util.getFormattedString
import app.util.getLocalizedString
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.midadex.midadex.R
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.models.LicenseType
import com.midadex.midadex.models.isPaid
import app.home2.MainMenuEntry
import app.home2.MainMenuView
import app.home2.PacificService as HomeSection
import com.midadex.midadex.specs.AccessoryDeviceType
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.BannerTitleInputDate
import com.midadex.midadex.specs.PermissionType
import com.midadex.midadex.specs.Scenario
import com.midadex.wear_shared.data.MusicMode
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.concurrent.TimeUnit

/**
 * The class declares no mutable fields of its own; every value the screen shows passes through the
 * HomeState handed to BasePresenter.
 */
class HomePresenter(
    private val context: Context,
    private val navigator: MainNavigator,
    private val stringResolver: StringResolver,
    private val timerService: TimerService,
    private val statusService: StatusStringService,
    private val userProfileService: UserProfileService,
    private val playbackService: PlaybackViewModel,
    private val backgroundModeService: BackgroundModeService,
    private val offerService: OfferService,
    private val eventService: StateSource,
    private val scenarioService: ScenarioViewModel,
    private val infoSystemService: BannerInfoService,
    private val catalogService: WidgetService,
    private val freemiumService: FreemiumService,
    private val storage: Storage,
    private val permissions: PermissionManager,
    private val tutorialService: TutorialFeature,
    private val linkService: LinkService,
    private val offerConfigService: OfferConfigService,
    private val healthData: HealthDataHolder,
    private val sonyConnectionService: AutoPlayManager,
    private val abService: AbTestService,
    private val pacificService: PacificService,
    private val weatherService: WeatherService,
    private val sessionStepsService: SonyStatus,
    private val menuItemsService: AppDisposable,
    private val prefs: SharedPreferences
) : BasePresenter<MainMenuView, HomePresenter.HomeState>(HomePresenter.HomeState()) {

    /**
     * These subscriptions go into bag, not into the Disposable that onAttach returns, so disposing
     * a view's binding leaves them running.
     */
    override fun onInit() {
        // Hidden albums are dropped here, so every later reader of state.albums, including the
        // item list and the mode check in onAttach, only sees visible ones.
        playbackService.observeAlbums().subscribe { list ->
            state.albums.onNext(list.filter { it.isHidden.not() })
        }.addTo(bag)

        // A timer emission with a non-null value means started, and a null value means stopped.
        // messages is a PublishRelay, so a message sent while no view is subscribed is not
        // replayed later.
        timerService.observeTimer().subscribe {
            state.messages.accept(stringResolver.getString(when {
                it.value != null -> R.string.timer_started
                else -> R.string.timer_stopped
            }))
        }.addTo(bag)

        // activeSection replays its current value on subscribe, and skip(1) keeps that replay from
        // being logged. Example: default_, default_, scenarios becomes default_, scenarios after
        // distinctUntilChanged, and skip leaves only scenarios, which logs the feed screen as
        // closed.
        state.activeSection.distinctUntilChanged()
            .skip(1).subscribe {
                when (it) {
                    HomeSection.default_ -> eventService.events().onNext(Navigation.ScreenOpened(screen = Screen2.FeedScreen))
                    HomeSection.scenarios -> eventService.events().onNext(Navigation.ScreenClosed(screen = Screen2.FeedScreen))
                    else -> {}
                }
            }.addTo(bag)

        // This relay is the first input of buildBannerItems, so new banners are filtered again
        // against the latest playback, permission and connection state.
        infoSystemService.observeBanners().subscribe { state.banners.accept(it) }.addTo(bag)
    }

    /**
     * Returns the Disposable built from every subscription added to binding. Navigation clicks,
     * automode clicks and menu picks all act through this binding.
     */
    override fun onAttach(view: MainMenuView): Disposable {
        // The accessory connection is only started when the stored setting allows it. Banner
        // conditions later read its connection state.
        if (storage.isSonyConnectionEnabled()) {
            sonyConnectionService.connect()
        }

        // Each attach resets the section to default_. If the section was scenarios, this emission
        // passes the distinct filter in onInit and logs the feed screen as opened.
        state.activeSection.onNext(HomeSection.default_)

        val isScenariosActive = state.activeSection.map { it == HomeSection.scenarios }.distinctUntilChanged()

        val isTimerActive = timerService.observeTimer().map { it.value != null }.distinctUntilChanged()

        // Every add result is assigned back to binding, and the returned Disposable comes from the
        // final build() call.
        var binding = bind()

        // Only ready albums reach the view, and each list is paired with the latest variation
        // details. The pair is moved to the main thread because the subscriber calls the view.
        val albumsWithPremium = state.albums.map { albums -> albums.filter { it.isReady() } }
            .combineToPair(freemiumService.getVariationDetails())
            .observeOn(AndroidSchedulers.mainThread())

        binding = binding.add(albumsWithPremium.subscribe { pair ->
            view.showItems(pair.first, pair.second.value)
        })

        // The first section is applied without a transition. Later changes go through
        // setItemEnabled, which animates them.
        binding = binding.add(state.activeSection.take(1).subscribe { view.selectItem(it) })

        // take(1) has already applied the current section. distinctUntilChanged plus skip(1)
        // therefore animates only real later changes, such as default_ to scenarios.
        binding = binding.add(state.activeSection.distinctUntilChanged().skip(1)
            .subscribe { view.setItemEnabled(it, true) })

        // loading mirrors whether the timer runs. The timer and statusString menu branches read it
        // to decide between stopping the timer and navigating.
        binding = binding.add(isTimerActive.subscribe { state.loading.accept(it) })

        binding = binding.add(scenarioService.observeScenarios().subscribe { state.scenarios.accept(it) })

        binding = binding.add(
            view.observeScenarioSelected()
                .subscribe {
                    // The selection is logged before navigating, using the same scenario id for
                    // both.
                    eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.SelectScenario(it.id)))
                    navigator.openScenario(it.id)
                }
        )

        // Only changes in the paid state are forwarded. state.premium then controls whether
        // scenarios are visible.
        binding = binding.add(userProfileService.observeProfile().map { it.licenseState.isPaid }.distinctUntilChanged()
            .subscribe { state.premium.accept(it) })

        // The latest offer state is kept so the subscribe menu entry can read it synchronously.
        binding = binding.add(
            offerService.observeOfferState()
                .subscribe { state.offerState.onNext(it) }
        )

        // Search text is parsed as a URI. Only text that parseDeeplink turns into a link is
        // forwarded, and the rest is silently dropped.
        binding = binding.add(
            view.observeSearchQuery()
                .subscribe { rawValue ->
                    Uri.parse(rawValue)?.let {
                        DeeplinkParser.parseDeeplink(it)?.let { linkService.links().onNext(it) }
                    }
                }
        )

        binding = binding.add(
            view.observeMenuSelection()
                .subscribe { item ->
                    when (item) {
                        // Acts as a toggle: if the timer runs it is stopped; otherwise the tap is
                        // logged and the timer screen opens.
                        MainMenuEntry.timer -> {
                            if (state.loading.value == true) {
                                timerService.stopTimer()
                            } else {
                                eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.Timer))
                                navigator.openTimer()
                            }
                        }

                        MainMenuEntry.settings -> navigator.openSettings()

                        MainMenuEntry.highlights -> navigator.openHighlights()

                        MainMenuEntry.contactUs -> {
                            // Takes only the current profile and replaces a null id with an empty
                            // string. An error is swallowed, so nothing opens in that case.
                            userProfileService.observeProfile()
                                .firstOrError()
                                .map { it.id.orEmpty() }
                                .subscribe({ navigator.openContactUs(it) }, { })
                        }

                        MainMenuEntry.instagram -> {
                            navigator.openInstagram()
                        }

                        MainMenuEntry.playbackSettings -> {
                            navigator.openPlaybackSettings()
                        }

                        MainMenuEntry.whatsNew -> {
                            eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.WhatsNew))
                            navigator.openWhatsNew()
                        }

                        MainMenuEntry.play -> {
                            playbackService.commands().onNext(PlaybackViewModel.Command.Play)
                        }

                        // A present offer leads to the offer screen. A missing offer state or a
                        // null offer falls back to the paywall.
                        MainMenuEntry.subscribe -> {
                            val offer = state.offerState.value

                            if (offer?.offer != null) {
                                navigator.openOffer()
                            } else {
                                navigator.openPaywall()
                            }
                        }

                        MainMenuEntry.statusString -> {
                            // Taps are ignored in the scenarios section. Elsewhere a running timer
                            // is stopped; otherwise the guide opens.
                            if (state.activeSection.value != HomeSection.scenarios) {
                                if (state.loading.value == true) {
                                    timerService.stopTimer()
                                } else {
                                    navigator.openGuide()
                                }
                            }
                        }

                        MainMenuEntry.catalog -> {
                            eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.Catalog))
                            navigator.openCatalog()
                        }

                        MainMenuEntry.guide -> {
                            navigator.openGuide()
                            eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.Guide))
                        }

                        MainMenuEntry.explore -> {
                            navigator.openExplore()
                        }

                        MainMenuEntry.scenarios -> {
                            navigator.openScenarios()
                        }

                        MainMenuEntry.reframe -> {
                            // When reframing is allowed, a progress message is shown and two
                            // events are logged with the current mode id. Otherwise the paywall
                            // link is followed; for an Offer link the reframe variation is set
                            // before the link is emitted.
                            if (freemiumService.canReframe()) {
                                state.messages.accept(stringResolver.getString(R.string.reframe_progress))
                                eventService.events().onNext(Navigation.ModeSelected(playbackService.mode.id))
                                eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.Reshake))
                            } else {
                                freemiumService.paywallLink()?.let {
                                    if (it is DeepLink.Offer) {
                                        freemiumService.setVariation(VariationId(reframe = Reframe()))
                                    }

                                    linkService.links().onNext(it)
                                }
                            }
                        }
                        MainMenuEntry.more -> {
                            // Opens the menu with the first item list only; an error leaves the
                            // menu closed.
                            menuItemsService.items
                                .firstOrError()
                                .subscribe({ view.openMenu(it) }, { })
                        }
                        else -> {}
                    }
                }
        )

        binding = binding.add(view.onCatalogClicks().subscribe { navigator.openOffer() })

        // Sections chosen in the view feed activeSection, which drives the analytics in onInit,
        // the animated selection and the title choice below.
        binding = binding.add(
            view.observeNavigation().subscribe { state.activeSection.onNext(it) }
        )

        val statusWithScenarios = Observables.combineLatest(statusService.title(), isScenariosActive)
            .observeOn(AndroidSchedulers.mainThread())

        // The scenarios title replaces the status title whenever the scenarios section is active,
        // whatever status text arrives.
        binding = binding.add(statusWithScenarios.subscribe { pair ->
            state.title.accept(if (pair.second) stringResolver.getString(R.string.scenarios_title) else pair.first)
        })

        val selectedModes = playbackService.observeState().map { it.mode }.distinctUntilChanged()

        // The subtitle follows the title resource of the current playback mode, and only changes
        // when the mode changes.
        binding = binding.add(selectedModes.subscribe {
            state.subtitle.accept(stringResolver.getString(it.titleRes()))
        })

        binding = binding.add(
            view.observeItemClicks()
                .subscribe {
                    Logger.debug("Change Mode (album clicked): ${it.id}")
                    eventService.events().onNext(Navigation.ButtonClick(buttonName = ButtonName.PlayingMode(it.id)))
                    // A clicked album switches playback to that album's mode through the command
                    // stream, after logging the album id.
                    playbackService.commands().onNext(PlaybackViewModel.Command.SetMode(it.toMusicMode()))
                }
        )

        binding = binding.add(
            view.observeSelection()
                .subscribe {
                    // Only remote albums produce a popup, built by buildAlbumPopup; other album
                    // kinds are ignored.
                    if (it is Album.RemoteAlbum) {
                        tutorialService.popups().onNext(buildAlbumPopup(it))
                    }
                }
        )

        val lockedAlbumClicks = view.observeActions()
            .observeOn(AndroidSchedulers.mainThread())

        binding = binding.add(
            lockedAlbumClicks.subscribe { album ->
                freemiumService.paywallLink()?.let {
                    if (it is DeepLink.Offer) {
                        // For an Offer link the locked album's id is stored as the play-mode
                        // variation before the link is emitted.
                        freemiumService.setVariation(VariationId(playMode = PlayMode(album.id)))
                    }

                    linkService.links().onNext(it)
                }
            }
        )

        val automodeClicks = view.observeBackClicks()
            .observeOn(AndroidSchedulers.mainThread())

        binding = binding.add(automodeClicks.subscribe {
            // Non-premium users get the paywall link, with the automode variation set first for
            // Offer links. Premium users get the automode deep link, or the intro flow link the
            // first time.
            if (!freemiumService.isPremium()) {
                freemiumService.paywallLink()?.let {
                    if (it is DeepLink.Offer) {
                        freemiumService.setVariation(VariationId(automode = ConstantOne))
                    }

                    linkService.links().onNext(it)
                }
            } else {
                var url = "https://app.example?type=automode"

                // the automode intro is shown only once
                if (!prefs.getBoolean("automode_intro_shown", false)) {
                    // The flag is written with apply, which stores it in memory at once and writes
                    // it to disk asynchronously. The next tap therefore already takes the plain
                    // automode link.
                    url = "https://app.example?type=flow_screen&value=automode_intro&closeOtherScreens=false"

                    val editor = prefs.edit()
                    editor.putBoolean("automode_intro_shown", true)
                    editor.apply()
                }

                Uri.parse(url)?.let {
                    DeeplinkParser.parseDeeplink(it)?.let { linkService.links().onNext(it) }
                }
            }
        })

        val modesWithAlbums = playbackService.observeState().map { it.mode }
            .combineToPair(state.albums).distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())

        // If the current mode matches a ready album, its title is shown as a message and the album
        // is shown. If no album matches, or the match is not ready, playback is switched to focus
        // mode.
        binding = binding.add(modesWithAlbums.subscribe { pair ->
            pair.first
                .also { mode ->
                    pair.second.find { it.id == mode.id }
                        ?.takeIf { it.isReady() }
                        ?.let {
                            state.messages.accept(stringResolver.resolve(it.titleId))
                            view.showItem(it)
                        } ?: run {
                        MusicMode.focus
                            .also { Logger.debug("Change Mode (album is not ready): $it") }
                            .also { playbackService.commands().onNext(PlaybackViewModel.Command.SetMode(it)) }
                    }
                }
        })

        // Playing state drives the view's syncing indicator, and only changes are forwarded.
        binding = binding.add(playbackService.observeState().map { it.isPlaying }.distinctUntilChanged()
            .subscribe { view.setSyncing(it) })

        binding = binding.add(backgroundModeService.observeBackgroundMode().subscribe { view.setRemindersEnabled(it) })

        // Scenarios are shown only to paid users, with the false default until the profile
        // arrives.
        binding = binding.add(state.premium.subscribe { view.setScenariosVisible(it) })

        binding = binding.add(
            state.subtitle
                .subscribe { view.showSubtitle(it) }
        )

        binding = binding.add(
            state.title
                .subscribe { view.showTitle(it) }
        )

        binding = binding.add(
            state.statusMessage
                .subscribe { view.showError(it) }
        )

        // The scenarios section takes priority over the timer hint. Example: timer active and
        // scenarios active gives an empty string; timer active in another section gives the timer
        // hint.
        binding = binding.add(Observables.combineLatest(isTimerActive, isScenariosActive)
            .map { (timerActive, scenariosActive) ->
                when {
                    scenariosActive -> ""
                    timerActive -> stringResolver.getString(R.string.timer_hint)
                    else -> ""
                }
            }
            .subscribe(state.statusMessage::accept))

        binding = binding.add(
            state.loading
                .subscribe { view.setTimerEnabled(it) }
        )

        binding = binding.add(
            state.messages
                .subscribe { view.showMessage(it) }
        )

        binding = binding.add(
            state.scenarios
                .subscribe { view.showScenarios(it) }
        )

        // Only changed tag lists are logged as selected ids.
        binding = binding.add(
            state.tags.distinctUntilChanged().subscribe { eventService.events().onNext(Navigation.IdsSelected(it)) }
        )

        // Both builders start with an empty list, so the combined list reaches the view at once.
        // Trial banners come before the info-system banners.
        val banners = buildTrialBanners().combineToPair(buildBannerItems())
            .observeOn(AndroidSchedulers.mainThread())

        binding = binding.add(banners.subscribe { (trialBanners, bannerItems) -> view.showPlaylist(trialBanners + bannerItems) })

        // Refreshes experiments immediately and once more ten seconds later, then completes.
        // Because it is in binding, a detach before the second tick cancels it.
        val experimentsRefresh = Observable.interval(0, 10, TimeUnit.SECONDS)
            .take(2).subscribe { abService.refreshExperiments() }

        binding = binding.add(experimentsRefresh)

        return binding.build()
    }

    /**
     * The title embeds the localized album name. The open button links to the album's music mode,
     * and the close button only dismisses the popup.
     */
    private fun buildAlbumPopup(album: Album.RemoteAlbum): Popup {
        val title = context.getString(R.string.album_popup_title, context.getLocalizedString(album.titleId))
        val message = context.getString(R.string.album_popup_message)
        val openText = context.getString(R.string.album_popup_open)
        val closeText = context.getString(R.string.album_popup_close)

        return Popup(
            title,
            message,
            album.modeImageUrl,
            buttons = listOf(
                Popup.TutorialButton(openText, Popup.TutorialButton.ButtonAction.Link(DeepLink.Music(album.toMusicMode()))),
                Popup.TutorialButton(closeText, Popup.TutorialButton.ButtonAction.DismissAction)
            )
        )
    }

    // one step is ten minutes
    fun formatSessionTime(steps: Int): String {
        // Example: 15 steps are 150 minutes, 2 hours and 30 minutes, giving "02:30". Hours are not
        // capped, so 150 steps give "25:00".
        val totalMinutes = steps * 10
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return twoDigits(hours) + ":" + twoDigits(minutes)
    }

    /**
     * Pads only values below 10; values of 100 or more keep all their digits.
     */
    fun twoDigits(value: Int): String = if (value < 10) "0$value" else value.toString()

    /**
     * The first matching case wins: no format uses bannerTitleId, a plain format uses its textId,
     * and a dateAndTime format fills its text with the input value. Any other format falls back to
     * bannerTitleId.
     */
    fun resolveBannerTitle(bannerInfo: BannerInfo): String {
        return if (bannerInfo.bannerTitleFormat == null) {
            context.getLocalizedString(bannerInfo.bannerTitleId)
        } else if (bannerInfo.bannerTitleFormat.plain != null) {
            context.getLocalizedString(bannerInfo.bannerTitleFormat.plain.textId)
        } else if (bannerInfo.bannerTitleFormat.dateAndTime != null) {
            val input = bannerInfo.bannerTitleFormat.dateAndTime.input
            val inputText = when (input) {
                BannerTitleInputDate.trialEndDate -> ""
                BannerTitleInputDate.offerEndDate -> ""

                // The bed time is multiplied by 144, the number of ten-minute steps in a day, so
                // it is treated as a fraction of a day. Example: 0.5 gives 72 steps, 720 minutes,
                // "12:00"; a missing value gives "00:00".
                BannerTitleInputDate.bedTimeDate -> {
                    (healthData.bedTime().value ?: 0f)
                        .times(24 * 6)
                        .toInt()
                        .run { formatSessionTime(this) }
                }
            }

            context.getFormattedString(bannerInfo.bannerTitleFormat.dateAndTime.textId, inputText)
        } else {
            context.getLocalizedString(bannerInfo.bannerTitleId)
        }
    }

    fun formatTimeLeft(seconds: Long): String {
        // The dayTime period type keeps whole days as days instead of folding them into weeks or
        // months.
        val period = Period(0L, seconds * 1000, PeriodType.dayTime())
        val days = period.days.takeIf { it != 0 }
        val hours = twoDigits(period.hours)
        val minutes = twoDigits(period.minutes)
        val secs = twoDigits(period.seconds)
        // Days appear only when non-zero. Example: 90061 seconds is 1 day, 1 hour, 1 minute and 1
        // second, giving a leading space, 1, the short days label, a space and "01:01:01". Below
        // one day only "hh:mm:ss" is returned.
        val daysText = days?.let { " " + it + context.getString(R.string.days_short) + " " } ?: ""
        return daysText + hours + ":" + minutes + ":" + secs
    }

    /**
     * A banner is kept only if all its conditions hold, so null or empty conditions always keep
     * it. Each condition is judged by its first non-null field: permission, then selected mode,
     * then accessory state. A new value from any of the four streams filters the banners again.
     */
    fun buildBannerItems(): Observable<List<ScenarioBanner>> = state.banners
        .combineToQuad(
            playbackService.observeState().distinctUntilChanged(),
            permissions.permissionStatesFlow(),
            sonyConnectionService.observeConnectionState()
        )
        .map {
            val (banners, playbackState, permissionStates, connectionState) = it

            banners
                .filter { banner ->
                    (banner.showConditions ?: emptyList()).all { condition ->
                        val permission = condition.permission

                        when {
                            // validate permissions
                            permission != null -> when (permission.dataType) {
                                // When the permission map has no entry for the type, the safe call
                                // yields null and the comparison is made against null.
                                PermissionType.notifications -> permissionStates[PermissionType2.push]
                                    ?.isGranted() == permission.granted
                                PermissionType.bluetooth -> permissionStates[PermissionType2.bluetooth]
                                    ?.isGranted() == permission.granted
                                PermissionType.idfa -> true
                                PermissionType.location -> permissionStates[PermissionType2.location]
                                    ?.isGranted() == permission.granted
                                PermissionType.health -> permissionStates[PermissionType2.health]?.isGranted() == permission.granted
                                // Motion counts as granted only when both activity and health are
                                // granted. Example: activity granted and health denied satisfies a
                                // condition with granted false.
                                PermissionType.motion -> permission.granted == (
                                        permissionStates[PermissionType2.activity]
                                            ?.isGranted() == true
                                                && permissionStates[PermissionType2.health]
                                            ?.isGranted() == true
                                        )
                            }
                            // validate other params
                            condition.selectedMode != null -> playbackState.mode.name.equals(condition.selectedMode.mode, true)
                            // isConnected() is read when the condition is evaluated; the combined
                            // connection state only causes the evaluation to run again.
                            condition.accessoryDeviceState != null -> {
                                val deviceType = condition.accessoryDeviceState.deviceType
                                val isConnected = condition.accessoryDeviceState.isConnected

                                when (deviceType) {
                                    AccessoryDeviceType.sonyHeadphones -> isConnected == sonyConnectionService.isConnected()
                                }
                            }
                            else -> true
                        }
                    }
                }
                .map { info ->
                    ScenarioBanner(id = info.bannerId,
                        title = resolveBannerTitle(info),
                        imageUrl = info.bannerIconUrl,
                        onClick = { infoSystemService.onBannerClicked(info) })
                }
        }
        .startWithItem(emptyList<ScenarioBanner>())

    /**
     * switchMap drops the previous countdown whenever the license state or trial config changes. A
     * countdown runs only for trial or ended licenses whose end date is still in the future;
     * otherwise one empty list is emitted.
     */
    fun buildTrialBanners(): Observable<List<ScenarioBanner>> = userProfileService.observeProfile()
        .map { it.licenseState }
        .distinctUntilChanged()
        .combineToPair(offerConfigService.observeTrialBanner())
        .switchMap { (licenseState, trialEndDateBanner) ->
            val endDate = trialEndDateBanner.value?.first

            if ((licenseState.type == LicenseType.trial
                            || licenseState.type == LicenseType.ended)
                && endDate != null
                && endDate > System.currentTimeMillis()
            ) {
                Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .map {
                        // The banner data is read again on every tick; a null value yields an
                        // empty list through listOfNotNull.
                        val bannerData = trialEndDateBanner.value?.second
                        // Integer division truncates, so 2500 milliseconds left shows as 2
                        // seconds.
                        val secondsLeft = (endDate - System.currentTimeMillis()) / 1000

                        listOfNotNull(bannerData?.let { data ->
                            ScenarioBanner(id = "info_system.banner.paywall",
                                title = context.getFormattedString(data.titleFormatId, formatTimeLeft(secondsLeft)),
                                imageUrl = data.iconUrl,
                                onClick = { navigator.openPaywall() })
                        })
                    }
            }
            else Observable.just(emptyList<ScenarioBanner>())
        }
        .startWithItem(emptyList<ScenarioBanner>())

    /**
     * Every field except messages has a default, so a new subscriber gets a value at once.
     * messages only delivers to current subscribers. The subjects can also carry terminal events,
     * while the relays cannot.
     */
    class HomeState {
        val activeSection: BehaviorSubject<HomeSection> = BehaviorSubject.createDefault(HomeSection.default_)
        val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
        val messages: PublishRelay<String> = PublishRelay.create()
        val title: BehaviorRelay<String> = BehaviorRelay.createDefault("")
        val subtitle: BehaviorRelay<String> = BehaviorRelay.createDefault("")
        val albums: BehaviorSubject<List<Album>> = BehaviorSubject.createDefault(listOf())
        val statusMessage: BehaviorRelay<String> = BehaviorRelay.createDefault("")
        val premium: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
        val scenarios: BehaviorRelay<List<Scenario>> = BehaviorRelay.createDefault(listOf())
        val offerState: BehaviorSubject<OfferState> = BehaviorSubject.createDefault(OfferState())
        val banners: BehaviorRelay<List<BannerInfo>> = BehaviorRelay.createDefault(listOf())
        val tags: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(listOf())
    }

}

/** The navigation events under the name this presenter calls them (StateSource.states). */
private fun StateSource.events() = states
