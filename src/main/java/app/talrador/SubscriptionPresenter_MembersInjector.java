package app.talrador;

import app.offers.OfferFormatter;

public final class SubscriptionPresenter_MembersInjector implements dagger.MembersInjector<LicenseOfferController> {

  /**
   * Sets the formatter field despite the parameter name; the field must stay assignable.
   */
  public static void injectViewState(LicenseOfferController instance, OfferFormatter viewState) {
    instance.formatter = viewState;
  }

  public static void injectNavigator(LicenseOfferController instance, TalraDorPresenter navigator) {
    instance.presenter = navigator;
  }
}
