package app.onboarding

import Y9.k_2
import app.ui.binding.LinearPanelBinding
import app.util.combineToTriple
import ba.a_2
import ca.b_2
import com.midadex.midadex.specs.PurchaseContainer
import com.midadex.midadex.specs.Widget

class PurchaseListSource(
	private val source: k_2<Pair<String, PurchaseContainer>>,
	private val screenController: ScreenController,
	private val binding: LinearPanelBinding,
	private val offeredPurchases: Widget.OfferedPurchases,
) : () -> b_2 {
	override operator fun invoke(): b_2 {
		// Each emission gives PurchaseListBinder the offer pair, product details and saved
		// purchase together.
		val observable = combineToTriple(
			this.source,
			this.screenController.presenter.purchaseProducts,
			this.screenController.presenter.purchaseEvents
		)
			.v0(a_2.a())
		// A new binder is built on every invoke, so separate calls never share binding state.
		return observable.N0(PurchaseListBinder(this.screenController, this.binding, this.offeredPurchases))
	}
}
