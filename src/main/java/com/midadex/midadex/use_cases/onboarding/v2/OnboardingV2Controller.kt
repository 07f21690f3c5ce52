/*
 * Drives a paged onboarding screen: a ViewPager shows slides from OnboardingV2PagerAdapter, and
 * the injected presenters read user actions and push state back through the OnboardingV2View
 * methods. Sign-in actions and visibility flags go to the AuthControl the adapter holds, so they
 * do nothing or give empty streams while no adapter exists. The adapter is built in onViewCreated
 * but is first put on the pager when setupOnboardingWelcome runs or after a 1.5 second delay. Page
 * selection, a settled scroll and the first showing of the slides all go through changePage, which
 * restarts the current slide's animations and emits the page to pageChanged subscribers.
 */
package com.midadex.midadex.use_cases.onboarding.v2

import analytics.events.OnboardingStep
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.resources.Drawables
import app.resources.Ids
import app.ui.binding.PagerBinding
import app.util.dpToPxFloat
import permission.PermissionData
import permission.PermissionType2 as PermissionType
import signin.AccountsOwner
import com.airbnb.lottie.LottieAnimationView
import com.midadex.midadex.specs.OnboardingWelcome
import com.midadex.midadex.use_cases.auth.control.AuthControl
import com.midadex.midadex.use_cases.auth.control.AuthPresenter
import com.midadex.midadex.use_cases.auth.control.AuthState
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import analytics.events.Navigation
import analytics.events.Screen2
import javax.inject.Inject

class OnboardingV2Controller : BaseController<PagerBinding>(), OnboardingV2View, AccountsOwner {

    @Inject
    lateinit var presenter: OnboardingV2Presenter
    @Inject
    lateinit var authPresenter: AuthPresenter

    /**
     * Created in onViewCreated and null before that, so every authControl-based method falls back
     * to doing nothing or to Observable.empty().
     */
    private var pageAdapter: OnboardingV2PagerAdapter? = null
    /**
     * Emits the permission type key of whichever permission control was clicked, and is returned
     * as-is by requestPermission().
     */
    private val requestPermission: PublishSubject<PermissionType> = PublishSubject.create()
    private val pageChangedSubject: PublishSubject<OnboardingV2Page> = PublishSubject.create()
    /**
     * Last position reported by onPageSelected, used by changePage when the scroll settles and
     * when the slides are first shown.
     */
    private var selectedPage: Int = 0
    /**
     * Mapped from the selected position: 0 is welcome, 1 is notifications and anything higher is
     * auth; logScreen reads it.
     */
    var slide: OnboardingStep = OnboardingStep.WELCOME

    /**
     * Position whose animations changePage last started; nextScreen treats null as page 0, and
     * null never matches, so the first changePage always takes the start branch.
     */
    private var currentPage: Int? = null

    // attaches the adapter and shows the selected slide
    val showSlidesRunnable = Runnable {
        binding.viewPager.adapter = pageAdapter
        // Posted so the pages exist as tagged child views before changePage looks them up; force
        // restarts the slide even if currentPage already matches.
        binding.viewPager.post {
            changePage(selectedPage, animate = false, force = true)
        }
    }

    /**
     * Builds the onboarding component with the controller's router, injects both presenters into
     * this controller and ties their lifetime to it through autoDestroy.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        return activityComponent.createComponent(FlowModule())
            .createOnboardingV2(OnboardingV2Module(router)).also {
                it.inject(this@OnboardingV2Controller)
                autoDestroy(presenter)
                autoDestroy(authPresenter)
            }
    }

    /**
     * Read on each use, so it follows whatever AuthControl the adapter holds at that moment.
     */
    private val authControl: AuthControl?
        get() = pageAdapter?.authControl

    // ---- OnboardingV2View delegates to AuthControl ----

    override fun appleEnabled(enabled: Boolean) {
        authControl?.appleVisible = enabled
    }

    override fun applePressed(): Observable<Unit> {
        return authControl?.applePressed() ?: Observable.empty()
    }

