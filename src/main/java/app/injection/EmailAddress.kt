package app.injection

/**
 * Wraps the address string as given, with no checks or trimming.
 */
class EmailAddress(val email: String)
