/*
 * Maps each MusicMode to a title string key, drawable resource ids and a nested list of data
 * types, and steps forward or back through a caller-given mode list with wraparound. Drawable ids
 * from getModeColor feed loadBitmap, which renders vector drawables into new bitmaps and decodes
 * bitmap drawables from the resource. getModeBitmapWithPadding then copies that bitmap onto a
 * larger transparent one. Modes without their own case fall back to a default title, data types or
 * drawable.
 */
package media.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat
import app.resources.StringKeys
import app.util.dpToPx
import com.midadex.midadex.models.DataType
import com.midadex.wear_shared.data.MusicMode
import app.resources.Drawables as ColorRes

fun MusicMode.getModeTitleRes(): Int {
    return when (this) {
        MusicMode.activity -> StringKeys.modeActivity
        MusicMode.recovery -> StringKeys.modeRecovery
        MusicMode.focus -> StringKeys.modeFocus
        MusicMode.relax -> StringKeys.modeRelax
        MusicMode.sleep -> StringKeys.modeSleep
        MusicMode.wintersleep -> StringKeys.modeWinterSleep
        MusicMode.sound_control -> StringKeys.modeSoundControl
        MusicMode.miguel -> StringKeys.modeMiguel
        MusicMode.study -> StringKeys.modeStudy
        MusicMode.christmas -> StringKeys.modeChristmas
        MusicMode.natural_tune -> StringKeys.modeNaturalTune
        MusicMode.color_noise -> StringKeys.modeColorNoise
        MusicMode.grimes -> StringKeys.modeGrimes
        MusicMode.jamesblake -> StringKeys.modeJamesBlake
        MusicMode.plastikman -> StringKeys.modePlastikman
        MusicMode.alanwatts -> StringKeys.modeAlanWatts
        MusicMode.sleep_rain -> StringKeys.modeSleepRain
        else -> StringKeys.modeDefault
    }
}

/**
 * Returns null when the resource yields no drawable or one that is neither a vector nor a bitmap
 * drawable, such as a shape or layer list.
 */
fun loadBitmap(context: Context, resId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, resId)

    return when (drawable) {
        is VectorDrawable -> {
            vectorToBitmap(drawable)
        }
        is BitmapDrawable -> {
            // Decodes the resource again into a fresh bitmap instead of taking the drawable's own
            // bitmap.
            BitmapFactory.decodeResource(context.resources, resId)
        }
        else -> null
    }
}

/**
 * Renders at the drawable's intrinsic pixel size in ARGB_8888; a drawable with no intrinsic size
 * (-1 or 0) makes createBitmap throw IllegalArgumentException.
 */
fun vectorToBitmap(drawable: VectorDrawable): Bitmap {
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = android.graphics.Canvas(bitmap)
    // Bounds must match the canvas, or the vector draws at whatever bounds it had before.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Each inner list holds exactly one DataType, and order varies by mode: recovery lists weather
 * before heart rate while focus lists heart rate first, and sound_control, natural_tune and
 * color_noise have three entries instead of two.
 */
fun MusicMode.getDataTypesForMode(): List<List<DataType>> {
    return when (this) {
        MusicMode.recovery -> listOf(
            listOf(DataType.weather),
            listOf(DataType.heartRate)
        )
        MusicMode.study -> listOf(
            listOf(DataType.weather),
            listOf(DataType.heartRate)
        )
        MusicMode.relax -> listOf(
            listOf(DataType.weather),
            listOf(DataType.heartRate),
        )
        MusicMode.focus -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.sleep -> listOf(
            listOf(DataType.lightness),
            listOf(DataType.weather),
        )
        MusicMode.christmas -> listOf(
            listOf(DataType.weather),
            listOf(DataType.lightness),
        )
        MusicMode.grimes -> listOf(
            listOf(DataType.weather),
            listOf(DataType.heartRate),
        )
        MusicMode.plastikman -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.alanwatts -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.activity -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.miguel -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.wintersleep -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.jamesblake -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.sleep_rain -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
        )
        MusicMode.sound_control -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.weather),
            listOf(DataType.lightness),
        )
        MusicMode.natural_tune -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.motion),
            listOf(DataType.lightness),
        )
        MusicMode.color_noise -> listOf(
            listOf(DataType.heartRate),
            listOf(DataType.motion),
            listOf(DataType.lightness),
        )
        else -> listOf(listOf(DataType.heartRate), listOf(DataType.weather))
    }
}

