/*
 * Implementations hold the latest welcome page in a BehaviorSubject. observeWelcome hands that
 * subject out as a plain Observable, so a new subscriber gets the last page at once.
 */
package onboarding

import com.midadex.midadex.specs.OnboardingWelcome
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The onboarding welcome page from the remote config (OnboardingV2Presenter, AnalyticsImpl); implemented by OnboardingWelcomeRepositoryImpl. */
interface OnboardingService : Disposable {
    val welcomeAborigine: BehaviorSubject<OnboardingWelcome>

    fun observeWelcome(): Observable<OnboardingWelcome> = welcomeAborigine
}
