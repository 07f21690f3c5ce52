package app.billing2

/** The device cannot make subscription payments. */
class BillingUnavailableException : Exception()
