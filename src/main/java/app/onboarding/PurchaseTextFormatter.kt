/*
 * Renders the description text for the product whose packageId matches the type's purchase,
 * returning an empty string if that product, the description format or getString's result is
 * missing.
 */
package app.onboarding

import app.billing2.ProductDetails
import com.midadex.midadex.specs.TextDynamicType

class PurchaseTextFormatter(private val type: TextDynamicType, private val viewModel: OffersViewModel) : (List<ProductDetails>) -> String {
  override operator fun invoke(options: List<ProductDetails>): String {
    val product = options.find { it.packageId == type.purchase.packageId } ?: return ""

    val desc = type.purchase.description?.format?.format ?: return ""
    return desc.getString(viewModel.context, product, viewModel.formatter) ?: ""
  }
}
