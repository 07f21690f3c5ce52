/*
 * Wraps a lambda as a DataStore corruption handler: when stored data is corrupt, the lambda builds
 * the replacement value from the exception.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProducingCorruptionHandler<T : Any>(
  private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {

  override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
