/*
 * Presenter for the name screen with no model state. On attach it fills the field with the
 * service's stored name. It then takes a single event from each view stream: a next click closes
 * through mainNavigator when no name is stored and otherwise navigates on, while a submitted name
 * is saved with setUserName before navigating. Both subscriptions are built into the returned
 * Disposable.
 */
package app.liveevent3

import app.home3.MainNavigator
import app.onboarding.username.LiveEventService
import app.presenter.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable

class UserNamePresenter(
        private val mainNavigator: MainNavigator,
        private val liveEventService: LiveEventService
) : BasePresenter<UserNameView, UserNamePresenter.EmptyModel>(EmptyModel()) {

    override fun onInit() {

    }

    override fun onAttach(view: UserNameView): Disposable {
        // A null current value is shown as an empty field.
        view.showUserName(liveEventService.userNameSubject().value ?: "")
        return bind()
                .add(view.nextClicks()
                        .take(1)
                        .subscribe {
                            if ((liveEventService.userNameSubject().value ?: "").isEmpty()) {
                                mainNavigator.close()
                            } else {
                                view.navigateNext()
                            }
                        })
                .add(view.userNameChanges()
                        .take(1)
                        .subscribe {
                            liveEventService.setUserName(it)
                            view.navigateNext()
                        }
                )
                .build()
    }

    class EmptyModel
}
