/*
 * Dagger module that builds one WearConnection. It picks a real connector only when Play Services
 * is available and also contributes that connection to a set of WearCompanionChannel bindings.
 */
package wear

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import wear.companion.WearCompanionChannel
import wear.connector.NoOpWearConnector
import wear.connector.WearConnection
import wear.connector.WearConnectorImpl

@Module
class WearConnectionModule {

  /**
   * IntoSet adds this same connection to the injected channel set alongside any other
   * contributions.
   */
  @Provides
  @IntoSet
  fun toWearRepository(wearOSConnection: WearConnection): WearCompanionChannel = wearOSConnection

  // Falls back to a connection that does nothing when Play Services are unavailable
  @Provides
  @Singleton
  fun wearConnection(context: Context): WearConnection {
    // Under Singleton scope this check runs only once, so a later change in Play Services does not
    // swap the connector.
    return when {
      context.isPlayServicesAvailable() -> WearConnectorImpl(false, context)
      else -> NoOpWearConnector()
    }
  }
}
