package app.di2;

import P9.c_2;
import P9.e_2;
import app.billing.OfferService;
import app.deeplink.LinkService;
import app.prefs.ConstantStorage;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.ui.flow.ScreenInputs;
import analytics.events.StateSource;
import za.a_2;

/**
 * Yields an OfferService through the module's createSettingsService. It takes the LinkService type
 * that SettingsProvider produces, along with user profile, constant storage, storage, state source
 * and screen inputs.
 */
public final class AnalyticsProvider implements c_2<OfferService> {
  public final ActivityModule module;

  public final a_2<UserProfileService> userProfileProvider;

  public final a_2<ConstantStorage> constantStorageProvider;

  public final a_2<Storage> storageProvider;

  public final a_2<LinkService> linkServiceProvider;

  public final a_2<StateSource> stateSourceProvider;

  public final a_2<ScreenInputs> screenInputsProvider;

  public AnalyticsProvider(ActivityModule module, a_2<UserProfileService> userProfileProvider,
      a_2<ConstantStorage> constantStorageProvider, a_2<Storage> storageProvider,
      a_2<LinkService> linkServiceProvider, a_2<StateSource> stateSourceProvider,
      a_2<ScreenInputs> screenInputsProvider) {
    this.module = module;
    this.userProfileProvider = userProfileProvider;
    this.constantStorageProvider = constantStorageProvider;
    this.storageProvider = storageProvider;
    this.linkServiceProvider = linkServiceProvider;
    this.stateSourceProvider = stateSourceProvider;
    this.screenInputsProvider = screenInputsProvider;
  }

  public static AnalyticsProvider create(ActivityModule module,
      a_2<UserProfileService> userProfileProvider, a_2<ConstantStorage> constantStorageProvider,
      a_2<Storage> storageProvider, a_2<LinkService> linkServiceProvider,
      a_2<StateSource> stateSourceProvider, a_2<ScreenInputs> screenInputsProvider) {
    return new AnalyticsProvider(module, userProfileProvider, constantStorageProvider, storageProvider, linkServiceProvider, stateSourceProvider, screenInputsProvider);
  }

  /**
   * The six arguments pass straight through in createSettingsService's order, which the
   * constructor, create and get() also follow.
   */
  public static OfferService provideAnalytics(ActivityModule instance,
      UserProfileService userProfile, ConstantStorage constantStorage, Storage storage,
      LinkService linkService, StateSource stateSource, ScreenInputs screenInputs) {
    return e_2.d(instance.createSettingsService(userProfile, constantStorage, storage, linkService, stateSource, screenInputs));
  }

  @Override
  public OfferService get() {
    // Providers resolve left to right, user profile first and screen inputs last. If one throws,
    // the later ones are not called and no OfferService is built.
    return provideAnalytics(module, userProfileProvider.get(), constantStorageProvider.get(), storageProvider.get(), linkServiceProvider.get(), stateSourceProvider.get(), screenInputsProvider.get());
  }
}
