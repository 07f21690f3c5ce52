/*
 * Shows one TutorialItem as a Conductor screen with a title, a description, an optional image and
 * a row of buttons. The item is kept in the args bundle, so the Bundle constructor can rebuild the
 * screen. inject() builds a tutorial component from the item and supplies MusicModePresenter,
 * which is attached in onAttach. Button taps push ButtonActions into the stream returned by
 * getActionStream, while a tap on the root pops the router to its root.
 */
package app.mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.resources.Drawables
import app.ui.binding.ButtonBinding2
import app.ui.binding.IconRowBinding
import app.util.dpToPx
import app.util.loadImage
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import javax.inject.Inject
import io.reactivex.rxjava3.subjects.PublishSubject

class TutorialController : BaseController<IconRowBinding>, LinkService {
    constructor(item: TutorialItem) : super() {
        args.putSerializable(tutorialItemDataKey, item)
    }

    constructor(bundle: Bundle) : super(bundle)

    companion object {
        private const val tutorialItemDataKey = "tutorialItemDataKey"
    }

    @Inject
    lateinit var presenter: MusicModePresenter

    private val jsonParser = Gson()

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before the presenter
     * subscribes are lost.
     */
    private val actionSubject = PublishSubject.create<TutorialItem.TutorialButton.ButtonAction>()

    @Suppress("UNUSED_PARAMETER")
    fun onCloseClicked(view: View) {
        close()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onButtonClicked(button: TutorialItem.TutorialButton, view: View) {
        actionSubject.onNext(button.action)
    }

    override fun getActionStream(): Observable<TutorialItem.TutorialButton.ButtonAction> =
        actionSubject

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): IconRowBinding =
        IconRowBinding.inflate(inflater, container, false)

    override fun close() {
        router.popToRoot()
    }

    // Falls back to an empty item when the args hold none.
    val item
        get() = args.getSerializable(tutorialItemDataKey) as? TutorialItem
            ?: TutorialItem()

    /**
     * This must run before onAttach, which reads the lateinit presenter and would throw if it were
     * still unset.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        val component = activityComponent
            .createComponent(FlowModule())
            .createTutorial(TutorialItemHolder(item))
        component.inject(this)
        autoDestroy(presenter)
        return component
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun onViewCreated() {
        binding.root.setOnClickListener(::onCloseClicked)
        binding.label1.text = item.title
        binding.label2.text = item.description

        item.imageUrl?.let {
            binding.imageView.loadImage(it)
        }
        // The width is set from the dp value converted to pixels, and the height copies it, so the
        // default of 54 dp gives a square 54 by 54 dp image.
        item.imageFixedSizeDp?.let {
            binding.imageView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = dpToPx(context, it.toFloat())
                height = width
            }
        }
        // The resource is set after the URL load starts, so when both are given the resource is
        // applied last.
        item.imageRes?.let {
            binding.imageView.setImageResource(it)
        }

        // Each button is inflated straight into binding.row in list order; primary buttons get the
        // bordered background.
        for (button in item.buttons ?: emptyList()) {
            val buttonView = ButtonBinding2
                .inflate(LayoutInflater.from(context), binding.row, true).root
            buttonView.text = button.title.capitalize(Locale.getDefault())
            buttonView.setBackgroundResource(
                if (button.primary) Drawables.buttonWithBorder else Drawables.buttonWithoutBorder
            )

            buttonView.setOnClickListener {
                onButtonClicked(button, it)
            }
        }
    }
}
