/*
 * Builds the Android views for one screen of a backend flow from its Screen spec and runs what
 * those views trigger. onCreateView must inject dependencies and create the presenter before any
 * widget is built, because widget builders read the presenter and media factory. createView turns
 * each widget into a view by whichever field is set, recursing through stacks, wrappers and
 * conditions. Views with live content subscribe only while attached, through whileAttached, and
 * their subscriptions go into disposables, which onDestroyView clears. Button taps go through run,
 * which moves the parent flow, writes context values into the parent's maps or hands the action to
 * the presenter, and the controller also serves as the sign-in presenter's view.
 */
package app.onboarding

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import logging.Logger
import io.reactivex.rxjava3.kotlin.addTo
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.screen.FlowNavigator
import app.screen.HighlightsView
import app.screen.MediaViewFactory
import app.screen.PacificService
import app.screen.resolveSmallSpacing
import app.screen.resolveTextColor
import app.screen.resolveViewColor
import app.screen.toOpacityValue
import app.screen.toTextSizeSp
import app.util.getFormattedString
import app.util.getLocalizedString
import app.util.openUrlExternally
import com.bluelinelabs.conductor.Controller
import com.midadex.midadex.specs.Action
import com.midadex.midadex.specs.Alignment
import com.midadex.midadex.specs.Font
import com.midadex.midadex.specs.Screen
import com.midadex.midadex.specs.Size
import com.midadex.midadex.specs.TextColor
import com.midadex.midadex.specs.TextValue
import com.midadex.midadex.specs.Widget
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.view.HapticFeedbackConstants
import app.albums.view.AlbumListView
import app.deeplink.DeepLink
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.di.ActivityComponentHolder
import app.di2.FlowModule
import app.offers.OfferFormatter
import app.ui.binding.FramedProgressBinding
import app.ui.binding.LinearPanelBinding
import app.ui.binding.ProgressImageItemBinding
import app.util.combineToTriple
import com.midadex.midadex.specs.DeeplinksModel
import com.midadex.midadex.specs.ModeButtonPresentationStyle
import com.midadex.midadex.specs.PurchaseContainer
import com.midadex.midadex.use_cases.auth.control.AuthControl
import com.midadex.midadex.use_cases.auth.control.AuthState
import com.midadex.midadex.use_cases.license.LicenceAgreementWidget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import signin.AccountsOwner
import signin.AuthMode
import signin.SignInArgs
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * One page of a backend flow (app.page.ScreenPageController): shows its screen's widgets in the
 * top, center and bottom slots (the background below them, the top corners over them) and runs a
 * button's actions. Its parent app.screen.ScreenController is the flow it moves through.
 */
class ScreenController(args: Bundle) : Controller(args), ScreenNavigator, AccountsOwner {

  /**
   * The screen is put into the args bundle under SCREEN_KEY, so the screen getter can read it back
   * from args whichever constructor made the controller.
   */
  constructor(screen: Screen) : this(Bundle().apply { putParcelable(SCREEN_KEY, screen) })

  /** The page's subscriptions; cleared with its view. */
  val disposables = CompositeDisposable()

  /**
   * Read from args on every access; the non-null assertion throws if the bundle holds no screen
   * under SCREEN_KEY.
   */
  val screen: Screen
    get() = args.getParcelable(SCREEN_KEY)!!

  /**
   * Valid only while the controller has an activity; any widget builder called without one throws.
   */
  val context: Context
    get() = activity!!

  /**
   * Set at the start of onCreateView; building a media widget before that throws because the
   * property is still uninitialized.
   */
  private lateinit var mediaFactory: MediaViewFactory

  /**
   * Filled by the inject call in onCreateView through the parent controller's component.
   */
  @Inject lateinit var presenterFactory: OffersViewModel.Factory

  @Inject lateinit var linkService: LinkService

  /** What the page's mode buttons, albums, purchases, conditions, licence and triggers ask for. */
  lateinit var presenter: OffersViewModel

  /**
   * Usable only after onCreateView has assigned presenter.
   */
  val formatter: OfferFormatter
    get() = presenter.formatter

  /** The flow this page belongs to. */
  val flow: HighlightsView
    get() = parentController as HighlightsView

