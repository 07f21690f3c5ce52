/*
 * Dagger factory for a String taken from an EmailAddress. get() asks the provider for an address
 * and passes it to provideString, which returns that address's getEmail().
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringFactory implements Factory<String> {
    private final Provider<EmailAddress> emailAddressProvider;

    public StringFactory(Provider<EmailAddress> emailAddressProvider) {
        this.emailAddressProvider = emailAddressProvider;
    }

    @Override
    public String get() {
        return provideString(emailAddressProvider.get());
    }

    /**
     * The string is derived from the address's email through Preconditions.checkNotNullFromProvides.
     */
    public static String provideString(EmailAddress emailAddress) {
        // If getEmail() returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(emailAddress.getEmail());
    }
}
