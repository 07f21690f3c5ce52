package app.di2;

import android.content.Context;

import P9.c_2;
import P9.e_2;
import content.loader.ContentLoader2;
import za.a_2;

/**
 * The ContentLoader2 built here is an input type of PathResolverProvider and MainServiceProvider.
 * Building it needs only a Context.
 */
public final class StorageProvider implements c_2<ContentLoader2> {
  public final PacificModule module;

  public final a_2<Context> contextProvider;

  public StorageProvider(PacificModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageProvider create(PacificModule module, a_2<Context> contextProvider) {
    return new StorageProvider(module, contextProvider);
  }

  public static ContentLoader2 provideStorage(PacificModule instance, Context context) {
    return e_2.d(instance.createContentLoader(context));
  }

  @Override
  public ContentLoader2 get() {
    // The Context provider is queried on every call.
    return provideStorage(module, contextProvider.get());
  }
}
