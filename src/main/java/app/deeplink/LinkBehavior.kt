/*
 * Closed set of actions a deeplink can resolve to: singletons carry no data, and the classes carry
 * the payload a handler needs, such as a Controller to push, a URL or playback commands.
 */
package app.deeplink

import app.banner.BannerCategory
import app.playback.PlaybackViewModel
import com.bluelinelabs.conductor.Controller

sealed class LinkBehavior {
    object NoAction : LinkBehavior()

    class TrackEvents(val events: List<PlaybackViewModel.PlaybackCommand>, val enabled: Boolean?) : LinkBehavior()

    /**
     * Because enabled defaults to true, callers passing only a controller get true, and since it
     * is nullable, null can also reach handlers as a third state.
     */
    class ControllerShow(
        val controller: Controller,
        val enabled: Boolean? = true
    ) : LinkBehavior()

    class OpenWebUrl(val url: String, val flag: Boolean?) : LinkBehavior()
    class SearchQuery(val value: String) : LinkBehavior()
    class ToggleFlag(val enabled: Boolean? = true) : LinkBehavior()
    class RequestPermission(val permissionType: BannerCategory) : LinkBehavior()
    object ShowHome : LinkBehavior()
    object Close : LinkBehavior()
    /**
     * Reset and Refresh are classes, not objects, so each call creates a distinct instance.
     */
    class Reset : LinkBehavior()
    class ScreenRoute(val path: String?) : LinkBehavior()
    class Refresh : LinkBehavior()

    class TokenLink(val token: String) : LinkBehavior()
    class DeviceLink(val deviceType: String) : LinkBehavior()
    class FlowStart(val flowId: String, val secondary: String?, val tertiary: String?) : LinkBehavior()
}
