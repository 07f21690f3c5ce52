/*
 * Builds a tree that mirrors a Lottie layer tree. Each node gets a keypath made by joining its
 * ancestors' names and its own with dots, plus the tags parsed from its own name.
 */
package com.midadex.midadex.use_cases.visualization

import android.annotation.SuppressLint

data class VisualizationKeypathData(
    val keypath: String,
    val specialTags: List<KeypathTag>,
    val children: List<VisualizationKeypathData>,
    var obj: LayerNode?,
) {
    companion object Factory {
        @SuppressLint("RestrictedApi")
        fun create(obj: LayerNode, prefix: String? = null): VisualizationKeypathData {
            // For example, root "bg" with child "sun -random" yields keypaths "bg" and "bg.sun
            // -random", with the child tagged RandomTag; name words that do not parse are ignored.
            val newPrefix = if (prefix == null) {
                // root node, no prefix
                ""
            } else {
                prefix + "."
            }
            val resultKeypath = newPrefix + obj.name
            return VisualizationKeypathData(
                resultKeypath,
                specialTags = obj.name
                    .split(" ")
                    .mapNotNull { tag -> KeypathTag.parse(tag) },
                children = obj.children.map { child ->
                    create(
                        child,
                        resultKeypath
                    )
                },
                obj = obj,
            )
        }
    }
}
