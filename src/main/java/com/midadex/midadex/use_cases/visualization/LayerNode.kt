package com.midadex.midadex.use_cases.visualization

import android.annotation.SuppressLint
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.animation.content.Content
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.model.layer.BaseLayer
import com.airbnb.lottie.value.LottieRelativeIntegerValueCallback
import com.airbnb.lottie.value.LottieValueCallback

/**
 * A layer (or shape group) of a loaded Lottie drawable, reached through Lottie's key paths: its
 * name, its direct children and a visibility switch. A hidden node is drawn at opacity 0; a shown
 * one keeps the opacity its animation gives it.
 */
@SuppressLint("RestrictedApi")
class LayerNode(private val drawable: LottieDrawable, private val keyPath: KeyPath, private val path: List<String>) {
    val name: String get() = path.last()

    val children: List<LayerNode> get() = childrenOf(drawable, path)

    fun setVisible(visible: Boolean) {
        val opacity = if (visible) LottieRelativeIntegerValueCallback().apply { setValue(0) } else LottieValueCallback(0)
        drawable.addValueCallback(keyPath, LottieProperty.TRANSFORM_OPACITY, opacity)
    }

    companion object {
        /** The nodes right under [path]; an empty path gives the composition's top layers. */
        fun childrenOf(drawable: LottieDrawable, path: List<String>): List<LayerNode> =
            drawable.resolveKeyPath(KeyPath(*(path + "*").toTypedArray())).map {
                val element = it.resolvedElement
                LayerNode(drawable, it, path + ((element as? BaseLayer)?.name ?: (element as? Content)?.name ?: ""))
            }
    }
}

/** The top layers of the loaded composition (none before one is loaded). */
internal fun LottieDrawable.rootLayers(): List<LayerNode> = LayerNode.childrenOf(this, emptyList())
