/*
 * One stream of close clicks; AudioAdjustPresenter leaves the screen on the first one.
 */
package audioadjust

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/** The audio-adjust pad (AudioAdjustController), under the name the controller gives it: its close clicks. */
interface FreemiumService : BaseView {
    fun clicks(): Observable<Unit>
}
