/*
 * Parses single words of a layer name into typed tags. Each word is split on colons: the first
 * part picks the tag and the second part, where the tag needs one, is its argument.
 */
package com.midadex.midadex.use_cases.visualization

import app.util.splitBracketList

sealed class KeypathTag {
    data class Weather(val value: List<String>) : KeypathTag()
    data class NotDevices(val value: List<String>) : KeypathTag()
    class RandomChildrenFractionTag(val fraction: Double) : KeypathTag()
    class RandomChildrenCountTag(val count: Int) : KeypathTag()
    data class Sleep(val value: Boolean): KeypathTag()
    object LastLoopTag : KeypathTag()
    object FirstLoopTag : KeypathTag()
    object RandomTag : KeypathTag()
    object ExtraTag : KeypathTag()

    companion object Parser {
        /**
         * Returns null for unknown words and for argument tags whose argument is missing or not a
         * number. Tags without an argument ignore any extra parts. For example,
         * "-randomChildrenCount:3" gives count 3, while "-randomChildrenCount:x" gives null.
         */
        fun parse(tagString: String): KeypathTag? {
            return tagString.split(":").let { parts ->
                when (parts.firstOrNull()) {
                    "-random" -> KeypathTag.RandomTag
                    "-lastLoop" -> KeypathTag.LastLoopTag
                    "-firstLoop" -> KeypathTag.FirstLoopTag
                    "-weather" -> parts.getOrNull(1)?.let {
                        KeypathTag.Weather(it.splitBracketList())
                    }
                    "-extra" -> ExtraTag
                    "-notDevices" -> parts.getOrNull(1)?.let {
                        KeypathTag.NotDevices(it.splitBracketList())
                    }
                    "-randomChildrenFraction" -> {
                        parts.getOrNull(1)?.toDoubleOrNull()?.let {
                            KeypathTag.RandomChildrenFractionTag(it)
                        }
                    }
                    "-randomChildrenCount" -> {
                        parts.getOrNull(1)?.toIntOrNull()?.let {
                            KeypathTag.RandomChildrenCountTag(it)
                        }
                    }
                    "-sleep" -> {
                        // Unlike the other argument tags, sleep never yields null: only "sleeping"
                        // gives true, and a missing or different argument gives Sleep(false).
                        KeypathTag.Sleep(parts.getOrNull(1) == "sleeping")
                    }
                    else -> null
                }
            }
        }
    }
}
