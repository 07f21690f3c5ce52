/*
 * Each constant carries the drawable id that setStatus applies as the button background.
 */
package resources

import app.resources.Drawables

/** The looks an EButton is given through ui.setStatus (use_cases/auth/control AuthControl). */
enum class SonyStatus(val background: Int) {
    DEFAULT(Drawables.buttonPlain)
}
