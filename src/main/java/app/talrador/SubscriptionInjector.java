package app.talrador;

import org.jetbrains.annotations.NotNull;

/**
 * Fills fields of an existing controller instead of constructing one.
 */
public interface SubscriptionInjector {
    void inject4(@NotNull LicenseOfferController presenter);
}
