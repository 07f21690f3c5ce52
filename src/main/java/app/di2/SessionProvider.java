/*
 * Creates a BannerActionService by passing a BannerInfoService and a LinkService, each fetched at
 * request time, to the ActivityModule's createInfoService. It throws on a null result.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.banner.BannerInfoService;
import app.banner.BannerActionService;
import app.deeplink.LinkService;
import javax.inject.Provider;

public final class SessionProvider implements Factory<BannerActionService> {
  public final ActivityModule module;

  public final Provider<BannerInfoService> sessionConfigProvider;

  /**
   * Supplies the LinkService argument; SettingsProvider in this package produces that type.
   */
  public final Provider<LinkService> userProvider;

  public SessionProvider(ActivityModule module, Provider<BannerInfoService> sessionConfigProvider,
      Provider<LinkService> userProvider) {
    this.module = module;
    this.sessionConfigProvider = sessionConfigProvider;
    this.userProvider = userProvider;
  }

  public static SessionProvider create(ActivityModule module,
      Provider<BannerInfoService> sessionConfigProvider, Provider<LinkService> userProvider) {
    return new SessionProvider(module, sessionConfigProvider, userProvider);
  }

  public static BannerActionService provideSession(ActivityModule instance,
      BannerInfoService sessionConfig, LinkService user) {
    // Throws NullPointerException if createInfoService returns null.
    return checkNotNullFromProvides(instance.createInfoService(sessionConfig, user));
  }

  @Override
  public BannerActionService get() {
    // BannerInfoService is requested before LinkService, and both lookups repeat on every call.
    return provideSession(module, sessionConfigProvider.get(), userProvider.get());
  }
}
