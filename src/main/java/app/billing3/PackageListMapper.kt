/*
 * Converts each Package with toPackageModel, keeping the list order.
 */
package app.billing3

import app.billing2.ProductDetails
import com.revenuecat.purchases.Package

object PackageListMapper {
  operator fun invoke(list: List<Package>): List<ProductDetails> = list.map { pack -> pack.toPackageModel() }
}
