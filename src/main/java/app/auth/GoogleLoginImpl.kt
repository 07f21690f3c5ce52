/*
 * Wraps an Android Credential Manager sign-in that requests a Google ID token in an RxJava
 * Observable. The public method only creates the Observable. On subscription the private overload
 * builds the request and blocks until the credential call returns. It then passes the response to
 * handleCredential, which extracts the token. Success emits one GoogleLoginResult and completes,
 * an unusable credential is logged and completes with no item, and a Credential Manager failure
 * ends the stream with onError carrying a shortened message.
 */
package app.auth

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.runBlocking

class GoogleLoginImpl(private val activity: Activity) : GoogleLoginService {

    private val clientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

    /**
     * The Observable is cold, so nothing happens until subscription and each subscriber starts its
     * own sign-in prompt.
     */
    override fun loginWithGoogle(): io.reactivex.rxjava3.core.Observable<GoogleLoginResult> {

        return io.reactivex.rxjava3.core.Observable.create<GoogleLoginResult> { emitter ->

            loginWithGoogle(
                emitter
            )
        }


    }

    private fun loginWithGoogle(emitter: io.reactivex.rxjava3.core.ObservableEmitter<GoogleLoginResult>) {
        // Instantiate a Google Sign In request
        val credentialManager = CredentialManager.create(activity)

        val googleIdOption = GetGoogleIdOption.Builder()
            .setServerClientId(clientId)
            .setNonce(null)
            .setFilterByAuthorizedAccounts(false)
            .build()

        val request = GetCredentialRequest.Builder()
            .setCredentialOptions(listOf(googleIdOption))
            .build()

        try {

            // runBlocking bridges the suspending getCredential into this synchronous emitter, so
            // the subscribing thread waits until the user finishes or dismisses the prompt.
            val result = runBlocking {
                credentialManager.getCredential(activity, request)
            }
            handleCredential(
                result,
                { token ->

                    emitter.onNext(GoogleLoginResult(token))
                    emitter.onComplete()
                },
                { error ->
                    timber.log.Timber.e(error)
                    // A credential that is not a parsable Google ID token ends the stream with no
                    // item and no error, so subscribers see only completion.
                    emitter.onComplete()
                }
            )

        } catch (e: GetCredentialException) {
            try {

                // extract exception message
                var errorMessage = e.message ?: "Unknown Error."
                // transform errorMessage
                if (errorMessage.contains("activity is cancelled by the user.")) {
                    errorMessage = "Dialog Closed."
                } else if (errorMessage.contains("Caller has been temporarily blocked")) {
                    errorMessage =
                        "Sign in has been Temporarily Blocked due to too many Closed Prompts."
                }

                timber.log.Timber.e(errorMessage)
                emitter.onError(RuntimeException(errorMessage))
            } catch (e: Exception) {
                timber.log.Timber.e(e)

                emitter.onError(e)
            }

        } catch (e: Exception) {
            timber.log.Timber.e(e)
            emitter.onError(e)

        }
    }

    private fun handleCredential(
        result: GetCredentialResponse,
        onToken: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        val credential = result.credential

        // Only a CustomCredential whose type is the Google ID token type is parsed, and both other
        // branches report the same message through onError.
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val tokenId = googleIdTokenCredential.idToken
                    onToken(tokenId)
                } catch (e: GoogleIdTokenParsingException) {
                    onError("Invalid Google tokenId response: ${e.message}")
                }
            } else {
                onError("Unexpected Type of Credential.")
            }
        } else {
            onError("Unexpected Type of Credential.")
        }
    }
}
