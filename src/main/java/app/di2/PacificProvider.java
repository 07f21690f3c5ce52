/*
 * Creates the Pacific object by resolving a Context, CloudApi, PathResolver and LoggerTree and
 * passing them to the PacificModule's createPacific. Three of these inputs are types produced by
 * other factories in this package from the same module type: CloudApiProvider,
 * PathResolverProvider and LoggerTreeProvider. A null result from createPacific becomes a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import com.midadex.core.CloudApi;
import com.midadex.core.LoggerTree;
import com.midadex.core.Pacific;
import com.midadex.core.PathResolver;
import javax.inject.Provider;

public final class PacificProvider implements Factory<Pacific> {
  public final PacificModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CloudApi> cloudApiProvider;

  public final Provider<PathResolver> pathResolverProvider;

  public final Provider<LoggerTree> loggerTreeProvider;

  public PacificProvider(PacificModule module, Provider<Context> contextProvider,
      Provider<CloudApi> cloudApiProvider, Provider<PathResolver> pathResolverProvider,
      Provider<LoggerTree> loggerTreeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.pathResolverProvider = pathResolverProvider;
    this.loggerTreeProvider = loggerTreeProvider;
  }

  public static PacificProvider create(PacificModule module, Provider<Context> contextProvider,
      Provider<CloudApi> cloudApiProvider, Provider<PathResolver> pathResolverProvider,
      Provider<LoggerTree> loggerTreeProvider) {
    return new PacificProvider(module, contextProvider, cloudApiProvider, pathResolverProvider, loggerTreeProvider);
  }

  public static Pacific providePacific(PacificModule instance, Context context, CloudApi cloudApi,
      PathResolver pathResolver, LoggerTree loggerTree) {
    // Passes the four values in this order; the result is returned only if it is not null.
    return checkNotNullFromProvides(instance.createPacific(context, cloudApi, pathResolver, loggerTree));
  }

  @Override
  public Pacific get() {
    // Inputs are resolved left to right, from Context to LoggerTree, on every call. Two get()
    // calls therefore make two separate createPacific calls, each with freshly requested inputs.
    return providePacific(module, contextProvider.get(), cloudApiProvider.get(), pathResolverProvider.get(), loggerTreeProvider.get());
  }
}
