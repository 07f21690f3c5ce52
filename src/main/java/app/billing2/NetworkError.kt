package app.billing2

/** A restore that found nothing owned. */
class NetworkError : Exception()
