/*
 * Keeps the latest onboarding welcome model in a BehaviorSubject. The subject starts from the
 * mapper's result for an empty map, so new subscribers always get a value. The constructor
 * subscribes to A/B test params and replaces that value on each non-empty map until dispose clears
 * the subscription.
 */
package onboarding

import app.content.AbTestService as AbService
import com.midadex.midadex.specs.OnboardingWelcome
import com.midadex.midadex.specs.OnboardingWelcomeMapper

class OnboardingWelcomeRepositoryImpl(
    abService: AbService,
    val onboardingWelcomeMapper: OnboardingWelcomeMapper
) : OnboardingService {
    @Volatile
    private var disposed: Boolean = false

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    override val welcomeAborigine: io.reactivex.rxjava3.subjects.BehaviorSubject<OnboardingWelcome> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(onboardingWelcomeMapper.toModel(mapOf()))

    init {
        // Only non-empty parameter maps replace the default welcome
        val subscription = abService.observeParams()
            .filter { it.isNotEmpty() }
            .map { onboardingWelcomeMapper.toModel(it) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe({ welcomeAborigine.onNext(it) }, { })
        disposables.add(subscription)
    }

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed
}
