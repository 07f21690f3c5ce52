/*
 * Starts the purchase list display. It combines the offer source with the presenter's product and
 * purchase event streams into triples, moves delivery to the Android main thread because the
 * binder updates views, and subscribes a new PurchaseListBinder. The caller keeps the returned
 * Disposable and disposes it to stop the updates.
 */
package app.onboarding

import io.reactivex.rxjava3.core.Observable
import app.ui.binding.LinearPanelBinding
import app.util.combineToTriple
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.midadex.specs.PurchaseContainer
import com.midadex.midadex.specs.Widget

class PurchaseListSource(
	private val source: Observable<Pair<String, PurchaseContainer>>,
	private val screenController: ScreenController,
	private val binding: LinearPanelBinding,
	private val offeredPurchases: Widget.OfferedPurchases,
) : () -> Disposable {
	override operator fun invoke(): Disposable {
		val observable = combineToTriple(
			this.source,
			this.screenController.presenter.purchaseProducts,
			this.screenController.presenter.purchaseEvents
		)
			.observeOn(AndroidSchedulers.mainThread())
		return observable.subscribe(PurchaseListBinder(this.screenController, this.binding, this.offeredPurchases))
	}
}
