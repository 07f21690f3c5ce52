/*
 * Dagger subcomponent, with the OfferArgs module, that injects LicenseOfferController fields.
 */
package app.talrador;

import org.jetbrains.annotations.NotNull;

@dagger.Subcomponent(modules = OfferArgs.class)
public interface SubscriptionInjector {
    void inject4(@NotNull LicenseOfferController presenter);
}
