// Stand-in for androidx.credentials (Credential Manager): only the members the app calls.
// No credential provider (Google Play services) is installed on this host, so a request finds
// no credential and fails with NoCredentialException, as it does on such a device.
// The served library (1.2.0 with credentials-play-services-auth) was tried: getCredential never
// answers on this host (it waits on Play services), so the sign-in would hang.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException

abstract class Credential(val type: String, val data: Bundle)

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

abstract class CredentialOption(val type: String, val requestData: Bundle)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private var options: List<CredentialOption> = emptyList()
        fun setCredentialOptions(credentialOptions: List<CredentialOption>) = apply { options = credentialOptions }
        fun build() = GetCredentialRequest(options)
    }
}

class GetCredentialResponse(val credential: Credential)

class CredentialManager private constructor(private val context: Context) {
    /**
     * Always throws NoCredentialException without reading the request; the library's getCredential
     * asks the installed credential providers and can return a credential.
     */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        throw NoCredentialException("No credentials available")

    companion object {
        @JvmStatic
        fun create(context: Context) = CredentialManager(context)
    }
}