  // The sign-in block's taps (AuthForwarders), as the sign-in block's presenter reads them.
  val termsSubject = PublishSubject.create<Unit>()
  /**
   * Each subject backs one of the pressed methods below; being a PublishSubject, it replays
   * nothing, so a tap emitted before the sign-in presenter subscribes is lost.
   */
  val facebookSubject = PublishSubject.create<Unit>()
  val googleSubject = PublishSubject.create<Unit>()
  val appleSubject = PublishSubject.create<Unit>()
  val emailSubject = PublishSubject.create<Unit>()
  val skipSubject = PublishSubject.create<Unit>()
  val subscribeSubject = PublishSubject.create<Unit>()
  val signOutSubject = PublishSubject.create<Unit>()
  val privacySubject = PublishSubject.create<Unit>()

  /**
   * Set only by createAuth; while it is null the auth setters below do nothing, and if a page
   * builds several auth widgets only the last one receives state.
   */
  private var authControl: AuthControl? = null

  /**
   * Order matters: mediaFactory and presenter must exist before createView runs, and triggers
   * start only after every view is built.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
    mediaFactory = MediaViewFactory(container.context)
    (parentController as app.screen.ScreenController).component.inject(this)
    presenter = presenterFactory.create(this)
    // Shared widgets and haptic events from the presenter are handled for as long as the view
    // lives, since both subscriptions join disposables.
    presenter.sharedWidgets.subscribe(WidgetAdder(this)).addTo(disposables)
    presenter.haptics.subscribe(ActionRunner(this)).addTo(disposables)
    // FrameLayout draws children in the order they are added, so the background goes first, the
    // column over it, and the corner widgets last on top.
    val page = FrameLayout(container.context)
    screen.contentBackground?.let(::createView)?.let { page.addView(it, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
    val column = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
    // Index 0 is the top slot, 1 the center and 2 the bottom; a slot is added even when its widget
    // is null, so the three keep their positions.
    listOf(screen.contentTop, screen.contentCenter, screen.contentBottom).forEachIndexed { index, widget ->
      val slot = FrameLayout(container.context)
      // A widget whose kind createView does not handle leaves its slot empty instead of failing.
      widget?.let(::createView)?.let { slot.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)) }
      // The center slot takes the height that the top and bottom leave.
      column.addView(slot, LinearLayout.LayoutParams(MATCH_PARENT, if (index == 1) 0 else WRAP_CONTENT, if (index == 1) 1f else 0f))
    }
    page.addView(column, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    screen.contentTopLeft?.let(::createView)?.let { page.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.START)) }
    screen.contentTopRight?.let(::createView)?.let { page.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END)) }
    // Trigger subscriptions join disposables, so they stop with the view.
    screen.actionTriggers?.forEach(::startTrigger)
    return page
  }

  override fun onDestroyView(view: View) {
    super.onDestroyView(view)
    // clear, unlike dispose, leaves the composite usable, so a later onCreateView on the same
    // controller can add subscriptions again.
    disposables.clear()
  }

  /** The view of one widget, by the kind it holds; a kind this page doesn't show gives null. */
  fun createView(widget: Widget): View? = when {
    widget.text != null -> createText(widget.text)
    widget.media != null -> mediaFactory.createView(widget.media)
    widget.button != null -> createButton(widget.button)
    widget.vStack != null -> createStack(LinearLayout.VERTICAL, widget.vStack.content, widget.vStack.spacing)
    widget.hStack != null -> createStack(LinearLayout.HORIZONTAL, widget.hStack.content, widget.hStack.spacing)
    widget.hScroll != null -> createStack(LinearLayout.HORIZONTAL, widget.hScroll.content, widget.hScroll.spacing)
    // Children are stacked on top of one another; any that give null are dropped.
    widget.zStack != null -> FrameLayout(context).apply { widget.zStack.content.mapNotNull(::createView).forEach(::addView) }
    widget.wrapper != null -> createWrapper(widget.wrapper)
    widget.spacer != null -> Space(context).apply {
      minimumHeight = widget.spacer.size.resolveSmallSpacing(context)
      // The spacer is square, so the same gap works in both vertical and horizontal stacks.
      minimumWidth = minimumHeight
    }
    // A condition built straight from a widget passes no context overrides.
    widget.ifTrue != null -> createIfTrue(widget.ifTrue, emptyList())
    widget.auth != null -> createAuth()
    widget.legalInfo != null -> createLegalInfo()
    widget.offeredPurchases != null -> createOfferedPurchases(widget.offeredPurchases)
    widget.modeButton != null -> createModeButton(widget.modeButton)
    widget.myAlbums != null -> createMyAlbums()
    else -> null
  }

