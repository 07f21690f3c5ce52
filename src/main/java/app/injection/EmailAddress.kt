package app.injection

import dagger.Module
import dagger.Provides

/**
 * Wraps the address string as given, with no checks or trimming.
 */
@Module
class EmailAddress(val email: String) {

    /** The address the code was sent to (SignInViewModel's email). */
    @Provides
    fun provideString(): String = email
}
