package app.jaldalio

/**
 * Carries the url from WebViewFragment.inject into the component built there.
 */
class WebViewArguments(val url: String)
