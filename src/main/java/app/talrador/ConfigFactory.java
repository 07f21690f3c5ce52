package app.talrador;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.OfferVariation;

import util.Optional;

public final class ConfigFactory implements Factory<Optional<OfferVariation>> {
  /**
   * Calls getOfferVariation() directly, so a null offerArgs throws NullPointerException.
   */
  public static Optional<OfferVariation> provideConfig(OfferArgs offerArgs) {
    return Preconditions.checkNotNullFromProvides(offerArgs.getOfferVariation());
  }
}