/**
 * The ids are drawables (Drawables is imported under the ColorRes alias), which
 * getModeBitmapWithPadding loads as bitmaps. For study, color_noise, natural_tune, sound_control,
 * wintersleep, jamesblake and sleep_rain both branches return the same id.
 */
fun MusicMode.getModeColor(selected: Boolean = false): Int {
    return if (selected) {
        when (this) {
            MusicMode.recovery -> ColorRes.recoverySelected
            MusicMode.focus -> ColorRes.focusSelected
            MusicMode.relax -> ColorRes.relaxSelected
            MusicMode.study -> ColorRes.study
            MusicMode.sleep -> ColorRes.sleepSelected
            MusicMode.christmas -> ColorRes.christmasSelected
            MusicMode.grimes -> ColorRes.grimesSelected
            MusicMode.plastikman -> ColorRes.plastikmanSelected
            MusicMode.alanwatts -> ColorRes.alanWattsSelected
            MusicMode.activity -> ColorRes.activitySelected
            MusicMode.miguel -> ColorRes.miguelSelected
            MusicMode.color_noise -> ColorRes.colorNoise
            MusicMode.natural_tune -> ColorRes.naturalTune
            MusicMode.sound_control -> ColorRes.soundControl
            MusicMode.wintersleep -> ColorRes.winterSleep
            MusicMode.jamesblake -> ColorRes.jamesBlake
            MusicMode.sleep_rain -> ColorRes.sleepRain

            else -> ColorRes.defaultMode
        }
    } else {
        when (this) {
            MusicMode.recovery -> ColorRes.recovery
            MusicMode.focus -> ColorRes.focus
            MusicMode.relax -> ColorRes.relax
            MusicMode.study -> ColorRes.study
            MusicMode.sleep -> ColorRes.sleep
            MusicMode.christmas -> ColorRes.christmas
            MusicMode.grimes -> ColorRes.grimes
            MusicMode.plastikman -> ColorRes.plastikman
            MusicMode.alanwatts -> ColorRes.alanWatts
            MusicMode.activity -> ColorRes.activity
            MusicMode.miguel -> ColorRes.miguel
            MusicMode.color_noise -> ColorRes.colorNoise
            MusicMode.natural_tune -> ColorRes.naturalTune
            MusicMode.sound_control -> ColorRes.soundControl
            MusicMode.wintersleep -> ColorRes.winterSleep
            MusicMode.jamesblake -> ColorRes.jamesBlake
            MusicMode.sleep_rain -> ColorRes.sleepRain
            else -> ColorRes.defaultMode
        }
    }
}

// Get next mode in sequence
fun MusicMode.getNextMode(allModes: List<MusicMode>): MusicMode {
    // Example with [a, b, c]: b gives c, c wraps to a, and a mode not in the list gives a; an
    // empty list makes first() throw NoSuchElementException.
    val currentIndex = allModes.indexOf(this)
    if (currentIndex == -1) return allModes.first()

    return if (currentIndex + 1 < allModes.size) {
        allModes[currentIndex + 1]
    } else {
        allModes.first() // Loop back to first
    }
}

// Get previous mode in sequence
fun MusicMode.getPreviousMode(allModes: List<MusicMode>): MusicMode {
    // With [a, b, c]: b gives a and a wraps to c; a missing mode gives the first element, not the
    // last, and an empty list throws NoSuchElementException.
    val currentIndex = allModes.indexOf(this)
    if (currentIndex == -1) return allModes.first()

    return if (currentIndex - 1 >= 0) {
        allModes[currentIndex - 1]
    } else {
        allModes.last() // Loop to last
    }
}

// Selected mode icon as a bitmap with 10dp transparent padding on each side
fun MusicMode.getModeBitmapWithPadding(context: Context): Bitmap? {
    // Returns null when loadBitmap cannot produce a bitmap for the selected drawable.
    return loadBitmap(context, getModeColor(selected = true))?.let { originalBitmap ->
        val paddingPx = context.dpToPx(10f)
        // Example: if dpToPx gives 20 px, a 48×48 icon yields an 88×88 bitmap with the icon drawn
        // at (20, 20), leaving 20 transparent pixels on every side.
        val newWidth = originalBitmap.width + paddingPx * 2
        val newHeight = originalBitmap.height + paddingPx * 2
        val paddedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(paddedBitmap)
        canvas.drawBitmap(originalBitmap, paddingPx.toFloat(), paddingPx.toFloat(), null)
        paddedBitmap
    }
}

/** The mode's icon, as the album list shows it (the unselected icon of getModeColor). */
fun MusicMode.getModeIcon(): Int = getModeColor()
