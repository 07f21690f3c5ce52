package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
    /**
     * The string is derived from the address's email through Preconditions.checkNotNullFromProvides.
     */
    public static String provideString(EmailAddress emailAddress) {
        return Preconditions.checkNotNullFromProvides(emailAddress.getEmail());
    }
}
