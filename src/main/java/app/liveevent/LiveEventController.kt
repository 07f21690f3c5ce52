/*
 * Runs the live-event screen: a chat list, a message field with a send button, a video player and
 * two time labels. The presenter is injected in inject(), which walks up the parent controllers,
 * and is attached in onAttach. Because it is lateinit, injection must come before attachment. The
 * presenter pushes data in through the LiveEventView setters, such as setItems, setConnected,
 * updateTimer and showPlayer. It reads user actions from messageSubmits, closeClicks and
 * inviteClicks. The event itself is kept in the args bundle and read back through the liveEvent
 * getter.
 */
package app.liveevent

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.core.Observable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalogue.StyledTextAdapter
import app.catalogue.TextItem
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.presenter.BaseController
import app.recycler.Item
import app.recycler.ItemAdapter
import app.ui.binding.PlayerBinding
import app.util.getFormattedString
import app.util.getLocalizedString
import com.midadex.midadex.specs.LiveEvent
import com.google.android.exoplayer2.Player
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import io.reactivex.rxjava3.subjects.PublishSubject

class LiveEventController : BaseController<PlayerBinding>, LiveEventView {

    companion object {
        /**
         * Pads only when leadingZero is true and the value is below 10, so 7 becomes "07" and 12
         * stays "12".
         */
        private fun formatTwoDigits(value: Int, leadingZero: Boolean): String {
            return if (leadingZero && value < 10) "0$value" else value.toString()
        }

        /**
         * Splits seconds into whole minutes and a padded remainder. For example, 125 gives "2:05"
         * and 600 gives "10:00", because minutes are never padded.
         */
        private fun formatTime(seconds: Int): String {
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return "$minutes:${formatTwoDigits(remainingSeconds, leadingZero = true)}"
        }
    }

    constructor(liveEvent: LiveEvent) {
        // Stored under "liveEvent", which is the key the liveEvent getter reads back.
        args.putParcelable("liveEvent", liveEvent)
    }

    constructor(bundle: Bundle) : super(bundle)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PlayerBinding {
        // Inflates without attaching to the container, as the false argument requests.
        return PlayerBinding.inflate(inflater, container, false)
    }

    // Presenter
    @Inject
    lateinit var presenter: LiveEventPresenter
    override fun onAttach(view: View) {
        super.onAttach(view)
        // autoDetach ties the presenter's attachment to this controller's detach. The presenter
        // must already be injected here, or the lateinit access throws.
        autoDetach(presenter.attach(this))
    }

    override fun onDestroyView(view: View) {
        // Detaches the player before the view goes, matching what hidePlayer does.
        binding.playerView.player = null
        super.onDestroyView(view)
    }

    /**
     * The button shows while the field has focus or text, but is enabled and fully opaque only
     * when there is text. A focused, empty field therefore shows a disabled button at half alpha.
     */
    private fun updateSendButton() {
        binding.sendButton.isVisible = binding.messageEditText.isFocused || binding.messageEditText.text.isNotEmpty()
        binding.sendButton.isEnabled = binding.messageEditText.text.isNotEmpty()
        binding.sendButton.alpha = if (binding.messageEditText.text.isNotEmpty()) 1f else 0.5f

    }

    /*---------------------------------------------
     * Listeners
    ---------------------------------------------*/
    override val messageSubmits: Observable<String>
        get() = binding.sendButton.clicks()
            .map { binding.messageEditText.text.toString().trim() }
            .doOnNext { binding.messageEditText.setText("") }

    /**
     * Both the close button and handleBack emit here, so the presenter treats back presses as
     * close requests.
     */
    override val closeClicks: Observable<Unit>
        get() = binding.closeButton.clicks().mergeWith(backSignal)
    override val inviteClicks: Observable<Unit>
        get() = binding.invite.clicks()

    /*---------------------------------------------
     * List
    ---------------------------------------------*/
    private var adapter: ItemAdapter? = null

