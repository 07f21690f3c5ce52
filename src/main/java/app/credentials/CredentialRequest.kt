package app.credentials

import android.content.ComponentName
import android.os.Bundle

/**
 * A request to retrieve a credential.
 *
 * @param type the type of the requested credential
 * @param requestData the full request data
 * @param candidateQueryData the candidate query data
 * @param preferImmediatelyAvailable a flag kept with the request; it is not written to the bundles
 * @param isAutoSelectAllowed whether the credential may be automatically selected
 * @param allowedProviders a set of provider [ComponentName] allowed to return a credential for this
 * request
 * @param typePriorityValue The priority value associated with the type
 *
 */
public abstract class CredentialRequest(
    /** The type of this credential. */
    public val type: String,
    /** The request data for this credential. */
    public val requestData: Bundle,
    /** The candidate query data for this credential. */
    public val candidateQueryData: Bundle,
    public val preferImmediatelyAvailable: Boolean,
    /** Whether or not the credential can be automatically selected */
    public val isAutoSelectAllowed: Boolean,
    /** A set of provider [ComponentName] allowed to return a credential for this request. */
    public val allowedProviders: Set<ComponentName>,
    /** The priority value associated with the type of credential */
    public val typePriorityValue: Int,
  ) {
  /**
   * Both bundles are modified in place, so the caller's Bundle objects gain these two keys. Any
   * other holder of the same bundles sees them too. preferImmediatelyAvailable is never written
   * here, so it stays only on this object. Since the writes run in the superclass init, subclasses
   * see the keys already present.
   */
  init {
    requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed)
    candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed)
    requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", typePriorityValue)
    candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", typePriorityValue)
  }

  public companion object

}
