/*
 * Builds an ImageView from a Widget.Media description, picking a Lottie-based view or a plain
 * image view depending on which source fields are set. createView first resolves a context-keyed
 * source by swapping in the matching override and recursing. It then sends media with no local,
 * remote or inline image to createAnimationView and all other media to createImageView. Each
 * builder derives layout params, scale type and height caps from media.size (center with an
 * explicit size, center alone, fill or fit). It then passes the source to playAnimation or
 * loadImage to attach content, with animation start deferred by the source's delay in seconds.
 */
package app.screen

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import app.albums.view.CornerImageView
import app.albums.view.CornerLottieView
import app.util.dpToPx
import app.util.getDrawableId
import app.util.getRawId
import com.airbnb.lottie.LottieAnimationView
import com.midadex.midadex.specs.Widget
import com.midadex.wear_shared.specs.MediaSource
import java.io.ByteArrayInputStream
import com.squareup.picasso.Picasso

class MediaViewFactory(val context: Context) {
    fun createView(
        media: Widget.Media,
        withMaxHeight: Boolean = true,
        overrides: List<Widget.IndirectFragment.ContextOverrides>? = null,
        corners: FloatArray? = null
    ): ImageView {
        val contextKey = media.source.fromContext?.key
        // True only when the media reads its source from context and some override carries a
        // mediaSource with the same key; a null overrides list yields null, and the comparison
        // with true turns that into false.
        val contextOverride = contextKey != null && overrides?.mapNotNull { override -> override.mediaSource }
            ?.any { override -> override.key == contextKey } == true
        return if (contextOverride) {
            // The check above guarantees a match exists, so the non-null assertions hold; the
            // recursion keeps the same overrides, so a substituted source that again has a
            // matching fromContext key is resolved again.
            val contextOverride = overrides!!.firstOrNull { it.mediaSource?.key == media.source.fromContext!!.key }
            createView(
                media = media.copy(contextOverride!!.mediaSource!!.value),
                withMaxHeight = withMaxHeight,
                overrides = overrides,
                corners = corners
            )
        } else {
            // Any image field wins over animation fields; a source with none of the three image
            // fields gets an animation view even if it has no animation, and playAnimation then
            // returns Unit without setting content.
            if (
                media.source.localImage == null
                && media.source.remoteImage == null
                && media.source.imageData == null
            ) {
                createAnimationView(media, withMaxHeight, corners)
            } else {
                createImageView(media, withMaxHeight, corners)
            }
        }
    }

