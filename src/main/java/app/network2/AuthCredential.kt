/*
 * Represents a sign-in credential as one of four token-carrying kinds and converts it into the
 * API's authorize parameters.
 */
package app.network2

import io.swagger.client.model.ParamsV4Authorize

sealed class AuthCredential {
    /**
     * The when is exhaustive over the sealed subclasses, so any new subclass needs a branch here
     * to compile. Each branch sets the matching type enum and copies the token.
     */
    fun toAuthorizeParams(): ParamsV4Authorize = when (this) {
        is FacebookAuth -> ParamsV4Authorize().type(ParamsV4Authorize.TypeEnum.FACEBOOK).token(token)
        is GoogleAuth -> ParamsV4Authorize().type(ParamsV4Authorize.TypeEnum.GOOGLE).token(token)
        is AppleAuth -> ParamsV4Authorize().type(ParamsV4Authorize.TypeEnum.APPLE).token(token)
        is TokenAuth -> ParamsV4Authorize().type(ParamsV4Authorize.TypeEnum.TOKEN).token(token)
    }

    class AppleAuth(val token: String) : AuthCredential()
    class TokenAuth(val token: String) : AuthCredential()
    class FacebookAuth(val token: String) : AuthCredential()
    class GoogleAuth(val token: String) : AuthCredential()
}
