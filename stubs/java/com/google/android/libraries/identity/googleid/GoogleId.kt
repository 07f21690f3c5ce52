// Stand-in for Google Identity's googleid library (com.google.android.libraries.identity.googleid):
// only the members the app calls; the token travels in the credential's data bundle.
// The served googleid (1.1.0) builds on the served androidx.credentials, which stays a stand-in.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential

class GetGoogleIdOption(serverClientId: String, nonce: String?, filterByAuthorizedAccounts: Boolean) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply {
        putString("serverClientId", serverClientId)
        putString("nonce", nonce)
        putBoolean("filterByAuthorizedAccounts", filterByAuthorizedAccounts)
    }) {
    class Builder {
        private var serverClientId = ""
        private var nonce: String? = null
        private var filter = true
        fun setServerClientId(id: String) = apply { serverClientId = id }
        fun setNonce(nonce: String?) = apply { this.nonce = nonce }
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { this.filter = filter }
        fun build() = GetGoogleIdOption(serverClientId, nonce, filter)
    }
}

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)

class GoogleIdTokenCredential(val id: String, val idToken: String) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply {
        putString(BUNDLE_KEY_ID, id)
        putString(BUNDLE_KEY_ID_TOKEN, idToken)
    }) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val token = data.getString(BUNDLE_KEY_ID_TOKEN)
                ?: throw GoogleIdTokenParsingException(IllegalArgumentException("no id token"))
            // A bundle without an id gives an empty id in this stub, whereas the library's
            // createFrom throws GoogleIdTokenParsingException then too.
            return GoogleIdTokenCredential(data.getString(BUNDLE_KEY_ID) ?: "", token)
        }
    }
}