    override fun onViewCreated() {
        // Focus changes and text edits both re-run updateSendButton, so the button tracks either
        // change.
        binding.messageEditText.setOnFocusChangeListener { _, _ -> updateSendButton() }

        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateSendButton()
            }
        })

        // The listener is placed on the activity's content view rather than this controller's
        // view, so it checks bindingExists before touching the binding.
        ViewCompat.setOnApplyWindowInsetsListener(requireNotNull(activity).findViewById<View>(android.R.id.content)!!) { _, insets ->
            if (!bindingExists) return@setOnApplyWindowInsetsListener insets

            // While the keyboard is shown, the count and invite are hidden and the labels are
            // dimmed.
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            binding.divider.animate().alpha(if (isKeyboardVisible) 0.75f else 0.1f)
            binding.peopleNumber.isVisible = !isKeyboardVisible
            binding.invite.isVisible = !isKeyboardVisible
            binding.actionText.animate().alpha(if (isKeyboardVisible) 0.2f else 1f)
            // A footer already at alpha 0, which updateTimer sets when the timer reaches zero,
            // stays hidden. Otherwise it dims to 0.2 while the keyboard is up and returns to 1
            // when it is gone.
            binding.footerText.animate().alpha(
                if (binding.footerText.alpha == 0f) 0f else
                    if (isKeyboardVisible) 0.2f else 1f
            )

            // Returns the insets as received instead of consuming them.
            insets
        }

        // Only TextItem rows have a view adapter, and the click handler ignores clicks.
        val itemAdapter = ItemAdapter(
            context,
            emptyList(),
            mapOf(TextItem::class.java to StyledTextAdapter::class.java),
            false
        ) { _, _ -> }
        binding.recyclerView.adapter = itemAdapter
        // Kept so that setItems can read the current item count. setItems therefore needs
        // onViewCreated to have run first.
        adapter = itemAdapter
    }

    override fun setItems(items: List<Item>) {
        val scrollManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Follow new messages only when the list was already scrolled to its end
        val isBottom = scrollManager.findLastVisibleItemPosition() >= adapter!!.itemCount - 1
        // isBottom was measured before this update. For example, with 10 items and last visible
        // position 9 it is true, so the list scrolls toward the new end.
        adapter?.updateItems(items)
        if (isBottom) {
            binding.recyclerView.smoothScrollToPosition(items.size)
        }
    }

    /*---------------------------------------------
     * Observers
    ---------------------------------------------*/
    override fun setTitle(titleId: String) {
        // titleId is a string key resolved through getLocalizedString, not displayed text.
        binding.actionText.text = getLocalizedString(context, titleId)
    }

    override fun setUsersCount(count: Int) {
        // The count fills the "live_events.users_count_description" format string.
        binding.peopleNumber.text = getFormattedString(context, "live_events.users_count_description", count)
    }

    override fun setConnected(connected: Boolean) {
        // When disconnected, the input, count, invite and list fade to 0.15 while the connection
        // message appears.
        val alpha = if (connected) 1f else 0.15f

        listOf(
            binding.messageEditText,
            binding.sendButton,
            binding.peopleNumber,
            binding.invite,
            binding.recyclerView
        ).forEach {
            it.animate()
                .alpha(alpha)
        }

        // The message is hidden only after its fade-out ends, so the fade stays visible.
        if (connected) binding.chatConnectionMessage.animate().alpha(0f).withEndAction {
            binding.chatConnectionMessage.isVisible = false
        } else {
            binding.chatConnectionMessage.isVisible = true
            binding.chatConnectionMessage.animate().alpha(1f).withEndAction { }
        }
    }

    /*---------------------------------------------
     * Updates
    ---------------------------------------------*/

    override fun updateTimer(seconds: Long) {
        // The footer fades out at zero or below. Otherwise it is fully opaque while peopleNumber
        // is visible (keyboard hidden) and 0.2 while it is not.
        binding.footerText.animate().alpha(
            if (seconds <= 0) 0f
            else if (binding.peopleNumber.isVisible) 1f else 0.2f
        )
        // Longs beyond the Int range are truncated by toInt before formatting.
        binding.footerText.text = formatTime(seconds.toInt())
    }

    override fun showPlaybackTime(seconds: Long) {
        binding.secondLabel.animate()
            .alpha(
                if (seconds <= 0) 0f else 1f
            )
        binding.secondLabel.text = formatTime(seconds.toInt())
        // At exactly 0 the label fades out but the animation stays visible. At -1 both are hidden.
        binding.playAnimation.isVisible = seconds >= 0
    }

    /*---------------------------------------------
     * Live
    ---------------------------------------------*/
    override fun showPlayer(player: Player) {
        // Made visible before fading in, so the fade can be seen.
        binding.playerView.isVisible = true
        binding.playerView.animate().alpha(1f).withEndAction {
        }
        binding.playerView.player = player
    }

    override fun hidePlayer() {
        // Visibility drops only after the fade-out ends, but the player is detached at once.
        binding.playerView.animate().alpha(0f).withEndAction {
            binding.playerView.isVisible = false
        }
        binding.playerView.player = null
    }

    /*---------------------------------------------
     * Fields
    ---------------------------------------------*/

    val liveEvent: LiveEvent
        get() {
            // Throws if args lack "liveEvent", and casts the stored Parcelable to LiveEvent.
            return requireNotNull(args.getParcelable<Parcelable>("liveEvent")) as LiveEvent
        }

    /**
     * Feeds closeClicks with back presses.
     */
    val backSignal = PublishSubject.create<Unit>()
    override fun handleBack(): Boolean {
        // Always returns true, so the back press is consumed here and turned into a close signal.
        backSignal.onNext(Unit)
        return true
    }

    /*---------------------------------------------
     * Dependencies
    ---------------------------------------------*/
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walk up the controller hierarchy until a parent that provides the component is found
        var parent = parentController
        // Skips any ancestors that are not ControllerParent until one is found.
        while (parent != null) {
            val controllerParent = parent as? ControllerParent
            if (controllerParent != null) {
                // plus(LiveEventArgs) builds the subcomponent for this event, and inject then
                // fills presenter.
                val linkComponent = controllerParent
                    .component()
                    .plus(LiveEventArgs(liveEvent))
                linkComponent.inject(this)
                // Ties the presenter's teardown to this controller's destruction.
                autoDestroy(presenter)
                return linkComponent
            }
            parent = parent.parentController
        }
        // Reached when no ancestor is a ControllerParent, including when there is no parent at
        // all.
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }
}
