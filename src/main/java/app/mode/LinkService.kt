/*
 * This view type shares its name with app.deeplink.LinkService, which the same presenter also
 * takes.
 */
package app.mode

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The tutorial card ([TutorialController]) as [MusicModePresenter] drives it: its button taps, and closing it. */
interface LinkService : BaseView {
    fun getActionStream(): Observable<TutorialItem.TutorialButton.ButtonAction>

    fun close()
}
