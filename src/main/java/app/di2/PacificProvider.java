package app.di2;

import android.content.Context;

import P9.c_2;
import P9.e_2;
import com.midadex.core.CloudApi;
import com.midadex.core.LoggerTree;
import com.midadex.core.Pacific;
import com.midadex.core.PathResolver;
import za.a_2;

/**
 * Builds a Pacific from four inputs. CloudApi, PathResolver and LoggerTree are the types that
 * CloudApiProvider, PathResolverProvider and LoggerTreeProvider produce.
 */
public final class PacificProvider implements c_2<Pacific> {
  public final PacificModule module;

  public final a_2<Context> contextProvider;

  public final a_2<CloudApi> cloudApiProvider;

  public final a_2<PathResolver> pathResolverProvider;

  public final a_2<LoggerTree> loggerTreeProvider;

  public PacificProvider(PacificModule module, a_2<Context> contextProvider,
      a_2<CloudApi> cloudApiProvider, a_2<PathResolver> pathResolverProvider,
      a_2<LoggerTree> loggerTreeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.pathResolverProvider = pathResolverProvider;
    this.loggerTreeProvider = loggerTreeProvider;
  }

  public static PacificProvider create(PacificModule module, a_2<Context> contextProvider,
      a_2<CloudApi> cloudApiProvider, a_2<PathResolver> pathResolverProvider,
      a_2<LoggerTree> loggerTreeProvider) {
    return new PacificProvider(module, contextProvider, cloudApiProvider, pathResolverProvider, loggerTreeProvider);
  }

  public static Pacific providePacific(PacificModule instance, Context context, CloudApi cloudApi,
      PathResolver pathResolver, LoggerTree loggerTree) {
    return e_2.d(instance.createPacific(context, cloudApi, pathResolver, loggerTree));
  }

  @Override
  public Pacific get() {
    // Inputs resolve left to right: context, cloud API, path resolver, then logger. An exception
    // from one provider means the later ones are never called.
    return providePacific(module, contextProvider.get(), cloudApiProvider.get(), pathResolverProvider.get(), loggerTreeProvider.get());
  }
}
