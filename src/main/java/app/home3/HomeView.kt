/*
 * A push-only view contract: HomePresenter sets each part of the visualization and opens
 * tutorials, and the view exposes no streams back to it.
 */
package app.home3

import android.graphics.Point
import app.mode.TutorialItem
import app.presenter.BaseView
import app.visualization.VisualizationText
import com.midadex.midadex.bl.weather.WeatherCondition
import com.midadex.wear_shared.data.MusicMode

/** The home screen's visualization, as HomePresenter drives it. */
interface HomeView : BaseView {
    fun setVisualizationPoint(point: Point)

    fun setVisualizationText(text: VisualizationText)

    fun setWeatherCondition(weatherCondition: WeatherCondition)

    fun setUserInSleep(haveIt: Boolean)

    fun setMusicMode(newMode: MusicMode, direct: Boolean, removing: Boolean, instant: Boolean)

    fun setPlaybackActive(active: Boolean)

    fun openTutorial(item: TutorialItem)
}
