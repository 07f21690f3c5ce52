/*
 * Builds a CloudApi by handing a CloudEventSource, taken from clientProvider at request time, to
 * the PacificModule's createCloudApi. A null result raises NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import com.midadex.core.CloudApi;

import analytics.events.CloudEventSource;
import javax.inject.Provider;

public final class CloudApiProvider implements Factory<CloudApi> {
  public final PacificModule module;

  /**
   * Read once per get(). Its value is the only argument createCloudApi receives besides the
   * module, and TaskProvider produces this type.
   */
  public final Provider<CloudEventSource> clientProvider;

  public CloudApiProvider(PacificModule module, Provider<CloudEventSource> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static CloudApiProvider create(PacificModule module,
      Provider<CloudEventSource> clientProvider) {
    return new CloudApiProvider(module, clientProvider);
  }

  public static CloudApi provideCloudApi(PacificModule instance, CloudEventSource client) {
    return checkNotNullFromProvides(instance.createCloudApi(client));
  }

  @Override
  public CloudApi get() {
    return provideCloudApi(module, clientProvider.get());
  }
}
