/*
 * Renders one offer's purchase options into a linear panel. Each emission is a triple of the offer
 * id with its purchase container, the loaded product details and the saved purchase. Bind picks
 * the selected purchase, reports the offered package ids to the presenter, sets up the main action
 * button for the selected product, and inflates one card per purchase that has product details
 * when there are at least two. Card clicks go to acceptPurchase and the button to purchaseAndRun.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import app.billing2.ProductDetails
import app.talrador.discountPercent
import app.talrador.hideIfEmpty
import app.ui.binding.ItemCardBinding
import app.ui.binding.LinearPanelBinding
import app.util.getLocalizedString
import com.midadex.midadex.specs.Purchase
import com.midadex.midadex.specs.PurchaseContainer
import com.midadex.midadex.specs.Widget
import util.Optional

class PurchaseListBinder(
	private val screenController: ScreenController,
	private val binding: LinearPanelBinding,
	private val offeredPurchases: Widget.OfferedPurchases,
) : (Triple<Pair<String, PurchaseContainer>, List<ProductDetails>, Optional<Purchase>>) -> Unit {
	override operator fun invoke(triple: Triple<Pair<String, PurchaseContainer>, List<ProductDetails>, Optional<Purchase>>) = bind(triple)

	fun bind(triple: Triple<Pair<String, PurchaseContainer>, List<ProductDetails>, Optional<Purchase>>) {
		val (mark, purchases) = triple.first
		val products = triple.second
		val saved = triple.third
		// The saved purchase counts only while the container still offers it
		val selected = (saved.value?.takeIf { purchases.some?.purchases?.contains(it) == true } ?: purchases.some?.purchases?.first())

		// Runs on every emission, before any views are rebuilt; with no purchases in the container
		// the presenter receives an empty list.
		screenController.presenter.applyOffer(mark, purchases.some?.purchases?.map { it.packageId } ?: emptyList())

		// Each emission rebuilds the cards from scratch, so old ones are cleared first or they
		// would pile up.
		binding.leftLayout.removeAllViews()

		// The product is the details entry whose packageId matches the selected purchase; it is
		// null when nothing is selected or its details are absent, and that hides the button.
		val product = selected?.let { purchase -> products.find { it.packageId == purchase.packageId } }
		binding.actionButton.visibility = if (product == null) View.GONE else View.VISIBLE
		binding.actionButton.text = product?.let { selected?.buttonTitle?.getString(screenController.context, it, screenController.formatter) }
		binding.actionButton.setOnClickListener { onOfferClicked(product, offeredPurchases, it) }

		// Cards appear only when two or more purchases have matching product details: with three
		// purchases and details for two, two cards are built; with details for just one, no cards
		// are shown.
		if ((purchases.some?.purchases?.mapNotNull { purchase -> products.find { it.packageId == purchase.packageId }?.let { purchase to it } } ?: emptyList()).size > 1) {
			for ((purchase, product) in purchases.some?.purchases?.mapNotNull { purchase -> products.find { it.packageId == purchase.packageId }?.let { purchase to it } } ?: emptyList()) {
				val card = ItemCardBinding.inflate(LayoutInflater.from(screenController.context), binding.leftLayout, true)
				card.title.text = purchase.title?.getString(screenController.context, product, screenController.formatter)
				card.title.hideIfEmpty()
				card.description.text = when {
					purchase.description?.localizedProductDescription != null -> product.description
					purchase.description?.format != null -> purchase.description?.format?.format?.getString(screenController.context, product, screenController.formatter)
					else -> null
				}
				card.description.hideIfEmpty()
				// Only the card of the selected purchase is activated, and only that card can show
				// a badge.
				val activated = selected?.packageId == purchase.packageId
				card.root.isActivated = activated
				card.root.setOnClickListener { onPurchaseClicked(purchase, it) }
				// A fixed localized badge string takes precedence over a derived discount; the
				// discount compares this product with the details of discountReferencePackageId
				// and reads as, say, "-20%", or stays null when the reference has no details.
				card.badge.text = when {
					activated && purchase.badge?.string != null -> getLocalizedString(screenController.context, purchase.badge?.string?.id)
					activated && purchase.badge?.deriveDiscount != null -> purchase.discountReferencePackageId?.let { reference ->
						products.find { it.packageId == reference }?.let { reference ->
							product.discountPercent(reference)
						}
					}?.let { "-${it}%" }
					else -> null
				}
				card.badge.hideIfEmpty()
			}
		}
	}

	/**
	 * Starts a purchase for the product's purchaseId and hands over the widget's
	 * onPurchasedActions.
	 */
	fun onOfferClicked(
		product: ProductDetails?,
		offeredPurchases: Widget.OfferedPurchases,
		view: View,
	) = screenController.presenter.purchaseAndRun(product!!.purchaseId, offeredPurchases.onPurchasedActions)

	fun onPurchaseClicked(
		purchase: Purchase,
		view: View,
	) = screenController.presenter.acceptPurchase(purchase)
}
