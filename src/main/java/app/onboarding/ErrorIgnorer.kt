/*
 * Accepts any Throwable and returns without acting on it, so the error is dropped.
 */
package app.onboarding

object ErrorIgnorer : (Throwable) -> Unit {
  override operator fun invoke(e: Throwable) {}
}
