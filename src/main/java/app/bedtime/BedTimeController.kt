/*
 * Shows a horizontal, center-snapping picker of ten-minute slots and a title label with the chosen
 * slot's time as HH:MM. After injection the controller attaches to the presenter, which pushes a
 * stored slot through scrollToPosition. User drags update the shared position field through the
 * scroll listener. The secondary button emits that position, while the primary button only signals
 * confirmation. inject must run before onAttach, since the presenter field is lateinit.
 */
package app.bedtime

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.BaseController
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.play.ui.PickerAdapter
import app.ui.binding.RecyclerPanelBinding
import app.util.dpToPx
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject

class BedTimeController : BaseController<RecyclerPanelBinding>(),
        BedTimeView {
    @Inject
    lateinit var presenter: BedTimePresenter

    private var position = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
            RecyclerPanelBinding.inflate(inflater, container, false)

    /**
     * Walks up the parent chain to the nearest ControllerParent and injects through its component;
     * if no ancestor qualifies, error throws IllegalStateException.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var controller = parentController
        while (controller != null) {
            val parent = controller as? ControllerParent
            if (parent != null) {
                return (parent.component() + BedTimeComponentBuilder())
                        .apply { inject(this@BedTimeController) }
                        .also {
                            // Registered only after inject has filled the lateinit presenter,
                            // since reading it earlier would throw.
                            autoDestroy(presenter)
                        }
            }
            controller = controller.parentController
        }

        error("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Ties the presenter's subscriptions to this attachment so they are disposed on detach.
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        // Stays false until the user first drags, so programmatic scrolls such as the initial jump
        // and presenter pushes do not overwrite position; once true it stays true, so later fling
        // and snap scrolls also update it.
        var wasRecyclerViewScrolled = false
        // Pixel width of one slot; the scroll offset divided by it gives the slot, e.g. an offset
        // of 480 px over 48 px is slot 10.
        val firstItemPadding = context!!.dpToPx(16F)

        binding.itemList.setLayoutManager(LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false))

        LinearSnapHelper()
                .attachToRecyclerView(binding.itemList)

        with(binding.itemList) {
            // Posted so the list has been laid out and width is non-zero before the padding is
            // derived from it.
            post {
                // Equal padding of about half the width on both ends lets the first and last items
                // reach the center, where the snap helper settles.
                binding.itemList.setPadding(width / 2 - this@BedTimeController.context!!.dpToPx(7F), 0, width / 2 - this@BedTimeController.context!!.dpToPx(7F), 0)
                binding.itemList.setAdapter(PickerAdapter())
                binding.itemList.scrollToPosition(132)

                binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        with(recyclerView) {
                            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                wasRecyclerViewScrolled = true
                            }

                            if (!wasRecyclerViewScrolled) return

                            computeHorizontalScrollOffset()
                                    .div(firstItemPadding)
                                    .setPositionFromScroll()

                            updateTimeLabel()
                        }
                    }
                })
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        this.position = position
        binding.itemList.scrollToPosition(position)
        updateTimeLabel()
    }

    override fun positionChanges() = binding.secondaryButton.clicks().map { position }

    override fun confirmClicks() = binding.primaryButton.clicks().map { Unit }

    /**
     * Pads 0 to 9 with a leading zero: 7 becomes "07", while 12 stays "12".
     */
    private fun Int.formatTwoDigits() =
            if (this < 10) {
                "0$this"
            } else {
                toString()
            }

    private fun updateTimeLabel() {
        // Each slot is ten minutes: slot 45 is 450 minutes, which is 7 hours and 30 minutes, shown
        // as 07:30.
        val totalMinutes = position * 10
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        binding.titleText.setText("${hours.formatTwoDigits()}:${minutes.formatTwoDigits()}")
    }

    /**
     * Member extension, so the scroll chain can write the controller's position field.
     */
    fun Int.setPositionFromScroll() {
        position = this
    }
}
