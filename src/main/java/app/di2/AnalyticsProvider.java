/*
 * Supplies an OfferService by gathering six dependencies from their providers and handing them,
 * with the ActivityModule, to the module's createSettingsService. No dependency is resolved when
 * the factory is built; get() resolves every input on each call and forwards them to the static
 * provideAnalytics. Code that already holds the six values can call provideAnalytics directly and
 * skip the providers. A null result from the module becomes a NullPointerException and is never
 * returned.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.billing.OfferService;
import app.deeplink.LinkService;
import app.prefs.ConstantStorage;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.ui.flow.ScreenInputs;
import analytics.events.StateSource;
import javax.inject.Provider;

public final class AnalyticsProvider implements Factory<OfferService> {
  public final ActivityModule module;

  public final Provider<UserProfileService> userProfileProvider;

  public final Provider<ConstantStorage> constantStorageProvider;

  public final Provider<Storage> storageProvider;

  public final Provider<LinkService> linkServiceProvider;

  public final Provider<StateSource> stateSourceProvider;

  public final Provider<ScreenInputs> screenInputsProvider;

  public AnalyticsProvider(ActivityModule module, Provider<UserProfileService> userProfileProvider,
      Provider<ConstantStorage> constantStorageProvider, Provider<Storage> storageProvider,
      Provider<LinkService> linkServiceProvider, Provider<StateSource> stateSourceProvider,
      Provider<ScreenInputs> screenInputsProvider) {
    this.module = module;
    this.userProfileProvider = userProfileProvider;
    this.constantStorageProvider = constantStorageProvider;
    this.storageProvider = storageProvider;
    this.linkServiceProvider = linkServiceProvider;
    this.stateSourceProvider = stateSourceProvider;
    this.screenInputsProvider = screenInputsProvider;
  }

  public static AnalyticsProvider create(ActivityModule module,
      Provider<UserProfileService> userProfileProvider, Provider<ConstantStorage> constantStorageProvider,
      Provider<Storage> storageProvider, Provider<LinkService> linkServiceProvider,
      Provider<StateSource> stateSourceProvider, Provider<ScreenInputs> screenInputsProvider) {
    return new AnalyticsProvider(module, userProfileProvider, constantStorageProvider, storageProvider, linkServiceProvider, stateSourceProvider, screenInputsProvider);
  }

  /**
   * Delegates to createSettingsService on the module, passing the six inputs unchanged and in this
   * order, and types the checked result as OfferService.
   */
  public static OfferService provideAnalytics(ActivityModule instance,
      UserProfileService userProfile, ConstantStorage constantStorage, Storage storage,
      LinkService linkService, StateSource stateSource, ScreenInputs screenInputs) {
    return checkNotNullFromProvides(instance.createSettingsService(userProfile, constantStorage, storage, linkService, stateSource, screenInputs));
  }

  @Override
  public OfferService get() {
    // Java evaluates these arguments left to right, so userProfileProvider is resolved first and
    // screenInputsProvider last. If any lookup throws, the later providers are not called and
    // createSettingsService never runs. A second get() repeats all six lookups.
    return provideAnalytics(module, userProfileProvider.get(), constantStorageProvider.get(), storageProvider.get(), linkServiceProvider.get(), stateSourceProvider.get(), screenInputsProvider.get());
  }
}
