/*
 * Describes navigation and UI actions as a sealed hierarchy, with objects for actions without data
 * and classes for actions that carry values.
 */
package analytics.events

import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.wear_shared.data.MusicMode

sealed class Navigation {
    /**
     * These are plain classes, not data classes, so two instances with equal values are not equal
     * and get no generated toString.
     */
    class TitleChange(val title: String?): Navigation()
    class ButtonClick(val buttonName: ButtonName): Navigation()
    class ClassifierSelected(val classifier: ShakeType, val label: String?): Navigation()
    object BackAction : Navigation()
    object CloseAction : Navigation()
    class MusicModeSelected(val musicMode: MusicMode, val parameter: String): Navigation()
    class OpenUrl(val url: String) : Navigation()
    class ModeSelected(val modeId: String) : Navigation()
    class ScreenOpened(val screen: Screen2) : Navigation()
    class ScreenClosed(val screen: Screen2) : Navigation()
    class DragOffset(val offsetX: Float, val offsetY: Float) : Navigation()
    class IdsSelected(val ids: List<String>) : Navigation()
}
