/*
 * Describes an offer as a type with an optional config and an optional end time in milliseconds.
 */
package app.billing

import android.os.Parcelable
import com.midadex.midadex.specs.OfferConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicenseOffer(
  val type: LicenseOfferType = LicenseOfferType.Normal,
  val data: OfferConfig? = null,
  val endDateMs: Long? = null
) :
  Parcelable
