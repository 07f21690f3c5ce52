/*
 * Context helpers for dp conversion, resource lookup by name, padded bitmaps, screen size, text
 * sharing and, mainly, localized strings. String lookups first consult the app's localisation
 * service, trying two spellings of the key: with hyphens turned into underscores, and as given.
 * Only after both fail do they fall back to Android string resources, with resolveButtonKey
 * mapping the resource name. Formatting failures are logged through Logger, and unformatted text
 * is returned instead of throwing. The argument-first functions at the end forward to the
 * extension forms.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.ColorRes
import com.midadex.midadex.application.MidadexApp
import androidx.appcompat.content.res.AppCompatResources
import logging.Logger
import java.util.Locale

fun Context.getColorCompat(@ColorRes id: Int): Int =
    resources.getColor(id, null)

/**
 * The float is truncated, not rounded: 3 dp at density 1.5 is 4.5, giving 4 px.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Context.dpToPxFloat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun Context.drawableToBitmapWithPadding(resId: Int, paddingDp: Float = 10f): Bitmap? {
    val drawable = AppCompatResources.getDrawable(this, resId) ?: return null

    // Padding is added on every side. A 24x24 drawable with 10 dp at density 2 (20 px) gives a
    // 64x64 bitmap, with the drawable drawn from 20 to 44 on each axis.
    val padding = dpToPx(paddingDp)
    val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth + (padding * 2),
            drawable.intrinsicHeight + (padding * 2),
            Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    drawable.setBounds(padding, padding, padding + drawable.intrinsicWidth, padding + drawable.intrinsicHeight)
    drawable.draw(canvas)

    return bitmap
}

fun Context.getDrawableId(key: String): Int? {
    // The name is lowercased first, so "Logo" and "logo" find the same drawable. getIdentifier
    // returns 0 for an unknown name, which resIdOrNull turns into null.
    return resources.getIdentifier(key.lowercase(Locale.getDefault()), "drawable", packageName).resIdOrNull()
}

fun Context.getRawId(name: String?): Int? {
    return if (name != null) resources.getIdentifier(
            name.lowercase(Locale.getDefault()),
            "raw",
            packageName
    ).resIdOrNull() else null
}

/**
 * A null key gives an empty string. A key that neither the localisation service nor a string
 * resource knows is returned as is. For example, "sign-in" is tried as "sign_in" first and then as
 * "sign-in".
 */
fun Context.getLocalizedString(key: String?): String {
    @Suppress("NAME_SHADOWING")
    var key = key ?: return ""

    val keyKey = key.replace("-", "_")

    var localizedString = MidadexApp.instance.localisationService.getStrings()?.get(keyKey)
    if (localizedString == null) {
        localizedString = MidadexApp.instance.localisationService.getStrings()?.get(key)
    }

    if (localizedString != null) {
        return try {
            // format() with no arguments still turns %% into %, and throws on a bare specifier
            // such as %d. In that case the raw text is returned.
            localizedString.format()
        } catch (e: Exception) {
            Logger.logError(e)
            localizedString
        }
    } else {
        // Only the underscored key reaches the resource lookup, and "continue" becomes
        // "continue_button".
        val resId = resources.getIdentifier(resolveButtonKey(keyKey), "string", packageName)

        if (resId == 0) {
            return key
        }

        try {
            // key is reassigned only if formatting succeeds. If it throws, the caller gets the
            // original key rather than the resource text.
            key = getString(resId).format()
        } catch (e: Exception) {
            Logger.logError(e, "Reading string res exception: $key")
        }
    }

    return key
}

/**
 * Unlike getLocalizedString, this tries the key as given before the underscored form, and the
 * resource lookup keeps hyphens in the key.
 */
fun Context.getFormattedString(key: String?, vararg arguments: Any?): String {
    val key = key ?: return ""
    val keyKey = resolveButtonKey(key)

    var localizedString = MidadexApp.instance.localisationService.getStrings()?.get(key)
    if (localizedString == null) {
        localizedString = MidadexApp.instance.localisationService.getStrings()?.get(key.replace("-", "_"))
    }

    if (localizedString != null) {
        return try {
            localizedString!!.format(*arguments)
        } catch (e: Exception) {
            Logger.logError(e)
            localizedString!!
        }
    } else {
        val resId = resources.getIdentifier(keyKey, "string", packageName)
        if (resId == 0) {
            // With no matching resource, the key itself serves as the pattern, so "Hi %s" with
            // "Ann" gives "Hi Ann".
            return try {
                key.format(*arguments)
            } catch (e: Exception) {
                Logger.logError(e)
                key
            }
        }

        return try {
            getString(resId, *arguments)
        } catch (e: Exception) {
            Logger.logError(e)
            // When the arguments don't fit the resource's specifiers, the resource text is
            // returned unformatted.
            return getString(resId)
        }
    }

}

/**
 * Maps the key "continue" to the string resource name "continue_button";
 * any other key is returned unchanged.
 * */
fun resolveButtonKey(key: String?) =
        when (key) {
            "continue" -> "continue_button"
            else -> key
        }

/**
 * Only NaN becomes null; infinities and all other values pass through.
 */
fun Double.doubleOrNull() = if (isNaN()) null else this
/**
 * getIdentifier returns 0 for an unknown name, so 0 maps to null here.
 */
fun Int.resIdOrNull() = if (this == 0) null else this

val Context.screenSize: Size
get() {
    // Width and height are in pixels, taken from the default display's metrics.
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(displayMetrics)

    return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

fun Activity.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.type = "text/plain"

    // The chooser has no title and makes the user pick a target app for the plain-text send.
    startActivity(Intent.createChooser(intent, null))
}

/* The helpers above, for callers that pass the context as first argument. */
@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
@JvmName("getDrawableIdOf")
fun getDrawableId(context: Context, key: String): Int? = context.getDrawableId(key)
@JvmName("getRawIdOf")
fun getRawId(context: Context, name: String?): Int? = context.getRawId(name)
@JvmName("getLocalizedStringOf")
fun getLocalizedString(context: Context, key: String?): String = context.getLocalizedString(key)
@JvmName("getFormattedStringOf")
fun getFormattedString(context: Context, key: String?, vararg arguments: Any?): String = context.getFormattedString(key, *arguments)
@JvmName("getScreenSizeOf")
fun getScreenSize(context: Context) = context.screenSize
/**
 * The distinct JVM name keeps this from clashing with the getter of the screenSize property.
 */
@JvmName("screenSizeOf")
fun Context.getScreenSize() = screenSize

/** The localized text of the key, or null where none stands for it (app/network2 NetworkUtils). */
fun getStringByName(context: Context, key: String): String? = context.getLocalizedString(key).takeIf { it != key }
