/*
 * Hosts the highlights list screen as a controller that the presenter drives through the
 * HighlightsView methods. inject gets the presenter from a parent's component, and onAttach binds
 * the presenter to this view. The presenter then calls render, which swaps the recycler items and
 * toggles the empty and title views according to the ViewState. The adapter is created in
 * onViewCreated and dropped in onDestroyView.
 */
package app.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalogue.AnimatedItem
import app.catalogue.AnimatedItemAdapter
import app.catalogue.HighlightSummaryAdapter
import app.catalogue.HighlightSummaryItem
import app.catalogue.HighlightsTopAdapter
import app.catalogue.HighlightsTopItem
import app.catalogue.IconAdapter
import app.catalogue.IconItem
import app.catalogue.IconTextAdapter
import app.catalogue.IconTextItem
import app.catalogue.SpacerAdapter
import app.catalogue.SpacerItem
import app.catalogue.TitleAdapter
import app.catalogue.TitleItem
import app.catalogue.TwoTextAdapter
import app.catalogue.TwoTextItem
import app.di.AppSubcomponentFactory
import app.presenter.BaseController
import app.home3.ControllerParent
import app.recycler.ItemAdapter
import app.ui.binding.HighlightsBinding
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject

class HighlightsController : BaseController<HighlightsBinding>(), HighlightsView {

    /**
     * This is null outside the view's lifetime, and render updates the list through a safe call,
     * so the list update is skipped then.
     */
    private var adapter: ItemAdapter? = null

    /**
     * Each tap on the retry button emits Unit to whoever subscribes, here the presenter.
     */
    override fun retryClicks(): Observable<Unit> {
        return binding.button
            .clicks()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): HighlightsBinding {
        return HighlightsBinding.inflate(inflater, container, false)
    }

    @Inject
    lateinit var presenter: HighlightsPresenter

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // Walk up the controller hierarchy to the parent that provides the component
        var parentController = parentController
        while (parentController != null) {
            if (parentController !is ControllerParent) {
                parentController = parentController.parentController
            } else {
                // The first ControllerParent found supplies a subcomponent extended with
                // HighlightMapperFactory, which fills the presenter field. autoDestroy then ties
                // the presenter to this controller's lifetime before the component is returned.
                val component = parentController
                    .component()
                    .plus(HighlightMapperFactory())
                component.inject(this)
                autoDestroy(presenter)
                return component
            }
        }
        throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The value attach returns goes to autoDetach, so it is released along with this
        // attachment.
        val detaches = presenter.attach(this)
        autoDetach(detaches)
    }

    override fun onDestroyView(view: View) {
        adapter = null
        super.onDestroyView(view)
    }

    override fun onViewCreated() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
        // Maps each item class to the adapter that draws it. Every item class that HighlightMapper
        // can return has an entry here, plus SpacerItem, and an unlisted class would have no
        // adapter. The list stays empty until the first render.
        val adp = ItemAdapter(context, emptyList(), mapOf(
            HighlightSummaryItem::class.java to HighlightSummaryAdapter::class.java,
            TwoTextItem::class.java to TwoTextAdapter::class.java,
            IconTextItem::class.java to IconTextAdapter::class.java,
            TitleItem::class.java to TitleAdapter::class.java,
            SpacerItem::class.java to SpacerAdapter::class.java,
            IconItem::class.java to IconAdapter::class.java,
            AnimatedItem::class.java to AnimatedItemAdapter::class.java,
            HighlightsTopItem::class.java to HighlightsTopAdapter::class.java
        ))
        binding.recyclerView.adapter = adp
        adapter = adp
    }

    override fun render(state: ViewState) {
        // Loading shows the empty view, error shows the title text, and items hide both. Loading
        // and error also clear the list.
        when (state) {
            is ViewState.LoadingState -> {
                adapter?.updateItems(emptyList())
                binding.emptyView.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
            }
            is ViewState.ItemsState -> {
                adapter?.updateItems(state.items)
                binding.emptyView.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }
            is ViewState.ErrorState -> {
                adapter?.updateItems(emptyList())
                binding.emptyView.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }
}
