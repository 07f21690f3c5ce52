/*
 * Keeps only albums that are not hidden, preserving their original order.
 */
package app.onboarding

import app.album.Album

object VisibleItemFilter : (List<Album>) -> List<Album> {
  override operator fun invoke(it: List<Album>): List<Album> {
    return it.filter { !it.isHidden }
  }
}
