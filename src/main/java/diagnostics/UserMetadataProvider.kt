/*
 * Implements a_2 around an n_2 value and declares no body.
 */
package diagnostics

import F8.a_2
import H7.n_2

class UserMetadataProvider(
    private val userMetadata: n_2
) : a_2
