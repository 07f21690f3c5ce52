package app.injection;

import P9.c_2;
import P9.e_2;

public final class StringFactory implements c_2<String> {
    /**
     * The string is derived from the address's email through e_2.d.
     */
    public static String provideString(EmailAddress emailAddress) {
        return e_2.d(emailAddress.getEmail());
    }
}
