/*
 * Logs the shared Purchases instance in as the given id and ignores both the result and any error,
 * and the subscription is not kept.
 */
package app.billing3

object SkuPurchaseHandler {
  operator fun invoke(id: String) {
    BillingService.purchasesInstance.observeLogIn(id)
      .subscribe(IgnoreUnitHandler::invoke, IgnoreErrorHandler::invoke)
  }

  private object IgnoreErrorHandler {
    operator fun invoke(throwable: Throwable) = Unit
  }

  private object IgnoreUnitHandler {
    operator fun invoke(item: Unit) = Unit
  }
}
