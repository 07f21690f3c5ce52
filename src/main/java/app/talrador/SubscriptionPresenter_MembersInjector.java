/*
 * Fills a LicenseOfferController's formatter field from viewStateProvider and its presenter field
 * from navigatorProvider. The static setters let each field be assigned alone.
 */
package app.talrador;

import app.offers.OfferFormatter;

public final class SubscriptionPresenter_MembersInjector implements dagger.MembersInjector<LicenseOfferController> {
  private final javax.inject.Provider<OfferFormatter> viewStateProvider;

  private final javax.inject.Provider<TalraDorPresenter> navigatorProvider;

  public SubscriptionPresenter_MembersInjector(javax.inject.Provider<OfferFormatter> viewStateProvider,
      javax.inject.Provider<TalraDorPresenter> navigatorProvider) {
    this.viewStateProvider = viewStateProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(LicenseOfferController instance) {
    // The formatter is set before the presenter. Each provider is read once per call, so whether
    // separate controllers share instances depends on how those providers are bound.
    injectViewState(instance, viewStateProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewState(LicenseOfferController instance, OfferFormatter viewState) {
    instance.formatter = viewState;
  }

  public static void injectNavigator(LicenseOfferController instance, TalraDorPresenter navigator) {
    instance.presenter = navigator;
  }
}
