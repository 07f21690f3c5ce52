/*
 * Supplies the offer variation from OfferArgs to Dagger, fetching the arguments afresh on each get
 * call.
 */
package app.talrador;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.model.OfferVariation;

import util.Optional;

public final class ConfigFactory implements Factory<Optional<OfferVariation>> {
  private final Provider<OfferArgs> offerArgsProvider;

  public ConfigFactory(Provider<OfferArgs> offerArgsProvider) {
    this.offerArgsProvider = offerArgsProvider;
  }

  @Override
  public Optional<OfferVariation> get() {
    return provideConfig(offerArgsProvider.get());
  }

  public static Optional<OfferVariation> provideConfig(OfferArgs offerArgs) {
    // A null variation throws NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(offerArgs.getOfferVariation());
  }
}
