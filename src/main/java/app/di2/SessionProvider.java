package app.di2;

import P9.c_2;
import P9.e_2;
import app.banner.BannerInfoService;
import app.banner.Disposable;
import app.deeplink.LinkService;
import za.a_2;

/**
 * Returns a Disposable built by createInfoService. sessionConfigProvider supplies a
 * BannerInfoService, and userProvider supplies a LinkService, the type SettingsProvider produces.
 */
public final class SessionProvider implements c_2<Disposable> {
  public final ActivityModule module;

  public final a_2<BannerInfoService> sessionConfigProvider;

  public final a_2<LinkService> userProvider;

  public SessionProvider(ActivityModule module, a_2<BannerInfoService> sessionConfigProvider,
      a_2<LinkService> userProvider) {
    this.module = module;
    this.sessionConfigProvider = sessionConfigProvider;
    this.userProvider = userProvider;
  }

  public static SessionProvider create(ActivityModule module,
      a_2<BannerInfoService> sessionConfigProvider, a_2<LinkService> userProvider) {
    return new SessionProvider(module, sessionConfigProvider, userProvider);
  }

  public static Disposable provideSession(ActivityModule instance,
      BannerInfoService sessionConfig, LinkService user) {
    return e_2.d(instance.createInfoService(sessionConfig, user));
  }

  @Override
  public Disposable get() {
    // The BannerInfoService is fetched before the LinkService on every call.
    return provideSession(module, sessionConfigProvider.get(), userProvider.get());
  }
}
