/*
 * Turns each parsed DeepLink into a LinkData that pairs a LinkContext with a LinkBehavior
 * describing what the caller should do. Most cases build a fresh Conductor Controller wrapped in
 * ControllerShow, while others return data-only behaviors such as a token, URL, flag or playback
 * commands for a handler to act on. The mapping is a single pure switch, except for the Music
 * case, which also writes a log line. Screen instances are created each time the function runs, so
 * it should only be called when the link is about to be handled.
 */
package app.deeplink

import logging.Logger
import app.account.text.AccountsController
import app.bedtime.BedTimeController
import app.highlights.HighlightsController
import app.home.AutoModeController
import app.home2.ScenariosController
import app.liveevent2.LiveEventController
import app.login.LoginController
import app.onboarding.ui.OnboardingController
import app.paywall.PaywallController
import app.paywall.PlaybackMode
import app.playback.PlaybackViewModel
import app.playback3.ScenarioController
import app.pomodoro.settings.PomodoroSettingsController
import app.screen.ScreenController
import app.sharing.SocialSharingScreen
import app.sleeptimer.Mode
import app.sleeptimer.SchedulerController
import app.jaldalio.WebViewFragment
import com.midadex.midadex.use_cases.sound_control.AudioAdjustController
import signin.AuthFragment
import sleep.HelpController

/**
 * Maps a deeplink to the context and behavior it triggers.
 */
