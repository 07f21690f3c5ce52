/*
 * The home navigation targets, plus default methods that map the names callers use onto them. An
 * implementer supplies only the abstract methods, and each default routes to exactly one of those.
 */
package app.home3

import app.mode.TutorialItem

/** Opens screens inside the home screen's child router (HomeController). */
interface MainNavigator {
    fun openTimerScheduler(restore: Boolean)

    fun openHelpPage()

    /**
     * showDialog calls this with an empty numberContext.
     */
    fun openScreen(flowName: String, stringContext: Map<String, String>, numberContext: Map<String, Double>)

    fun openTutorial(item: TutorialItem)

    fun openHighlights()

    fun openCatalog()

    fun openOnboarding()

    fun openPaywall()

    fun openPaywallFromBanner()

    fun openScenariosList()

    fun openScenariosScheduler()

    fun openAccounts()

    fun openUrl(url: String)

    fun openUserProfile(id: String?)

    fun openHelpCenter()

    fun openVolumeControls()

    fun openHelp()

    fun openScenario(scenarioId: String)

    fun popToRoot()

    fun close()

    fun showSecondaryError()

    /** Sends a named analytics event with its numbers (app/player PomodoroPresenter's session summary). */
    fun trackEvent(name: String, params: Map<String, Double>)

    /** Opens a flow screen with text values only (app/playback3 ScenarioPresenter's finish dialog). */
    fun showDialog(flowName: String, stringContext: Map<String, String>) = openScreen(flowName, stringContext, emptyMap())

    // The names the menu presenters call (home.HomePresenter, app.home.HomePresenter).
    fun openTimer(restore: Boolean = false) = openTimerScheduler(restore)

    /**
     * Opens the accounts screen; there is no separate settings target.
     */
    fun openSettings() = openAccounts()

    /**
     * Passes id, which may be null, straight to openUserProfile.
     */
    fun openContactUs(id: String?) = openUserProfile(id)

    fun openPlaybackSettings() = openVolumeControls()

    fun openGuide() = openOnboarding()

    /**
     * Goes through the banner paywall, not through openPaywall.
     */
    fun openOffer() = openPaywallFromBanner()

    /**
     * Lands on openHelp, which is separate from openHelpPage and openHelpCenter.
     */
    fun openSleepSchedule() = openHelp()

    fun openScenarios() = openScenariosScheduler()

    /**
     * Leads to the scenarios list, while openScenarios leads to the scheduler.
     */
    fun openExplore() = openScenariosList()

    /** The what's-new page is the help-center section that WebViewPresenter marks as read. */
    fun openWhatsNew() = openHelpCenter()

    /**
     * Opens no screen; it only calls showSecondaryError.
     */
    fun openInstagram() = showSecondaryError()

    /** The circadian guide's next button (app/onboarding/ui CircadianGuidePresenter): the guide is done and closes. */
    fun onDone() = close()
}
