/*
 * Builds a ContentLoader2 by passing an Android Context, fetched from contextProvider on each
 * request, to the PacificModule's createContentLoader. It throws NullPointerException instead of
 * returning null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import content.loader.ContentLoader2;
import javax.inject.Provider;

public final class StorageProvider implements Factory<ContentLoader2> {
  public final PacificModule module;

  public final Provider<Context> contextProvider;

  public StorageProvider(PacificModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageProvider create(PacificModule module, Provider<Context> contextProvider) {
    return new StorageProvider(module, contextProvider);
  }

  /**
   * ContentLoader2 is also an input type of PathResolverProvider and MainServiceProvider in this
   * package.
   */
  public static ContentLoader2 provideStorage(PacificModule instance, Context context) {
    return checkNotNullFromProvides(instance.createContentLoader(context));
  }

  @Override
  public ContentLoader2 get() {
    return provideStorage(module, contextProvider.get());
  }
}
