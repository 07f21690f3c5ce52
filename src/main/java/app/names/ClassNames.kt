/*
 * Holds the canonical names of b_2 and d_2, resolved once.
 */
package app.names

import p9.b_2
import p9.d_2

object ClassNames {
    val firstCanonicalName: String = b_2::class.java.canonicalName as String
    val secondCanonicalName: String = d_2::class.java.canonicalName as String
}