    fun createAnimationView(media: Widget.Media, withMaxHeight: Boolean, corners: FloatArray?) =
        CornerLottieView(
            context,
            maxViewHeight = if (withMaxHeight) dpToPx(context, 350f) else null
        ).also {
            if (corners != null) {
                it.setCorners(corners)
            }
            it.imageAssetsFolder = "images"
            // With an explicit center size the box is fixed exactly, so bounds adjustment is
            // enabled only in the other cases.
            it.adjustViewBounds = media.size?.center?.size == null
            it.layoutParams = when {
                media.size?.center?.size != null -> {
                    // Both dimensions are asserted non-null once size exists; a 100×50 dp size
                    // sets minimum width, minimum height, exactViewHeight and the params to those
                    // values in pixels.
                    val height = dpToPx(it.context, media.size!!.center!!.size!!.height!!.toFloat())
                    val width = dpToPx(it.context, media.size!!.center!!.size!!.width!!.toFloat())
                    it.minimumWidth = width
                    it.minimumHeight = height
                    it.exactViewHeight = height
                    MarginLayoutParams(
                        width,
                        height,
                    )
                }
                // Fit and fill both get a fixed 320 dp width with wrapped height.
                media.size?.fit != null || media?.size?.fill != null -> {
                    val width = dpToPx(it.context, 320f)
                    MarginLayoutParams(
                        width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                else -> {
                    // Default case: fixed 170 dp height, with the cap lowered to 170 dp or removed
                    // when withMaxHeight is false.
                    it.maxViewHeight = if (withMaxHeight) dpToPx(it.context, 170f) else null
                    val height = dpToPx(it.context, 170f)
                    MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        height
                    )
                }
            }
            it.scaleType = when {
                media.size?.center?.size != null -> ImageView.ScaleType.FIT_CENTER
                // Fill crops only when there is no explicit center size; fit and the default case
                // letterbox.
                media.size?.fill != null -> ImageView.ScaleType.CENTER_CROP
                else -> ImageView.ScaleType.FIT_CENTER
            }
            playAnimation(it, media.source)
        }

    fun createImageView(media: Widget.Media, withMaxHeight: Boolean, corners: FloatArray?): ImageView =
        CornerImageView(context).also {
            if (corners != null) {
                it.setCorners(corners)
            }
            // Bounds adjustment is off for explicit center size and for fill, where the params
            // either fix or fill the box.
            it.adjustViewBounds = media.size?.center?.size == null && media.size?.fill == null
            it.layoutParams = MarginLayoutParams(
                when {
                    media.size?.center?.size != null -> dpToPx(it.context, media.size!!.center!!.size!!.width!!.toFloat())
                    media.size?.fill != null -> MATCH_PARENT
                    media.size?.center != null -> WRAP_CONTENT
                    withMaxHeight -> dpToPx(it.context, 320f)
                    else -> MATCH_PARENT
                },
                when {
                    // exactViewHeight is set only in this explicit-size branch, as a side effect
                    // inside the height expression.
                    media.size?.center?.size != null -> dpToPx(it.context, media.size!!.center!!.size!!.height!!.toFloat()).also { height ->
                        it.exactViewHeight = height
                    }
                    media.size?.fill != null -> MATCH_PARENT
                    withMaxHeight -> WRAP_CONTENT
                    else -> MATCH_PARENT
                }
            )
            it.scaleType = when {
                // An explicit size stretches the image to exactly the given box; center without
                // size, or fill, crops instead.
                media.size?.center?.size != null -> ImageView.ScaleType.FIT_XY
                media.size?.center != null || media.size?.fill != null -> ImageView.ScaleType.CENTER_CROP
                else -> ImageView.ScaleType.FIT_CENTER
            }
            // The 360 dp cap applies to every case except fill, including explicit sizes.
            if (withMaxHeight && media.size?.fill == null) {
                it.maxViewHeight = dpToPx(it.context, 360f)
            }
            loadImage(it, media.source)
        }

    /**
     * Returns the runnable scheduled to start playback, or [Unit] when the source has no animation.
     */
    fun playAnimation(animationView: LottieAnimationView, source: MediaSource): Any = when {
        source.localAnimation != null -> {
            // Hyphens are stripped before the raw lookup, so "intro-wave" looks up "introwave"; an
            // unknown name leaves the view without an animation, but a start is still scheduled.
            val id = animationView.context.getRawId(source.localAnimation!!.name.replace("-", ""))
            if (id != null) {
                animationView.setAnimation(id)
            }
            // In Lottie a repeat count of 0 plays once, and -1 repeats forever.
            animationView.repeatCount = if (!source.localAnimation!!.loop) 0 else -1
            LocalAnimationStarter(animationView).also { starter ->
                animationView.postDelayed(starter, (source.localAnimation!!.delay?.toLong()
                    ?: 0L) * 1000)
            }
        }
        source.remoteAnimation != null -> {
            when {
                // This one remote address is served from a bundled raw resource instead of being
                // fetched.
                source.remoteAnimation!!.url == "https://media-static.example/app/first_start/continue-arrow.json" -> {
                    val id = animationView.context.getRawId("continue_arrow")
                    if (id != null) {
                        animationView.setAnimation(id)
                    }
                }
                else -> {
                    animationView.setAnimationFromUrl(source.remoteAnimation!!.url)
                }
            }
            animationView.repeatCount = if (!source.remoteAnimation!!.loop) 0 else -1
            RemoteAnimationStarter(animationView).also { starter ->
                animationView.postDelayed(starter, (source.remoteAnimation!!.delay?.toLong()
                    ?: 0L) * 1000)
            }
        }
        source.animationData != null -> {
            // Base64.decode throws IllegalArgumentException on malformed input; the null cache key
            // means the parsed composition is not cached under any key.
            val data = Base64.decode(source.animationData!!.base64, Base64.DEFAULT)
            animationView.setAnimation(ByteArrayInputStream(data), null)
            animationView.repeatCount = if (!source.animationData!!.loop) 0 else -1
            DataAnimationStarter(animationView).also { starter ->
                animationView.postDelayed(starter, (source.animationData!!.delay?.toLong()
                    ?: 0L) * 1000)
            }
        }
        else -> Unit
    }

    fun loadImage(imageView: ImageView, source: MediaSource) {
        when {
            // Checked in the same priority as createView: local, then remote, then inline data,
            // and only the first non-null field is used.
            source.localImage != null -> {
                val id = context.getDrawableId(source.localImage!!.name)
                if (id != null) {
                    // A drawable name that does not resolve leaves the view empty.
                    imageView.setImageResource(id)
                }
            }
            source.remoteImage != null -> {
                // Picasso fetches asynchronously and sets the image on the view once it arrives.
                Picasso
                    .get()
                    .load(source.remoteImage!!.url)
                    .into(imageView)
            }
            source.imageData != null -> {
                val data = Base64.decode(source.imageData!!.base64, Base64.DEFAULT)
                // decodeByteArray returns null for bytes it cannot decode, which clears the image.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.size))
            }
        }
    }

    /**
     * Each starter only calls playAnimation; the instance returned from playAnimation is the same
     * object that was posted, so it can be passed to removeCallbacks to cancel a start that is
     * still pending.
     */
    class LocalAnimationStarter(private val animationView: LottieAnimationView) : Runnable {
        override fun run() {
            animationView.playAnimation()
        }
    }

    class RemoteAnimationStarter(private val animationView: LottieAnimationView) : Runnable {
        override fun run() {
            animationView.playAnimation()
        }
    }

    class DataAnimationStarter(private val animationView: LottieAnimationView) : Runnable {
        override fun run() {
            animationView.playAnimation()
        }
    }
}
