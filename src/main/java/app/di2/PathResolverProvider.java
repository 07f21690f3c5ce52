package app.di2;

import android.content.Context;

import P9.c_2;
import P9.e_2;
import content.loader.ContentLoader2;
import com.midadex.core.PathResolver;
import za.a_2;

/**
 * The storageProvider field supplies ContentLoader2, the type StorageProvider produces. Both this
 * class and StorageProvider also take a Context.
 */
public final class PathResolverProvider implements c_2<PathResolver> {
  public final PacificModule module;

  public final a_2<ContentLoader2> storageProvider;

  public final a_2<Context> contextProvider;

  public PathResolverProvider(PacificModule module, a_2<ContentLoader2> storageProvider,
      a_2<Context> contextProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  public static PathResolverProvider create(PacificModule module,
      a_2<ContentLoader2> storageProvider, a_2<Context> contextProvider) {
    return new PathResolverProvider(module, storageProvider, contextProvider);
  }

  public static PathResolver providePathResolver(PacificModule instance,
      ContentLoader2 storage, Context context) {
    return e_2.d(instance.createPathResolver(storage, context));
  }

  @Override
  public PathResolver get() {
    // Storage is resolved before context, matching the parameter order of providePathResolver.
    return providePathResolver(module, storageProvider.get(), contextProvider.get());
  }
}