  /** Subscribes while the view is attached (AttachSubscriber, DetachDisposer). */
  private fun <T : View> T.whileAttached(factory: () -> Disposable): T = apply {
    val subscription = Ref.ObjectRef<Disposable?>()
    addOnAttachStateChangeListener(AttachSubscriber(this, subscription, factory, this@ScreenController))
    addOnAttachStateChangeListener(DetachDisposer(this, subscription))
  }

  /** The content for the condition's answer; the answer is taken when the view is made. */
  private fun createIfTrue(ifTrue: Widget.IfTrue, overrides: List<Widget.IndirectFragment.ContextOverrides>): View? =
    (if (ConditionsMetCheck(ifTrue, this, overrides)(Unit)) ifTrue.contentTrue else ifTrue.contentFalse)?.let(::createView)

  /** The sign-in block, run by the sign-in block's presenter with this page as its view. */
  private fun createAuth(): View {
    // The subscribe button is hidden on this block.
    val control = AuthControl(context).apply { subscribeVisible = false }
    authControl = control
    // Each forwarder is a factory that whileAttached runs at attach time, so tap forwarding lasts
    // only while the control is on screen.
    listOf(AuthStreamForwarderA(control, this), AuthStreamForwarderB(control, this), AuthStreamForwarderC(control, this),
      AuthStreamForwarderD(control, this), AuthStreamForwarderE(control, this), AuthStreamForwarderF(control, this),
      AuthStreamForwarderH(control, this), AuthStreamForwarderI(control, this), AuthStreamForwarderJ(control, this)
    ).forEach { control.whileAttached(it) }
    // A new component is built from the activity's component in onboarding mode; the activity must
    // implement ActivityComponentHolder or the cast throws.
    val authPresenter = (activity as ActivityComponentHolder).activityComponent.createComponent(FlowModule())
      .createSignIn(SignInArgs(AuthMode.onboarding)).presenter()
    disposables.add(authPresenter)
    // Both the presenter and its attachment go into disposables, so onDestroyView ends them
    // together.
    disposables.add(authPresenter.attach(this))
    return control
  }

  private fun createLegalInfo() = LicenceAgreementWidget(context).apply {
    // Accept and decline are bound separately, each for as long as the widget stays attached.
    whileAttached(LicenceAcceptBinder(this, this@ScreenController))
    whileAttached(LicenceDeclineBinder(this, this@ScreenController))
  }

  private fun createOfferedPurchases(offeredPurchases: Widget.OfferedPurchases): View {
    val binding = LinearPanelBinding.inflate(LayoutInflater.from(context), null, false)
    // Only an explicit data source yields a single offer and container pair; any other source
    // gives an empty stream and the list gets no items.
    val source = offeredPurchases.purchaseDataSource.explicit?.let { Observable.just(it.offerId to it.purchaseContainer) }
      ?: Observable.empty<Pair<String, PurchaseContainer>>()
    return binding.root.whileAttached(PurchaseListSource(source, this, binding, offeredPurchases))
  }

