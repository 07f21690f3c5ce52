package app.datastore

import androidx.datastore.core.CorruptionException
import i0.a_2

class ProducingCorruptionHandler<T : Any>(
  private val produceNewData: (CorruptionException) -> T,
) : a_2<T> {

  /**
   * The exception is passed unchanged to produceNewData, and its result is returned as is.
   */
  override suspend fun a(ex: CorruptionException): T = produceNewData(ex)
}
