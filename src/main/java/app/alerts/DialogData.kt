/*
 * Describes dialog content as a closed set of variants that share a title and a message. Each
 * variant adds its own button labels and callbacks.
 */
package app.alerts

/**
 * Classes representing dialog types and their params
 */
sealed class DialogData constructor(
    val title: String,
    val message: String
) {

    class SimpleDialogData(title: String, message: String) : DialogData(title, message)

    class SingleButtonDialogData(
        title: String,
        message: String,
        val buttonText: String,
        val buttonAction: () -> Unit
    ) : DialogData(title, message)

    /**
     * The callback receives the user's choice as a Boolean.
     */
    class ConfirmDialogData(
        title: String,
        message: String,
        val positiveText: String,
        val negativeText: String,
        val resultCallback: (Boolean) -> Unit
    ) : DialogData(title, message)
}
