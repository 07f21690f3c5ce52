package app.billing2

/** A purchase or restore that the billing library refused; message is the library's. */
class PurchasesException(message: String?) : Exception(message)