  /** One mode as a row (list, tag) or a framed card (card, cover, featured). */
  private fun createModeButton(modeButton: Widget.ModeButton): View {
    val inflater = LayoutInflater.from(context)
    // The destructured triple gives the root to attach to, the title to fill and the binder to
    // call for each state.
    val (root, title, bind) = when (modeButton.presentationStyle) {
      ModeButtonPresentationStyle.list, ModeButtonPresentationStyle.tag -> ProgressImageItemBinding.inflate(inflater, null, false)
        .let { Triple(it.root, it.title, ActionImageBinder(it, this, modeButton)) }
      else -> FramedProgressBinding.inflate(inflater, null, false).let { Triple(it.root, it.title, ProgressBinder(it, this, modeButton)) }
    }
    return root.whileAttached {
      // Only albums whose modeId matches this button are kept, and empty results are skipped, so
      // the title stays as inflated until a matching album appears.
      albumStates(true).map { states -> states.filter { it.album.modeId == modeButton.modeId } }
        .filter { it.isNotEmpty() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ states ->
          title.text = getLocalizedString(context, states.first().album.titleId)
          // Only the first matching state is bound, even when several albums share the mode.
          bind(states.first())
        }, ErrorLogger)
    }
  }

  private fun createMyAlbums() = AlbumListView(context).apply {
    // A tapped album switches the mode, passing null as the second argument.
    setOnAlbumClickListener { presenter.handleModeChange(it, null) }
    whileAttached { albumStates(false).observeOn(AndroidSchedulers.mainThread()).subscribe(OffersListObserver(this, this@ScreenController), ErrorLogger) }
  }

  /**
   * Playback items and state updates are combined with a single Unit and turned into list states;
   * showAll is true for mode buttons and false for the album list.
   */
  private fun albumStates(showAll: Boolean) =
    combineToTriple(presenter.playback.items, presenter.playback.stateUpdates, Observable.just(Unit)).map(ItemListBuilder(showAll, presenter))

  /** A trigger's actions run when the page opens, or on every tick of its timer, while its conditions hold. */
  private fun startTrigger(trigger: com.midadex.midadex.specs.ActionTrigger) {
    val ticks = when {
      // The interval is multiplied by 1000 for milliseconds, e.g. an interval of 2 ticks every
      // 2000 ms, with the first tick one interval after start rather than at once.
      trigger.type.timer != null -> (trigger.type.timer.interval * 1000).toLong()
        .let { Observable.interval(it, it, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) }
      // A screen-open trigger emits a single 0 straight away; any other trigger type returns
      // without subscribing.
      trigger.type.screenOpen != null -> Observable.just(0L)
      else -> return
    }
    // Each tick runs the actions only if the trigger's conditions pass at that moment.
    ticks.filter(TriggerConditionsCheck(trigger, presenter)).subscribe(TriggerActionRunner(trigger, presenter)).addTo(disposables)
  }

  private fun createText(text: Widget.Text) = AppCompatTextView(context).apply {
    this.text = text.text.resolve()
    textSize = text.size.toTextSizeSp()
    // Text without a color defaults to white.
    setTextColor((text.color ?: TextColor.white).resolveTextColor(context))
    // Any alignment other than leading or trailing, including null, centers the text.
    gravity = when (text.alignment) {
      Alignment.leading -> Gravity.START
      Alignment.trailing -> Gravity.END
      else -> Gravity.CENTER_HORIZONTAL
    }
    // A null uppercased flag counts as false.
    isAllCaps = text.uppercased == true
    // Only the medium font changes the typeface, to bold.
    if (text.font == Font.medium) typeface = Typeface.DEFAULT_BOLD
    // A purchase's text is filled in from the store's products.
    text.text.dynamic?.let { dynamic ->
      whileAttached {
        // The static text set above shows until products arrive; each product emission then
        // replaces it with the formatted purchase text.
        presenter.purchaseProducts.map(PurchaseTextFormatter(dynamic.type, presenter))
          .observeOn(AndroidSchedulers.mainThread()).subscribe(TextBinder(this), ErrorLogger)
      }
    }
  }

  private fun createButton(button: Widget.Button) = AppCompatButton(context).apply {
    text = button.layout.text?.title?.resolve()
    // A null enabled flag leaves the button enabled; only an explicit false disables it.
    isEnabled = button.enabled != false
    contentDescription = button.accessibilityLabel
    // Actions run one after another in list order, each through run.
    setOnClickListener { button.actions.forEach(::run) }
  }

  private fun createStack(orientation: Int, content: List<Widget>, spacing: Size?) = LinearLayout(context).apply {
    this.orientation = orientation
    gravity = Gravity.CENTER
    // The first child gets no gap and every later one the resolved spacing, e.g. three children
    // with 8 px spacing get margins 0, 8 and 8.
    content.mapNotNull(::createView).forEachIndexed { index, view ->
      val params = LinearLayout.LayoutParams(view.layoutParams ?: LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
      val gap = if (index == 0) 0 else spacing?.resolveSmallSpacing(context) ?: 0
      // Horizontal gaps use leftMargin, not a start margin.
      if (orientation == LinearLayout.VERTICAL) params.topMargin = gap else params.leftMargin = gap
      addView(view, params)
    }
  }

  private fun createWrapper(wrapper: Widget.Wrapper) = FrameLayout(context).apply {
    wrapper.backgroundColor?.let { setBackgroundColor(it.resolveViewColor(context)) }
    wrapper.opacity?.let { alpha = it.toOpacityValue() }
    // Each missing padding side counts as 0.
    setPadding(
      wrapper.paddingLeft?.resolveSmallSpacing(context) ?: 0,
      wrapper.paddingTop?.resolveSmallSpacing(context) ?: 0,
      wrapper.paddingRight?.resolveSmallSpacing(context) ?: 0,
      wrapper.paddingBottom?.resolveSmallSpacing(context) ?: 0
    )
    // Content that gives null leaves the wrapper as an empty frame showing only its color.
    createView(wrapper.content)?.let(::addView)
  }

  /** The text a value stands for: static text (formatted with its arguments) or a localized key. */
  fun TextValue.resolve(): String = when {
    // Arguments are themselves text values, resolved recursively before formatting; without
    // arguments the raw value is used.
    staticText != null -> staticText.arguments?.let { arguments ->
      StaticTextFormatter(staticText)(arguments.map { it.resolve() }.toTypedArray<Any?>())
    } ?: staticText.value
    // A localized key with arguments is formatted with them; without arguments the plain localized
    // string is returned, and a value with neither gives an empty string.
    localizedKey != null -> localizedKey.arguments?.let { arguments ->
      getFormattedString(context, localizedKey.key, *arguments.map { it.resolve() }.toTypedArray())
    } ?: getLocalizedString(context, localizedKey.key)
    else -> ""
  }

  /** Runs one action of a button: the flow (the parent controller) moves, or a value is set. */
  fun run(action: Action) {
    // Both casts run before the action is examined, so the parent must be a HighlightsView and a
    // PacificService for any action.
    val flow = parentController as HighlightsView
    val values = parentController as PacificService
    // The first non-null action field decides; an action matching none of these does nothing.
    when {
      action.showScreen != null -> flow.onItemSelected(action.showScreen.screenId)
      // No screen to open: the flow has reached its end.
      action.finishFlow != null -> flow.onItemSelected(null)
      // Cancelling and child flows need the parent to be a FlowNavigator as well.
      action.cancelFlow != null -> (parentController as FlowNavigator).navigateBack()
      action.startChildFlow != null -> (parentController as FlowNavigator).openFlow(action.startChildFlow.flowId)
      // The app's own links go through its link handling, as banner and menu links do.
      action.deeplink != null -> DeeplinkParser.parseDeeplink(android.net.Uri.parse(action.deeplink.link))
        ?.let { linkService.deepLinks.onNext(it) } ?: router.openUrlExternally(action.deeplink.link)
      // Flags, numbers and strings live in separate maps, so the same key can hold a value in
      // each.
      action.setContextBool != null -> values.flags[action.setContextBool.key] = action.setContextBool.value
      action.setContextNumber != null -> values.numbers[action.setContextNumber.key] = action.setContextNumber.value
      action.setContextString != null -> values.strings[action.setContextString.key] = action.setContextString.value
      // Removing a key clears it from all three maps at once.
      action.removeContext != null -> {
        values.flags.remove(action.removeContext.key)
        values.numbers.remove(action.removeContext.key)
        values.strings.remove(action.removeContext.key)
      }
      // These kinds are passed to the presenter as they are.
      action.sendEvent != null || action.scheduleNotification != null || action.share != null || action.playHaptic != null ||
        action.fromContext != null || action.copyToClipboard != null -> presenter.runActionWithDefaults(action)
    }
  }

  /** A shared widget goes to the sharing screen with its texts. */
  override fun showWidget(widget: Widget) {
    // A view is built only to gather its texts: e.g. texts A, B and C give the title A and the
    // body B and C on two lines; no texts give an empty title and body.
    val texts = createView(widget)?.let(::texts).orEmpty()
    linkService.deepLinks.onNext(DeepLink.SocialSharing(DeeplinksModel.Link.SocialSharing(
      texts.firstOrNull() ?: "", texts.drop(1).joinToString("\n"), DeeplinksModel.SharingMedia.Null, DeeplinksModel.SharingSuccessAction.Null)))
  }

  /**
   * Texts are collected depth first in child order; buttons count because they are TextViews.
   */
  private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /**
   * Moves the flow to the screen by its id, just as a showScreen action does.
   */
  override fun showScreen(screen: Screen) = flow.onItemSelected(screen.id)

  /** A haptic action. */
  override fun onAction() {
    // Does nothing while the controller has no view.
    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
  }

  /**
   * The sign-in presenter listens to these streams; each returns the subject its forwarder feeds.
   */
  override fun facebookPressed(): Observable<Unit> = facebookSubject
  override fun googlePressed(): Observable<Unit> = googleSubject
  override fun applePressed(): Observable<Unit> = appleSubject
  override fun emailPressed(): Observable<Unit> = emailSubject
  override fun subscribePressed(): Observable<Unit> = subscribeSubject
  override fun signOutPressed(): Observable<Unit> = signOutSubject
  override fun skipPressed(): Observable<Unit> = skipSubject
  override fun termsAndConditionsPressed(): Observable<Unit> = termsSubject
  override fun privacyPolicyPressed(): Observable<Unit> = privacySubject
  /**
   * These setters affect only the last AuthControl built, and do nothing before one exists.
   */
  override fun setUserAuthState(state: AuthState) { authControl?.state = state }
  override fun fbEnabled(enabled: Boolean) { authControl?.fbVisible = enabled }
  override fun appleEnabled(enabled: Boolean) { authControl?.appleVisible = enabled }
  override fun googleEnabled(enabled: Boolean) { authControl?.googleVisible = enabled }
  /**
   * Passing null ends the flow, just as a finishFlow action does.
   */
  override fun close() = flow.onItemSelected(null)

  // Subscribes once the view is attached and adds the subscription to the controller's disposables.
  class AttachSubscriber(
    private val view: View,
    private val transient: Ref.ObjectRef<Disposable?>,
    private val factory: () -> Disposable,
    private val controller: ScreenController
  ) : View.OnAttachStateChangeListener {
    // The listener removes itself, so the factory runs only at the first attach.
    override fun onViewAttachedToWindow(view: View) {
      this.view.removeOnAttachStateChangeListener(this)
      // Adding the subscription to the controller's disposables means onDestroyView also ends it
      // if the view is never detached.
      transient.element = factory().addTo(controller.disposables)
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
  }

  // Disposes the bound subscription once the view is detached.
  class DetachDisposer(private val view: View, private val transient: Ref.ObjectRef<Disposable?>) :
      View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    /**
     * This listener also removes itself, so only the first detach disposes.
     */
    override fun onViewDetachedFromWindow(view: View) {
      this.view.removeOnAttachStateChangeListener(this)
      // The Ref is null if no attach ever subscribed, and then nothing is disposed.
      transient.element?.dispose()
    }
  }

  /**
   * Delegation to a lambda makes the binder usable directly as the onNext of a text subscription.
   */
  class TextBinder(private val view: TextView) : (String) -> Unit by {
    view.text = it
  }

  /**
   * Used as the error handler of this page's view subscriptions, so errors are logged instead of
   * thrown.
   */
  object ErrorLogger : (Throwable) -> Unit by {
    Logger.error(it)
  }

  object ButtonCaster : (View) -> Button? by {
    /**
     * Views that are not buttons give null.
     */
    it as? Button
  }

  companion object {
    /**
     * The args key under which the screen is stored and read back.
     */
    const val SCREEN_KEY = "ScreenKey"
  }
}
