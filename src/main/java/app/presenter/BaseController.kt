/*
 * Base for every screen controller, built on Conductor's Controller. onCreateView inflates the
 * binding through createBinding, injects the controller through inject() with the hosting
 * activity's component (the first time only), then calls onViewCreated. Subscriptions handed to
 * autoDetach are disposed on each detach and those handed to autoDestroy when the controller is
 * destroyed. The binding is dropped in onDestroyView, so reading binding then throws, while the
 * injected objects stay.
 */
package app.presenter

import analytics.events.StateSource
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.di.ActivityComponentHolder
import app.di.AppSubcomponentFactory
import com.bluelinelabs.conductor.Controller
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * A screen: inflates its view binding, injects itself once from the activity's component, and
 * disposes what it was handed when it detaches (autoDetach) or is destroyed (autoDestroy).
 */
abstract class BaseController<B : ViewBinding> : Controller {
    constructor() : super()

    constructor(args: Bundle?) : super(args)

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var eventService: StateSource

    private var viewBinding: B? = null
    /**
     * Holds the component that inject() returned; a non-null value marks that injection ran, so a
     * controller whose view is recreated is not injected twice.
     */
    private var injected: Any? = null
    /**
     * Both sets are emptied with clear() rather than dispose(), which disposes the held
     * subscriptions but keeps the set usable, so autoDetach works again after the next attach.
     */
    private val detachDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    /** The binding of the current view; only between onCreateView and onDestroyView. */
    val binding: B
        get() = requireNotNull(viewBinding)

    val bindingExists: Boolean
        get() = viewBinding != null

    @JvmName("requireContext")
    fun getContext(): Context = context

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup): B

    /** Builds this screen's component and injects this controller; returns the component. */
    abstract fun inject(activityComponent: AppSubcomponentFactory): Any

    /** Called after the binding is created and the controller injected. */
    open fun onViewCreated() {}

    fun autoDetach(disposable: Disposable) {
        detachDisposables.add(disposable)
    }

    fun autoDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val binding = createBinding(inflater, container)
        viewBinding = binding
        if (injected == null) {
            // Throws ClassCastException if the hosting activity does not implement
            // ActivityComponentHolder; this runs after the binding is stored, so onViewCreated can
            // use both the binding and the injected fields.
            injected = inject((activity as ActivityComponentHolder).activityComponent)
        }
        onViewCreated()
        return binding.root
    }

    override fun onDetach(view: View) {
        detachDisposables.clear()
        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        viewBinding = null
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    /** The receiver forms app/sleeptimer SchedulerController uses (`presenter.autoDestroy()`). */
    @JvmName("autoDestroyReceiver")
    fun Disposable.autoDestroy() = autoDestroy(this)

    @JvmName("autoDetachReceiver")
    fun Disposable.autoDetach() = autoDetach(this)
}
