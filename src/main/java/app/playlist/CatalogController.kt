/*
 * Shows a row of section tabs above a flex grid of album and text items, driven by a
 * PlaylistPresenter through the PlaylistView methods. Injection walks up the parent controllers to
 * the nearest ControllerParent and builds a playlist component keyed by the section id. The
 * presenter is attached on each attach and pushes sections, items, scroll and shadow moves back
 * here. Tab taps flow out through sectionSubject. showSections must run before moveShadow, because
 * it sets sectionWidth.
 */
package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.catalogue.AlbumAdapter
import app.catalogue.AlbumItem
import app.catalogue.StyledTextAdapter
import app.catalogue.TextItem
import app.catalog.SectionsData
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.presenter.BaseController
import app.recycler.Item
import app.recycler.ItemAdapter
import app.ui.binding.ScrollPanelBinding
import app.ui.binding.TextPairBinding2
import app.util.dpToPx
import app.util.getLocalizedString
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import io.reactivex.rxjava3.subjects.PublishSubject

class CatalogController : BaseController<ScrollPanelBinding>, PlaylistView {
	@Inject
	lateinit var presenter: PlaylistPresenter
	private var adapter: ItemAdapter? = null
	private var sectionWidth: Int = 0
	private val sectionSubject = PublishSubject.create<SectionsData>()

	/**
	 * Reads back the id the first constructor stored; null when none was given.
	 */
	private val sectionId: String?
		get() = args.getString("SECTION_ID_KEY")

	constructor(sectionId: String? = null) : super() {
		args.putString("SECTION_ID_KEY", sectionId)
	}


	constructor(bundle: Bundle) : super(bundle)

	override fun showSections(sections: List<SectionsData>) {
		binding.toolbarLayout.removeAllViews()
		binding.toolbarLayout.weightSum = sections.size.toFloat()
		// Allows 55dp per section plus one extra 55dp, so 3 sections give 220dp.
		val width = 55.0f * sections.size + 55.0f
		val catalogTabs = binding.catalogTabs
		val params1 = catalogTabs.layoutParams as FrameLayout.LayoutParams
		params1.width = context.dpToPx(width)
		catalogTabs.layoutParams = params1

		// The shadow spans a single tab, without the tab strip's padding
		val categoryShadow = binding.categoryShadow
		val params2 = categoryShadow.layoutParams as FrameLayout.LayoutParams
		// Each tab is width divided by section count, so 3 sections give about 73.3dp, converted
		// to pixels.
		sectionWidth = context.dpToPx(width / sections.size)
		params2.width = sectionWidth - binding.catalogTabs.paddingEnd - binding.catalogTabs.paddingStart
		categoryShadow.layoutParams = params2

		sections.forEach { section ->
			val textPairBinding = TextPairBinding2.inflate(LayoutInflater.from(context), binding.toolbarLayout, true)
			textPairBinding.secondText.text = context.getLocalizedString(section.nameId)
			// PublishSubject, so only subscribers present at tap time receive the section.
			textPairBinding.secondText.setOnClickListener { sectionSubject.onNext(section) }
		}
	}

	override fun showItems(items: List<Item>) {
		// Does nothing until onViewCreated has set the adapter.
		adapter?.setItems(items)
	}

	override fun scrollToStart() {
		binding.tileList.smoothScrollToPosition(0)
	}

	override fun moveShadow(i: Int) {
		// Negative indexes clamp to the first tab; with sectionWidth 200px, index 2 slides the
		// shadow to 400px.
		binding.categoryShadow.animate().translationX(sectionWidth * Math.max(0, i) * 1.0f)
	}

	/**
	 * Emits one Unit per back button click.
	 */
	override fun getTabClicks(): Observable<Unit> = binding.backButton.clicks().map { Unit }

	override fun getSectionSubject(): Observable<SectionsData> {
		return sectionSubject
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ScrollPanelBinding = ScrollPanelBinding.inflate(inflater, container, false)

	/**
	 * Throws if no ancestor is a ControllerParent; the presenter is registered for auto destroy
	 * once injected.
	 */
	override fun inject(activityComponent: AppSubcomponentFactory): Any {
		var c = parentController
		while (c != null) {
			if (c is ControllerParent) {
				val cmp = c.component().playlistComponent(HighlightsMapper(sectionId))
				cmp.inject(this)
				autoDestroy(presenter)
				return cmp
			}
			c = c.parentController
		}
		throw IllegalStateException("Parent controller should be of " + ControllerParent::class.java + " type")
	}

	override fun onAttach(view: View) {
		super.onAttach(view)
		autoDetach(presenter.attach(this))
	}

	override fun onViewCreated() {
		// Maps each item class to the adapter class that renders it; item clicks are ignored.
		val adapter = ItemAdapter(context,
		   emptyList(),
		   mapOf(
			  AlbumItem::class.java to AlbumAdapter::class.java,
			  TextItem::class.java to StyledTextAdapter::class.java
		   ), stableIds = false, onItemClick = { _, _ -> }
		)
		binding.tileList.adapter = adapter

		binding.tileList.layoutManager = FlexboxLayoutManager(context).apply {
			// FlexboxLayoutManager values: row direction, with items centered on both axes.
			flexDirection = 0
			justifyContent = 2
			alignItems = 2
		}

		this.adapter = adapter
	}
}
