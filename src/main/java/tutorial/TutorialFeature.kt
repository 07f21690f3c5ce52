/*
 * Implementations supply the two item sources and flowIds, and the later names forward to them.
 * The five item aliases return one PublishSubject, which replays nothing, so a subscriber sees
 * only items emitted after it subscribes.
 */
package tutorial

import app.mode.TutorialItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Tutorial cards and sheets to show (TutorialTriggerManager): those screens ask for, those of the
 * album downloads, and the flow ids its triggers open. The functions after the first block are the
 * names callers use.
 */
interface TutorialFeature : Disposable {
    /**
     * Typed as PublishSubject, so callers can also push items into it.
     */
    fun getStateEvents(): PublishSubject<TutorialItem>
    fun getDownloadUpdates(): Observable<TutorialItem>
    val flowIds: Observable<String>

    fun sheets() = getStateEvents()
    fun tutorialRequests() = getStateEvents()
    fun tutorialItems() = getStateEvents()
    fun popups() = getStateEvents()
    fun tutorialUpdates() = getStateEvents()
    fun pendingTutorials() = getDownloadUpdates()
    fun navigationRequests() = flowIds
}
