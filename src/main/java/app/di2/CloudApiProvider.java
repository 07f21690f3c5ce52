package app.di2;

import P9.c_2;
import P9.e_2;
import com.midadex.core.CloudApi;

import analytics.events.CloudEventSource;
import za.a_2;

/**
 * clientProvider supplies a CloudEventSource, the type TaskProvider produces. The CloudApi built
 * here is an input type of PacificProvider.
 */
public final class CloudApiProvider implements c_2<CloudApi> {
  public final PacificModule module;

  public final a_2<CloudEventSource> clientProvider;

  public CloudApiProvider(PacificModule module, a_2<CloudEventSource> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static CloudApiProvider create(PacificModule module,
      a_2<CloudEventSource> clientProvider) {
    return new CloudApiProvider(module, clientProvider);
  }

  public static CloudApi provideCloudApi(PacificModule instance, CloudEventSource client) {
    return e_2.d(instance.createCloudApi(client));
  }

  @Override
  public CloudApi get() {
    // The client provider is queried anew on each call.
    return provideCloudApi(module, clientProvider.get());
  }
}
