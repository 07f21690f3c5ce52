/*
 * Text row with padding, spacing and a line limit; its id is label when given, else the text.
 */
package app.catalogue

import app.recycler.Item

class TextItem(
    val text: CharSequence,
    val paddingLeft: Float,
    val paddingTop: Float = 0f,
    val paddingRight: Float = 0f,
    val paddingBottom: Float = 0f,
    val letterSpacing: Float = 0f,
    val lineSpacing: Float = 0f,
    val maxLines: Int = 2,
    val label: String? = null,
) : Item(label ?: text.toString())