    override fun close() {
        router.popCurrentController()
    }

    override fun emailPressed(): Observable<Unit> {
        return authControl?.emailPressed() ?: Observable.empty()
    }

    override fun facebookPressed(): Observable<Unit> {
        return authControl?.fbPressed() ?: Observable.empty()
    }

    override fun fbEnabled(enabled: Boolean) {
        authControl?.fbVisible = enabled
    }

    override fun googleEnabled(enabled: Boolean) {
        authControl?.googleVisible = enabled
    }

    override fun googlePressed(): Observable<Unit> {
        return authControl?.googlePressed() ?: Observable.empty()
    }

    override fun skipPressed(): Observable<Unit> {
        return Observable.empty()
    }

    override fun subscribePressed(): Observable<Unit> {
        return authControl?.primaryButtonPressed() ?: Observable.empty()
    }

    override fun nextPressed(): Observable<Unit> {
        // Reads the binding when called, so the view must exist at that point.
        return binding.button.clicks().map { Unit }
    }

    override fun nextScreen() {
        // Example: with 3 pages and currentPage 1 it smooth-scrolls to page 2, while on page 2
        // nothing happens; a missing adapter gives count 0, so there is no move.
        val page = currentPage ?: 0
        if (page < (binding.viewPager.adapter?.count ?: 0) - 1) {
            binding.viewPager.setCurrentItem(page + 1, true)
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Attach subscriptions are disposed on detach through autoDetach, so the presenters
        // subscribe again on each attach.
        autoDetach(presenter.attach(this))
        autoDetach(authPresenter.attach(this))
    }

    override fun onDestroyView(view: View) {
        binding.viewPager.adapter = null
        super.onDestroyView(view)
    }

    override fun onViewCreated() {
        pageAdapter = OnboardingV2PagerAdapter(context).also {
            // Starts in the default auth state; setUserAuthState replaces it later.
            it.setup(AuthState.DefaultState())
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Animations start only once the scroll settles; if the pager settles on the page
                // already running, only the neighbour reset and the page event happen.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    changePage(selectedPage, animate = true)
                }
            }

            override fun onPageSelected(position: Int) {
                selectedPage = position
                slide = when (position) {
                    0 -> OnboardingStep.WELCOME
                    1 -> OnboardingStep.NOTIFICATIONS
                    else -> OnboardingStep.AUTH
                }
                // Each selection, including a return to an earlier slide, logs an opened event for
                // the new slide.
                logScreen(true)
            }
        })
        pageAdapter?.run {
            permissionControls.forEach {
                it.value.setOnClickListener { _ ->
                    requestPermission.onNext(it.key)
                }
            }
        }
        // Makes the slides appear after 1.5 s even without setupOnboardingWelcome, which cancels
        // this post when it runs.
        binding.viewPager.postDelayed(showSlidesRunnable, 1500)
    }

    /** Reports the slide as a screen opened (or closed). */
    private fun logScreen(opened: Boolean) {
        val screen = Screen2.SlideDetailsScreen(slide)
        eventService.states.onNext(if (opened) Navigation.ScreenOpened(screen) else Navigation.ScreenClosed(screen))
    }

    private fun changePage(
        position: Int,
        animate: Boolean,
        force: Boolean = false
    ) {
        // Returns early if the view is already gone by the time a posted call runs.
        if (!bindingExists) return
        val page = binding.viewPager
        // Returns without emitting when the adapter is null or gives no item for the position.
        val item = pageAdapter?.getItemForPosition(position) ?: return
        val duration = if (animate) 200L else 0L
        // reset the animation and texts of the neighbouring pages
        listOf(
            page.findViewWithTag<View>(position - 1),
            page.findViewWithTag<View>(position + 1)
        ).forEach { view ->
            view?.run {
                // Pages are found by a tag equal to their position; rewinding to progress 0 and
                // hiding title and details lets a neighbour start fresh when it becomes current.
                val lottie = view.findViewById<LottieAnimationView?>(Ids.animationView)
                lottie?.pauseAnimation()
                lottie?.progress = 0f
                val title = view.findViewById<View?>(Ids.title)
                title?.animate()?.cancel()
                title?.alpha = 0f
                val details = view.findViewById<View?>(Ids.details)
                details?.animate()?.cancel()
                details?.alpha = 0f
            }
        }
        // force lets the first showing restart the page even when currentPage already equals the
        // position.
        if (currentPage != position || force) {
            currentPage = position
            val currentView = page.findViewWithTag<View?>(position)
            currentView?.run {
                val lottie = findViewById<LottieAnimationView?>(Ids.animationView)
                lottie?.resumeAnimation()
                val title = findViewById<View?>(Ids.title)
                title?.alpha = 0f
                // Title and details fade in over 2 s whatever animate is; only the next button
                // uses the 0 or 200 ms duration.
                title?.animate()?.alpha(1f)?.setDuration(2000L)
                val details = findViewById<View?>(Ids.details)
                details?.alpha = 0f
                details?.animate()?.alpha(1f)?.setDuration(2000L)
            }
            // If topButtonVisible is false the button moves down 56 dp and fades to 0; if it is
            // true the button returns to no offset and full opacity.
            binding.nextButton.animate()
                .translationY(
                    if (topButtonVisible(item)) {
                        0f
                    } else {
                        context.dpToPxFloat(56f)
                    }
                )
                .alpha(if (topButtonVisible(item)) 1f else 0f)
                .setDuration(duration)
        }
        // Emitted on every call, even when the position did not change.
        pageChangedSubject.onNext(item)
    }

    override fun pageChanged(): Observable<OnboardingV2Page> {
        // hide() gives subscribers an Observable they cannot cast back to a subject to push pages.
        return pageChangedSubject.hide()
    }

    override fun privacyPolicyPressed(): Observable<Unit> {
        return authControl?.agreementLinkClicked() ?: Observable.empty()
    }

    override fun requestPermission(): Observable<PermissionType> {
        return requestPermission
    }

    override fun setUserAuthState(state: AuthState) {
        // Has no effect before onViewCreated creates the adapter.
        pageAdapter?.setup(state)
    }

    override fun setupButton(state: OnboardingButtonState) {
        binding.button.text = state.title
        binding.button.background = context.getDrawable(
            if (state.bordered) {
                Drawables.buttonBordered
            } else {
                Drawables.buttonPlain
            }
        )
    }

    override fun setupOnboardingWelcome(onboardingWelcome: OnboardingWelcome) {
        // Cancels the pending 1.5 s post so the slides are shown from here instead.
        binding.viewPager.removeCallbacks(showSlidesRunnable)
        if (binding.viewPager.adapter != null) {
            // Once the slides are shown, an unchanged welcome or a user already past page 0 keeps
            // the current pages without a rebuild.
            if (pageAdapter?.onboardingWelcome == onboardingWelcome || binding.viewPager.currentItem > 0) {
                return
            }
        }
        pageAdapter?.onboardingWelcome = onboardingWelcome
        // Runs directly rather than posted, so the adapter is reassigned now and changePage is
        // posted for selectedPage.
        showSlidesRunnable.run()
    }

    override fun setupPermissions(permissions: Map<PermissionType, PermissionData>) {
        // Controls whose type has no entry in the map stay as they were, and map entries without a
        // control are ignored.
        pageAdapter?.permissionControls?.forEach {
            permissions[it.key]?.run {
                it.value.setup(this)
            }
        }
    }

    override fun signOutPressed(): Observable<Unit> {
        return authControl?.secondaryButtonPressed() ?: Observable.empty()
    }

    override fun termsAndConditionsPressed(): Observable<Unit> {
        return authControl?.otherAgreementClicked() ?: Observable.empty()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): PagerBinding {
        return PagerBinding.inflate(inflater, container, false)
    }

    private fun topButtonVisible(page: OnboardingV2Page): Boolean {
        return false
    }

}
