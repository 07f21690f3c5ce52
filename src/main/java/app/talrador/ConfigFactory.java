package app.talrador;

import P9.c_2;
import P9.e_2;

import app.model.OfferVariation;

import util.Optional;

public final class ConfigFactory implements c_2<Optional<OfferVariation>> {
  /**
   * Calls getOfferVariation() directly, so a null offerArgs throws NullPointerException.
   */
  public static Optional<OfferVariation> provideConfig(OfferArgs offerArgs) {
    return e_2.d(offerArgs.getOfferVariation());
  }
}
