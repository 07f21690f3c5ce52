// Stand-in for androidx.credentials' credential exceptions.
package androidx.credentials.exceptions

/**
 * No errorMessage property here, unlike androidx.
 */
abstract class GetCredentialException(val type: String, errorMessage: CharSequence?) : Exception(errorMessage?.toString())

class NoCredentialException(errorMessage: CharSequence?) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
