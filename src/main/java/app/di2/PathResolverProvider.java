/*
 * Builds a PathResolver by passing a ContentLoader2 and an Android Context to the PacificModule's
 * createPathResolver, rejecting a null result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import content.loader.ContentLoader2;
import com.midadex.core.PathResolver;
import javax.inject.Provider;

public final class PathResolverProvider implements Factory<PathResolver> {
  public final PacificModule module;

  /**
   * Yields a ContentLoader2, the type StorageProvider produces. It is passed as the storage
   * argument of createPathResolver.
   */
  public final Provider<ContentLoader2> storageProvider;

  public final Provider<Context> contextProvider;

  public PathResolverProvider(PacificModule module, Provider<ContentLoader2> storageProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static PathResolverProvider create(PacificModule module,
      Provider<ContentLoader2> storageProvider, Provider<Context> contextProvider) {
    return new PathResolverProvider(module, storageProvider, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static PathResolver providePathResolver(PacificModule instance,
      ContentLoader2 storage, Context context) {
    return checkNotNullFromProvides(instance.createPathResolver(storage, context));
  }

  @Override
  public PathResolver get() {
    // ContentLoader2 is requested before Context, matching the parameter order of
    // createPathResolver. Both lookups repeat on every call.
    return providePathResolver(module, storageProvider.get(), contextProvider.get());
  }
}
