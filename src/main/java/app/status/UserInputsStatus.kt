/*
 * Holds text and icon ids for one status; currentIconIndex is nullable.
 */
package app.status

data class UserInputsStatus(
    val title: String,
    val description: String,
    val iconIds: List<Int>,
    val currentIconIndex: Int?
)
