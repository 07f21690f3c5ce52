/*
 * Shows a player screen: it inflates MainScreenBinding2, fades the timer, close button, footer and
 * scroll view in and out, and renders the mode list, rounds, time, progress and play state that
 * the presenter sets through the PlayerView methods. User input goes back out as Observables. Play
 * and reframe taps pass through actionSubject and merge with the type selector's catalog clicks,
 * and the close button and the back key merge into one close stream. presenter and formatter are
 * lateinit, so inject has to fill them before onAttach or setTime uses them.
 */
package app.player

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.children
import androidx.core.view.isVisible
import analytics.events.Navigation
import app.album.Album
import app.di.AppSubcomponentFactory
import app.home2.MainMenuEntry
import app.home3.ControllerParent
import app.presenter.BaseController
import app.resources.StringKeys
import app.ui.binding.MainScreenBinding2
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import kotlin.math.roundToInt
import util.TimeFormatter
import app.resources.Drawables as ColorRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PlayerController : BaseController<MainScreenBinding2>(), PlayerView {

    /**
     * Emits entries only to current subscribers of catalogClicks; taps made before anyone
     * subscribes are not replayed.
     */
    private val actionSubject = PublishSubject.create<MainMenuEntry>()
    /**
     * Filled by handleBack, so a back press reaches closeClicks subscribers just like a
     * close-button tap.
     */
    private val backSubject = PublishSubject.create<Unit>()

    @Inject
    lateinit var presenter: PlayerPresenter

    @Inject
    lateinit var formatter: TimeFormatter

    /**
     * The four controls start fully transparent and fade to opaque over one second, while the
     * status description and three header buttons stay hidden.
     */
    override fun onViewCreated() {
        listOf(
            binding.timer,
            binding.closeButton,
            binding.footerPanel.root,
            binding.scrollView
        ).forEach {
            it.alpha = 0f
            it.animate().setDuration(1000).alpha(1f)
        }

        binding.footerPanel.statusDesc.visibility = View.GONE
        binding.headerPanel.moreButton.visibility = View.GONE
        binding.headerPanel.timerButton.visibility = View.GONE
        binding.headerPanel.whatsNewButton.visibility = View.GONE

        binding.headerPanel.playButton.setOnClickListener { onPlayClicked(it) }
        binding.headerPanel.reframeButton.setOnClickListener { onReframeClicked(it) }

        // Drag deltas go to eventService as DragOffset states until onDestroyView clears this
        // listener.
        binding.mainContainer.setTouch { (deltaX, deltaY) ->
            eventService.states.onNext(Navigation.DragOffset(deltaX, deltaY))
        }
    }

    override fun catalogClicks(): Observable<MainMenuEntry> = actionSubject
        .mergeWith(binding.typeSelector.catalogClicked)

    override fun setModes(modes: List<Album>) = binding.typeSelector.setAlbums(modes, null, false)

    override fun modeChanges() = binding.typeSelector.changed

    override fun setMode(type: Album) = binding.typeSelector.selectMode(type)

    override fun progressClicks(): Observable<Album> = binding.typeSelector.progressClicked

    override fun setStatusText(text: String) {
        binding.footerPanel.statusText.text = text
    }

    override fun setSubtitle(subtitle: String) {
        binding.footerPanel.subtitleText.setText(subtitle)
        binding.footerPanel.subtitleText.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
    }

    /**
     * With 5 children, rounds 3 and completed 1, children 0 to 2 are shown, child 0 is opaque,
     * children 1 and 2 are at half alpha, and children 3 and 4 are hidden. With rounds of 1 or
     * less, the whole layout is hidden and its children are left as they were.
     */
    override fun showRounds(rounds: Int, completed: Int) {
        val show = rounds > 1
        binding.roundsLayout.isVisible = show
        if (!show) return
        binding.roundsLayout.children.forEachIndexed { index, it ->
            it.isVisible = index + 1 <= rounds
            it.alpha = if (index + 1 <= completed) 1.0f else 0.5f
        }
    }

    /**
     * The title fades in while the controls fade out over 400 ms, and showControls undoes this
     * 4000 ms later.
     */
    override fun showMessage(text: String) {
        // Bring the controls back once the message has been shown for a while
        binding.root.postDelayed({
            showControls()
        }, 4000)
        binding.titleText.text = text
        binding.titleText.animate().setDuration(1000).alpha(1.0f)
        listOf(
            binding.timer,
            binding.closeButton,
            binding.footerPanel.root,
            binding.scrollView
        ).forEach {
            it.animate().setDuration(400).alpha(0f)
        }
    }

    override fun setTime(time: Long) {
        binding.messageText.text = formatter.format(time, false)
    }

    override fun setProgress(progress: Float) {
        // Scales a 0 to 1 fraction to the bar's max, so a max of 1000 and a progress of 0.256 give
        // 256.
        val value = (binding.progressBar.max * progress).roundToInt()
        // The animated setProgress overload exists only from API level 24 (N); older levels set
        // the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(value, true)
        } else {
            binding.progressBar.progress = value
        }
    }

    /**
     * Each click is mapped to Unit so it can merge with the back-press stream.
     */
    override fun closeClicks(): Observable<Unit> = binding.closeButton.clicks().map { Unit }.mergeWith(backSubject)

    override fun setPlayingState(playing: Boolean) {
        binding.headerPanel.playButton.iconView.setImageResource(if (playing) ColorRes.playingIcon else ColorRes.pausedIcon)
        // The highlighted background marks the paused state.
        binding.headerPanel.playButton.selectedBackground = !playing
        binding.headerPanel.playButton.contentDescription =
            context.getString(if (playing) StringKeys.playingDescription else StringKeys.pausedDescription)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): MainScreenBinding2 {
        return MainScreenBinding2.inflate(inflater, container, false)
    }

    /**
     * Reports every back press as handled; the only thing it does is emit on backSubject.
     */
    override fun handleBack(): Boolean {
        backSubject.onNext(Unit)
        return true
    }

    private fun onPlayClicked(view: View) {
        actionSubject.onNext(MainMenuEntry.play)
    }

    private fun onReframeClicked(view: View) {
        // 720 degrees is two full turns over 2.5 seconds, eased at both ends; the action is
        // emitted at once, without waiting for the spin to finish.
        view.animate().rotationBy(720f)
            .setDuration(2500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
        actionSubject.onNext(MainMenuEntry.reframe)
    }

    fun showControls() {
        // The delayed callback from showMessage is never cancelled, so this guard stops it from
        // touching a binding that is already gone.
        if (!bindingExists) return
        binding.titleText.animate().setDuration(600).alpha(0.0f)
        listOf(
            binding.timer,
            binding.closeButton,
            binding.footerPanel.root,
            binding.scrollView
        ).forEach {
            it.animate().setDuration(1000).alpha(1f)
        }
    }

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walk up the controller hierarchy until a parent that provides the component is found
        var controller = parentController
        while (controller != null) {
            val parent = controller as? ControllerParent
            if (parent != null) {
                val component = parent.component().playerComponent(PlayerModule()).apply {
                    inject(this@PlayerController)
                }

                // The presenter is handed to autoDestroy only after inject has filled it, because
                // reading the lateinit field earlier would throw.
                autoDestroy(presenter)
                return component
            }
            controller = controller.parentController
        }
        // Reached only when no ancestor implements ControllerParent.
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The value returned by attach goes to autoDetach, which ties the presenter's attachment
        // to this view.
        autoDetach(presenter.attach(this))
    }

    override fun onDestroyView(view: View) {
        // Touch listeners are cleared before super tears the view down, so no callback fires on a
        // destroyed view.
        binding.scrollView.setTouchEnded(null)
        binding.mainContainer.setTouch(null)
        super.onDestroyView(view)
    }
}