fun DeepLink.toLinkData(): LinkData {
    // This `when` is used as an expression with no else branch, so it compiles only while every
    // DeepLink subtype is matched, and adding a subtype forces a new case here. ControllerShow's
    // second argument defaults to true, so cases that omit it, such as Code or Scenario2, request
    // true, while Discover explicitly passes false. In Section2, sectionId "scenarios" gives
    // Mode.SCENARIOS and "alarm" gives Mode.ALARM, while any other string, such as "sleep", falls
    // through to Mode.TIMER.
    return when (this) {
        is DeepLink.AudioAdjust -> LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(AudioAdjustController(config), closeOtherScreens)
        )
        is DeepLink.Autoplay -> LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(AutoModeController(), closeOtherScreens)
        )
        is DeepLink.Bedtime -> LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(BedTimeController(), closeOtherScreens)
        )
        is DeepLink.BackendFlow -> LinkData(
            LinkContext.None,
            LinkBehavior.ControllerShow(ScreenController(flowName), closeOtherScreens)
        )
        is DeepLink.Device -> LinkData(
            LinkContext.None,
            LinkBehavior.DeviceLink(deviceType)
        )
        is DeepLink.Catalog -> LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ScreenRoute(sectionId)
        )
        is DeepLink.Code ->
            LinkData(
                LinkContext.None,
                LinkBehavior.ControllerShow(LoginController(authFragment = true, code = code))
            )

        is DeepLink.Discover ->
            LinkData(
                LinkContext.None,
                LinkBehavior.ControllerShow(AuthFragment(), false)
            )
        is DeepLink.Duration2 ->
            LinkData(
                LinkContext.IgnoreUnauthorized,
                LinkBehavior.ControllerShow(SchedulerController(Mode.TIMER, duration = timestamp))
            )

        is DeepLink.Favorites ->
            LinkData(
                LinkContext.IgnoreUnauthorized,
                LinkBehavior.ControllerShow(OnboardingController())
            )

        is DeepLink.ExternalUrl ->
            LinkData(
                LinkContext.None,
                LinkBehavior.ControllerShow(WebViewFragment(url), closeOtherScreens)
            )

        is DeepLink.Flow2 ->
            LinkData(
                LinkContext.None,
                LinkBehavior.FlowStart(flowId, secondaryId, tertiaryId)
            )

        is DeepLink.Help -> LinkData(LinkContext.IgnoreUnauthorized, LinkBehavior.Refresh())

        is DeepLink.Home ->
            LinkData(
                LinkContext.None,
                LinkBehavior.ControllerShow(PaywallController(PlaybackMode.paywall))
            )
        is DeepLink.Library -> LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(
                PomodoroSettingsController()
            )
        )
        is DeepLink.LiveEvent ->
            LinkData(
                LinkContext.None,
                LinkBehavior.ControllerShow(LiveEventController(liveEventId), closeOtherScreens)
            )

        is DeepLink.MultipleLinkType ->
            LinkData(
                LinkContext.None,
                LinkBehavior.NoAction
            )
        is DeepLink.Search -> LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(SchedulerController(Mode.ALARM))
        )

        is DeepLink.Menu ->
            LinkData(
                LinkContext.IgnoreUnauthorized,
                LinkBehavior.ControllerShow(ScenariosController(), true)
            )
        is DeepLink.Notifications ->   LinkData(
            LinkContext.None,
                LinkBehavior.Close
        )
        is DeepLink.Offer ->    LinkData(
            LinkContext.None,
            LinkBehavior.NoAction
        )
        is DeepLink.Playlist ->    LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(ScenariosController(), false)
        )
        is DeepLink.Profile ->
            LinkData(
                LinkContext.None,
                LinkBehavior.ShowHome
            )
        is DeepLink.Scenario2 ->
            LinkData(
                LinkContext.OpenAfterAuthorized,
                LinkBehavior.ControllerShow(ScenarioController(scenarioId, timestamp))
            )
        is DeepLink.Settings2 ->   LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(HighlightsController())
        )
        is DeepLink.SleepSchedule ->   LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(HelpController(), closeOtherScreens)
        )
        is DeepLink.SocialSharing ->
            LinkData(
                LinkContext.IgnoreUnauthorized,
                LinkBehavior.ControllerShow(SocialSharingScreen(socialSharing))
            )
        is DeepLink.Store -> LinkData(LinkContext.IgnoreUnauthorized, LinkBehavior.ControllerShow(AccountsController()))
        is DeepLink.Music -> {
            // Logging happens during mapping, so it runs on every call for a Music link, even if
            // the resulting LinkData is later discarded.
            Logger.log("Change Mode: $mode")
            // The commands are listed with SetMode before SetPlaying(true), so a handler that runs
            // them in list order switches to the requested mode before starting playback rather
            // than resuming the old one.
            val commands = listOf(PlaybackViewModel.PlaybackCommand.SetMode(mode), PlaybackViewModel.PlaybackCommand.SetPlaying(true))
            // Music links use LinkContext.None, and closeOtherScreens is passed through unchanged
            // as the nullable TrackEvents.enabled value.
            LinkData(
                LinkContext.None, LinkBehavior.TrackEvents(
                    commands,
                    closeOtherScreens
                )
            )
        }
        is DeepLink.Section2 ->   LinkData(
            LinkContext.IgnoreUnauthorized,
            LinkBehavior.ControllerShow(
                SchedulerController(
                    when (sectionId) {
                        "scenarios" -> Mode.SCENARIOS
                        "alarm" -> Mode.ALARM
                        else -> Mode.TIMER
                    }
                )
            )
        )
        is DeepLink.AuthToken -> LinkData(
            LinkContext.None,
            LinkBehavior.TokenLink(token)
        )
        is DeepLink.Typed -> LinkData(
            LinkContext.None,
            LinkBehavior.RequestPermission(type)
        )
        is DeepLink.WebPage -> LinkData(
            LinkContext.None,
            LinkBehavior.OpenWebUrl(url, closeOtherScreens)
        )
        is DeepLink.Toggle -> LinkData(
            LinkContext.None,
            LinkBehavior.ToggleFlag(enabled)
        )
        is DeepLink.Value -> LinkData(LinkContext.None, LinkBehavior.SearchQuery(value))
        is DeepLink.Unknown ->     LinkData(LinkContext.None, LinkBehavior.Reset())
    }
}
