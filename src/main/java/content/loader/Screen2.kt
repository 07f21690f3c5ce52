/*
 * Closed set of four singleton states that callers can match exhaustively in a when.
 */
package content.loader

sealed class Screen2 {
    object InProgressState: Screen2()
    object CompletedState: Screen2()
    object UnknownState: Screen2()
    object FailedState: Screen2()
}
