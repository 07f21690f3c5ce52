/*
 * Lists the app's screens as a sealed hierarchy. Fixed screens are singleton objects, and detail
 * and web screens are classes that carry a slide, id or url.
 */
package analytics.events

sealed class Screen2 {
    object SplashScreen : Screen2()
    object OnboardingScreen : Screen2()
    object PaywallScreen : Screen2()
    object HomeScreen : Screen2()
    object SearchScreen : Screen2()
    object LibraryScreen : Screen2()
    object ProfileScreen : Screen2()
    object PlayerScreen : Screen2()
    object SettingsScreen : Screen2()
    object FeedScreen : Screen2()
    object QueueScreen : Screen2()
    object DownloadsScreen : Screen2()
    object ProfileEditScreen : Screen2()
    object HistoryScreen : Screen2()
    object SupportScreen : Screen2()
    object AboutScreen : Screen2()
    object HelpScreen : Screen2()
    /**
     * These are plain classes, so equality is by reference, and two screens built with the same id
     * are not equal.
     */
    class SlideDetailsScreen(val slide: OnboardingStep) : Screen2()
    class ScenarioDetailsScreen(val scenarioId: String) : Screen2()
    class AlbumDetailsScreen(val id: String) : Screen2()
    class PlaylistDetailsScreen(val id: String) : Screen2()
    class WebPageScreen(val url: String) : Screen2()
}
