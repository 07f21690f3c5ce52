/*
 * Declares the remote-config streams, each emitting one server variable's text or a list of texts
 * for a single feature, together with a ready signal and load. Because the service is a
 * Disposable, dispose ends the work it holds.
 */
package app.content

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Remote configuration: the dynamic variables the server sends for this user (A/B tests), each as
 * its text ("" while unset). load, refreshExperiments and updateAbTests fetch them again.
 */
interface AbTestService : Disposable {
    val homeViewJson: Observable<String>
    fun catalogJson(): Observable<String>
    fun observeTests(): Observable<String>
    fun getTests(): Observable<String>
    fun remoteFlows(): Observable<List<String>>
    fun googleServicesConfig(): Observable<String>
    fun observe(): Observable<String>
    fun observeFreemiumConfig(): Observable<String>
    fun observeOfferVariations(): Observable<String>
    fun userNameTest(): Observable<String>
    fun pomodoroConfig(): Observable<String>
    fun offerIds(): Observable<List<String>>
    fun priceConfig(): Observable<String>
    fun scenarioIdUpdates(): Observable<List<String>>
    fun observeAutoplayConfigJson(): Observable<String>
    fun tutorialJsons(): Observable<List<String>>
    fun bannerJsonList(): Observable<List<String>>
    fun preloadImageUrls(): Observable<List<String>>
    fun observeParams(): Observable<Map<String, String>>
    /**
     * In AbTestServiceImpl this emits each time a request finishes, whether or not it succeeded.
     */
    fun readySignal(): Observable<Unit>
    fun load()

    /**
     * Both names only delegate to load and add no behaviour of their own.
     */
    fun refreshExperiments() = load()
    fun updateAbTests() = load()
}
