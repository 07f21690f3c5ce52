package app.talrador;

import P9.c_2;
import P9.e_2;

import app.billing.LicenseOffer;

public final class RepositoryFactory implements c_2<LicenseOffer> {
  /**
   * Calls getOffer() directly, so a null offerArgs throws NullPointerException.
   */
  public static LicenseOffer provideRepository(OfferArgs offerArgs) {
    return e_2.d(offerArgs.getOffer());
  }
}
