package wear

import android.content.Context
import wear.companion.WearCompanionChannel
import wear.connector.NoOpWearConnector
import wear.connector.WearConnection
import wear.connector.WearConnectorImpl

class WearConnectionModule {

  /**
   * Returns the same connection object typed as the companion channel, so both views share one
   * instance.
   */
  fun toWearRepository(wearOSConnection: WearConnection): WearCompanionChannel = wearOSConnection

  // Falls back to a connection that does nothing when Play Services are unavailable
  fun wearConnection(context: Context): WearConnection {
    return when {
      context.isPlayServicesAvailable() -> WearConnectorImpl(false, context)
      else -> NoOpWearConnector()
    }
  }
}
