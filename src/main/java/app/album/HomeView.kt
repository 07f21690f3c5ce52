package app.album

import com.google.gson.annotations.SerializedName
import com.midadex.wear_shared.specs.MediaSource

/** The remote home-view config: the albums the catalog offers. */
data class HomeView(@SerializedName("albums") val albums: List<AlbumDto>)

/** An album's source block; its cover image is downloaded with the album. */
data class StyledTextItem(@SerializedName("cover") val cover: MediaSource.RemoteImage?)

/** One input an album's mode reads; the field that is set names the data type. */
data class SensorSource(
    @SerializedName("activity") val activity: Any?,
    @SerializedName("motion") val motion: Any?,
    @SerializedName("heartRate") val heartRate: Any?,
    @SerializedName("lightness") val lightness: Any?,
    @SerializedName("weather") val weather: Any?,
    @SerializedName("timeOfTheDay") val timeOfTheDay: Any?
)
