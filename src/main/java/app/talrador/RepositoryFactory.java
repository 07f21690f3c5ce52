/*
 * Supplies the LicenseOffer carried by OfferArgs to Dagger; get pulls the arguments from the
 * provider and hands them to the static provideRepository.
 */
package app.talrador;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.billing.LicenseOffer;

public final class RepositoryFactory implements Factory<LicenseOffer> {
  private final Provider<OfferArgs> offerArgsProvider;

  public RepositoryFactory(Provider<OfferArgs> offerArgsProvider) {
    this.offerArgsProvider = offerArgsProvider;
  }

  @Override
  public LicenseOffer get() {
    return provideRepository(offerArgsProvider.get());
  }

  public static LicenseOffer provideRepository(OfferArgs offerArgs) {
    // A null offer throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(offerArgs.getOffer());
  }
}
