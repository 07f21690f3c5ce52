/*
 * Enumerates the store products; PurchaseCatalog turns each one into a purchase option.
 */
package app.billing2

/**
 * The store products the app sells (the names its callers use: AdjustActivityServiceImpl,
 * SubscriptionController, PriceUp).
 */
enum class Product {
    month, month2, year, year2, lifetime, yearDiscount50,
    yearInstant, yearInstant2, yearInstantTrial2, yearInstant50DiscountPromo, yearInstantNew, yearInstantEarlyAdopters
}
