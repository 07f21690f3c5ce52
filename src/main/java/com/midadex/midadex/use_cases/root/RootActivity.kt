/*
 * Single host activity. It builds the activity-level DI subcomponent, injects its services and
 * puts a Conductor router over the controller container. The presenter is attached in onResume and
 * its subscription dropped in onPause, while dialog and review subscriptions live from onCreate to
 * onDestroy. showScreen maps each Screen2 value to a root controller, tagged with the screen's
 * name, and acts only between onStart and onStop. Activity results, new intents, configuration
 * changes and some lifecycle steps are forwarded as events to the ScreenEvents and ScreenInputs
 * subjects.
 */
package com.midadex.midadex.use_cases.root

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import analytics.events.Navigation
import analytics.events.StateSource
import app.alerts.AlertManager
import app.auth.FacebookLoginService
import app.banner.Disposable
import app.billing.OfferService
import app.billing.StoreService
import app.billing.license.GooglePlayReviewService
import app.billing.license.ReviewService
import app.deeplink.LinkService
import app.di.ActivityComponentHolder
import app.di.AppSubcomponentFactory
import app.di2.ActivityModule
import app.fit.PacificService
import app.home3.HomeController
import app.main.AudioStopper
import app.main.MainModule
import app.main.MainPresenter
import app.main.MainView
import app.main.Navigator
import app.main.Screen2
import app.paywall.PaywallController
import app.paywall.PlaybackMode
import app.screen.ScreenController
import app.sensor.OrientationListener
import app.sony.AutoPlayManager
import app.ui.flow.ActivityResultEvent
import app.ui.flow.ScreenEvents
import app.ui.flow.ScreenInputs
import app.view.WindowUtils
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.R
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.common.analytics.AdjustActivityService
import com.midadex.midadex.common.controls.ActivityBlocker
import com.midadex.midadex.services.audio.service.MediaService
import javax.inject.Inject
import permission.PermissionManager

