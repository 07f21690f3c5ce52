package math

/*
 * The circadian graph (GraphPathView) shows [scale] of a day around the day fraction [current],
 * which sits in the middle of its width.
 */

/** Where the day fraction [value] lies across the graph, as a fraction of its width. */
fun fractionAt(value: Float, scale: Float, current: Float): Float = (value - current) / scale + 0.5f

/** The day fraction shown at [progress] across the graph: the inverse of [fractionAt]. */
fun shiftedProgress(progress: Float, scale: Float, current: Float): Float = (progress - 0.5f) * scale + current

/** Pulls [value] towards [center] by the factor [scale]; 0.5 and 0.5 map 0..1 onto 0.25..0.75. */
fun curve(value: Float, scale: Float, center: Float): Float = center + (value - center) * scale
