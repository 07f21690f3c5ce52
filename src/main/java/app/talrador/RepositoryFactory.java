package app.talrador;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.billing.LicenseOffer;

public final class RepositoryFactory implements Factory<LicenseOffer> {
  /**
   * Calls getOffer() directly, so a null offerArgs throws NullPointerException.
   */
  public static LicenseOffer provideRepository(OfferArgs offerArgs) {
    return Preconditions.checkNotNullFromProvides(offerArgs.getOffer());
  }
}
