/*
 * Presenter for the live event lobby. On each attach it looks up the event by id in the service's
 * current list and closes the screen if the event is missing. Otherwise it wires view clicks to
 * navigation and the service's user name to the subtitle. The name passes through a BehaviorRelay
 * held in State, which replays the latest value.
 */
package app.liveevent2

import app.home3.MainNavigator
import app.onboarding.username.LiveEventService
import app.presenter.BasePresenter

class LiveEventPresenter(
    private val navigator: MainNavigator,
    private val liveEventService: LiveEventService,
    private val liveEventId: String
) : BasePresenter<LiveEventView, LiveEventPresenter.State>(State()) {
    class State {
        val valueSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<String>()
    }

    override fun onInit() {
    }

    override fun onAttach(view: LiveEventView): io.reactivex.rxjava3.disposables.Disposable {
        // Reads only the current snapshot, so a list emitted later is not seen. A null list counts
        // as empty.
        val event =
            (liveEventService
                .liveEvents()
                .value ?: emptyList())
                .firstOrNull { it.id == liveEventId }
                ?: run {
                    navigator.close()
                    return io.reactivex.rxjava3.disposables.CompositeDisposable()
                }
        // A null or empty name sends the view to the username screen before any subscriptions
        // start.
        if (liveEventService.userName().value.isNullOrEmpty()) {
            view.navigateToDetail()
        }
        return bind()
            .add(
                view
                    .joinClicks
                    .take(1)
                    .subscribe {
                        navigator.close()
                    }
            )
            .add(
                view
                    .closeClicks
                    .take(1)
                    .subscribe {
                        view.openLiveEvent(event)
                    }
            )
            .add(
                liveEventService
                    .userName()
                    .subscribe {
                        state.valueSubject.accept(it)
                    }
            )
            .add(
                state
                    .valueSubject
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        view.showUserName(it)
                    }
            )
            .bag
    }
}
