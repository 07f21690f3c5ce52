/*
 * Turns server highlight records into list items for the highlights screen, picking an item class
 * from each record's type. mapHighlights runs mapHighlight over every record and drops the ones
 * that give null. Duration values go through formatSeconds, which turns a seconds string into a
 * Joda Period and hands it to formatPeriod for the localized day, hour and minute text. The mode
 * summary branch also reads a JSON map of seconds per mode and flags the mode with the largest
 * total.
 */
package app.highlights

import android.content.Context
import app.catalogue.AnimatedItem
import app.catalogue.HighlightSummaryItem
import app.catalogue.HighlightsTopItem
import app.catalogue.IconTextItem
import app.catalogue.IconItem
import app.catalogue.TitleItem
import app.catalogue.TwoTextItem
import app.recycler.Item
import app.resources.StringKeys
import app.util.getDrawableId
import app.util.getFormattedString
import app.util.getLocalizedString
import app.util.getRawId
import com.midadex.wear_shared.data.MusicMode
import app.catalogue.MediaMode
import io.swagger.client.model.ResponseV4HighlightV2
import org.joda.time.Duration
import org.joda.time.Period

class HighlightMapper(
    private val context: Context
) : HighlightMapperContract {

    companion object {

        /**
         * Seconds values treat the literal text "null" the same as a missing value.
         */
        private val NULL_STRINGS: Set<String?> = setOf("null", null)
    }

    /**
     * Subclassing TypeToken keeps the Map<String, String> type arguments at runtime, so Gson can
     * build a typed map in the mode summary branch.
     */
    class MusicModesTypeToken : com.google.gson.reflect.TypeToken<Map<String, String>>()

    override fun mapHighlights(
        highlights: List<ResponseV4HighlightV2>,
        musicModes: List<MusicMode>
    ): List<Item> {
        /**
         * Records whose branch yields null are left out rather than shown empty, for example
         * unhandled types or image names with no matching resource.
         */
        return highlights
            .mapNotNull {
                mapHighlight(it, musicModes)
            }
    }

    private fun formatSeconds(seconds: String?): String {
        // A null or "null" value skips the conversion, and the result is "0".
        val normalizedSeconds = seconds.takeUnless { it in NULL_STRINGS }
        return normalizedSeconds
            ?.let {
                // Fractional seconds are truncated: "3725.9" becomes 3725 seconds, a period of 1
                // hour, 2 minutes and 5 seconds, and formatPeriod never shows the seconds part.
                Duration.standardSeconds(it.toDouble().toLong()).toPeriod()
            }
            ?.let {
                formatPeriod(it)
            }
            ?: "0"
    }

    fun formatPeriod(period: Period): String {
        val days = period.days.takeUnless { it == 0 }
        val hours = period.hours.takeUnless { it == 0 }
        // Minutes are shown when non-zero or when there are no days and hours
        val minutes = period.minutes.takeIf { it != 0 || (days == null && hours == null) }
        val daysStr = days
            ?.let { " $days${context.getString(StringKeys.daysSuffix)}" }
            ?: ""
        val hoursStr = hours
            ?.let { " $hours${context.getString(StringKeys.hoursSuffix)}" }
            ?: ""
        val minutesStr = minutes
            ?.let { " $minutes${context.getString(StringKeys.minutesSuffix)}" }
            ?: ""

        // Each shown part starts with a space, so the result has a leading space. For example,
        // 3725 seconds gives " 1" plus the hours suffix and " 2" plus the minutes suffix, and 45
        // seconds gives " 0" plus the minutes suffix.
        return "$daysStr$hoursStr$minutesStr"
    }

    private fun mapHighlight(
        highlight: ResponseV4HighlightV2,
        musicModes: List<MusicMode>
    ): Item? {
        return when (highlight.type) {
            ResponseV4HighlightV2.TypeEnum.TITLE -> {
                TitleItem(getLocalizedString(context, highlight.title))
            }
            ResponseV4HighlightV2.TypeEnum.IMAGE -> {
                getDrawableId(context, highlight.data)
                    ?.let { IconItem(it) }
            }
            ResponseV4HighlightV2.TypeEnum.REGULAR_NUMBER -> {
                TwoTextItem(
                    getLocalizedString(context, highlight.title),
                    highlight.data
                )
            }
            ResponseV4HighlightV2.TypeEnum.REGULAR_DURATION -> {
                TwoTextItem(
                    getLocalizedString(context, highlight.title),
                    formatSeconds(highlight.data)
                )
            }
            ResponseV4HighlightV2.TypeEnum.REGULAR_STRING -> {
                TwoTextItem(
                    getLocalizedString(context, highlight.title),
                    getLocalizedString(context, highlight.data)
                )
            }
            ResponseV4HighlightV2.TypeEnum.REGULAR_IMAGE -> {
                getDrawableId(context, highlight.data)
                    ?.let {
                        IconTextItem(getLocalizedString(context, highlight.title), it)
                    }
            }
            ResponseV4HighlightV2.TypeEnum.HERO_DURATION -> {
                HighlightSummaryItem(
                    getFormattedString(context, highlight.title, highlight.data.let(::formatSeconds))
                )
            }
            ResponseV4HighlightV2.TypeEnum.MODES_SUMMARY -> {
                // Data is a JSON map from lower-case mode name to seconds
                val type = MusicModesTypeToken().type
                val map = com.google.gson.Gson().fromJson<Map<String, String>>(highlight.data, type)
                val mostUsedMode = musicModes
                    .maxByOrNull {
                        // Keys are matched by lower-casing the mode name, so a mode named "Focus"
                        // reads the "focus" entry.
                        val modeName = it.getModeName().lowercase()
                        // Modes missing from the map count as zero. maxByOrNull keeps the first of
                        // equal maxima, so when every mode is at zero the first mode is still
                        // flagged, and an empty mode list flags nothing.
                        map[modeName]?.toDouble() ?: 0.0
                    }
                HighlightsTopItem(
                    musicModes
                        .map {
                            val modeName = it.getModeName().lowercase()
                            // A missing entry becomes "0", which formatSeconds renders as zero
                            // minutes.
                            val seconds = map[modeName] ?: "0"
                            val formatted = seconds
                                .let(::formatSeconds)
                            MediaMode(
                                it,
                                formatted,
                                it == mostUsedMode
                            )
                        }
                )
            }
            ResponseV4HighlightV2.TypeEnum.ANIMATION -> {
                getRawId(context, highlight.data)
                    ?.let { AnimatedItem(it, 160F) }
            }
            else -> null
        }
    }

}