class RootActivity : AppCompatActivity(), ActivityComponentHolder, ComponentCallbacks2, MainView,
    Navigator, AudioStopper {

    lateinit var router: Router
    override lateinit var activityComponent: AppSubcomponentFactory
    /**
     * Set in onStart and cleared in onStop. While it is false, showScreen drops requests.
     */
    private var started = false
    private var currentScreen: Screen2? = null
    private var orientationListener: OrientationListener? = null

    @Inject
    lateinit var dataService: PermissionManager
    @Inject
    lateinit var storeService: StoreService
    @Inject
    lateinit var fbLogin: FacebookLoginService
    @Inject
    lateinit var eventService: StateSource
    @Inject
    lateinit var linkService: LinkService
    @Inject
    lateinit var presenter: MainPresenter
    @Inject
    lateinit var alertManager: AlertManager
    @Inject
    lateinit var adjustActivityService: AdjustActivityService
    @Inject
    lateinit var reviewService: ReviewService
    @Inject
    lateinit var activityCallbacksService: ScreenEvents
    @Inject
    lateinit var offerService: OfferService
    @Inject
    lateinit var healthService: PacificService
    @Inject
    lateinit var googlePlayReviewService: GooglePlayReviewService
    @Inject
    lateinit var infoBannerHandler: Disposable
    @Inject
    lateinit var sonyConnectionService: AutoPlayManager
    @Inject
    lateinit var appCallbacksService: ScreenInputs

    private val createDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val resumeDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun showScreen(screen: Screen2) {
        if (!started) {
            return
        }
        // Asking again for the current screen does nothing while the backstack has entries. When
        // the backstack is empty, the screen is set again.
        if (currentScreen == screen && router.backstack.isNotEmpty()) {
            return
        }
        currentScreen = screen

        // Screen2.none gives no transaction. The router is left as it is, but currentScreen is
        // still updated.
        val transaction = when (screen) {
            Screen2.none -> null
            Screen2.onboarding -> {
                RouterTransaction.with(ScreenController("onboarding"))
                    .pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
            }
            Screen2.main -> {
                RouterTransaction.with(HomeController())
                    .pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
            }
            Screen2.talraDor -> {
                RouterTransaction.with(PaywallController(PlaybackMode.instant))
                    .pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
            }
            Screen2.paywall -> {
                RouterTransaction.with(PaywallController(PlaybackMode.ended))
                    .pushChangeHandler(com.bluelinelabs.conductor.changehandler.FadeChangeHandler())
            }
        }

        // The tag is the screen's name, which isSameController compares against the top of the
        // backstack.
        transaction?.tag(screen.name)

        // Avoid pushing a screen that is already on top of the backstack.
        if (transaction != null && !router.backstack.lastOrNull().isSameController(transaction)) {
            // setRoot replaces the whole backstack, so back navigation cannot return to the
            // previous root screen.
            router.setRoot(transaction)
        }
    }

    private fun handleUrlIntent(intent: Intent?) {
        val url = intent?.getStringExtra("URL_EXTRA_KEY")
        if (url != null) {
            // The URL is sent to the event stream 100ms later on the main looper, not
            // synchronously.
            Handler(Looper.getMainLooper()).postDelayed({
                eventService.states.onNext(Navigation.OpenUrl(url))
            }, 100L)
        }
    }

    /**
     * A null receiver, such as an empty backstack's lastOrNull, or a null tag counts as different,
     * so the push goes ahead.
     */
    private fun RouterTransaction?.isSameController(other: RouterTransaction): Boolean {
        return this?.tag() != null && this.tag() == other.tag()
    }

    /**
     * Each result is handed to Facebook login, the health service and both callback subjects, in
     * that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fbLogin.onActivityResult(requestCode, resultCode, data)
        healthService.onActivityResult(requestCode, resultCode, data)
        activityCallbacksService.results.onNext(ActivityResultEvent(requestCode, resultCode, data))
        appCallbacksService.steps.onNext(ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onBackPressed() {
        // The router gets the first chance to consume back. The default activity behaviour runs
        // only when it declines.
        if (!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        appCallbacksService.done.onNext(Unit)
    }

    // Near-square displays are treated as large screens.
    private fun isLargeScreen(): Boolean {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        val center = if (width == 0 || height == 0) {
            0.0f
        } else {
            (minOf(width, height).toFloat() / maxOf(width, height).toFloat())
        }

        return center > 0.7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = if (isLargeScreen()) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        WindowUtils.setStatusBarLight(window, false)
        setContentView(R.layout.activity_root)

        WindowUtils.setStatusBarLight(window, false)

        val containerView = findViewById<ViewGroup>(R.id.controller_container)
        val blockerView = findViewById<ActivityBlocker>(R.id.activity_blocker)

        // The subcomponent has to exist and inject this activity before any injected field is used
        // below. That includes activityCallbacksService, just after the router is attached.
        activityComponent = MidadexApp.appComponent.createSubcomponent(ActivityModule(this, blockerView))
        activityComponent.create(MainModule())
            .inject(this)

        // Passing savedInstanceState lets the router restore its backstack after recreation.
        router = Conductor.attachRouter(this, containerView, savedInstanceState)
        activityCallbacksService.retries.onNext(Unit)

        // Dialogs are shown with this activity as context. Both create-time subscriptions are
        // cleared in onDestroy.
        createDisposables.add(alertManager.observeDialogs().subscribe { alert ->
            alertManager.show(this, alert)
        })

        createDisposables.add(reviewService.requests().subscribe {
            googlePlayReviewService.requestReview()
        })

        handleUrlIntent(intent)
    }

    override fun onDestroy() {
        // Subscriptions are cleared first, and then each injected service that holds resources is
        // disposed, before the framework teardown.
        resumeDisposables.clear()
        createDisposables.clear()
        presenter.dispose()
        storeService.dispose()
        linkService.dispose()
        offerService.dispose()
        googlePlayReviewService.dispose()
        infoBannerHandler.dispose()
        adjustActivityService.dispose()
        sonyConnectionService.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored. Otherwise URL handling runs before subscribers get the intent.
        if (intent != null) {
            handleUrlIntent(intent)
            activityCallbacksService.intents.onNext(intent)
        }
    }

    override fun onPause() {
        orientationListener?.stop()
        // This ends the presenter attachment made in onResume, so the presenter is attached only
        // while the activity is resumed.
        resumeDisposables.clear()
        super.onPause()
        activityCallbacksService.backClicks.onNext(Unit)
    }

    override fun onResume() {
        super.onResume()
        activityCallbacksService.dismisses.onNext(Unit)
        // Clearing before adding stops repeated resumes from stacking several presenter
        // attachments.
        resumeDisposables.clear()
        resumeDisposables.add(presenter.attach(this))

        (getSystemService(SENSOR_SERVICE) as? SensorManager)?.let { sensorManager ->
            orientationListener?.start(sensorManager, 1)
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun stop() {
        // Nothing happens if the router is not attached to an activity. Otherwise MediaService is
        // stopped through that activity.
        router.activity?.let { context ->
            context.stopService(Intent(context, MediaService::class.java))
        }
    }

    companion object
}
