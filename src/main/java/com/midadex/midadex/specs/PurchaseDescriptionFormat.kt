/*
 * Builds a localized purchase description from a format key and a list of argument markers,
 * filling each placeholder with a value taken from ProductDetails. getString turns each argument
 * into one string, formats the key with them, and falls back to the plain localized key when
 * anything throws. The class is also a Parcelable written by hand, so CREATOR must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.midadex.midadex.specs

import app.offers.OfferFormatter
import logging.Logger
import com.google.gson.annotations.SerializedName
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.billing2.ProductDetails
import app.talrador.titleOf
import app.util.getFormattedString
import app.util.getLocalizedString
import java.util.Currency
import java.util.Locale
import org.joda.time.Period

data class PurchaseDescriptionFormat(
	@SerializedName("id")
	val id: String,
	@SerializedName("arguments")
	val arguments: List<PurchaseDescriptionArgument>? = null,
): Parcelable {

	fun getString(context: Context, details: ProductDetails, formatter: OfferFormatter): String {
		return try {
			// Each "%@" placeholder becomes "%s" so the Java-style formatter can fill it.
			val localizedId = id.replace("%@", "%s")
			val args = mutableListOf<String>()
			(arguments ?: emptyList()).forEach {
				// Each argument adds exactly one string, in list order. The first non-null field
				// decides: totalPrice, then pricePerMonth, then subscriptionPeriod. An argument
				// with none of them adds an empty string.
				args += when {
					it.totalPrice != null -> details.price
					it.pricePerMonth != null -> {
						val price = details.priceAmount
						// A period code that does not parse is treated as twelve months.
						val period = try {
							Period.parse(details.subscriptionPeriodCode)
						} catch (e: Exception) { Period.months(12) }

						// Only years and months count, so "P1Y6M" gives 18 and "P3M" gives 3. A
						// code made only of weeks or days, such as "P1W", gives 0 and is then
						// replaced by 12.
						var months = period.years * 12 + period.months
						if (months == 0) {
							months = 12
						}
						val pricePerMonth = price / months
						val currencySymbol = getCurrencySymbol(details.priceCurrencyCode)
						// The symbol is placed inside the format pattern, and "%.2f" rounds to two
						// places, so 60.00 over 12 months prints as "$5.00".
						String.format("$currencySymbol%.2f", pricePerMonth)
					}
					it.subscriptionPeriod != null -> details.titleOf(formatter, context)
					else -> ""
				}
			}
			context.getFormattedString(localizedId, *args.toTypedArray())
		} catch (e: Exception) {
			// If formatting fails, the code tries the localized string for the raw id, which still
			// holds "%@". If that also fails, it returns an empty string.
			Logger.log("Can't parse string arguments for $id: $e")
			try {
				context.getLocalizedString(id)
			} catch (e: Exception) {
				Logger.log("Can't parse string arguments for $id: $e")
				""
			}
		}
	}

	// Any symbol containing '$' is shown as a plain "$"; unknown codes fall back to the code itself
	private fun getCurrencySymbol(currencyCode: String): String {
		return try {
			val currency = Currency.getInstance(currencyCode)
			currency.getSymbol(Locale.getDefault()).let {
				if (it.contains('$')) "$" else it
			}
		} catch (e: Exception) {
			currencyCode
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The layout is the id, then a 0/1 flag for whether arguments exist, then the argument
		// count and each argument in order.
		dest.writeString(id)
		val arguments = arguments
		if (arguments == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(arguments.size)
			for (argument in arguments) {
				argument.writeToParcel(dest, flags)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as PurchaseDescriptionFormat

		if (id != other.id) return false
		if (arguments != other.arguments) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (arguments?.hashCode() ?: 0)
		return result
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PurchaseDescriptionFormat> = object : Parcelable.Creator<PurchaseDescriptionFormat> {
			override fun createFromParcel(`in`: Parcel): PurchaseDescriptionFormat {
				// This throws if the parcel holds a null string where the id should be.
				val id = `in`.readString()!!
				val arguments: MutableList<PurchaseDescriptionArgument>?
				if (`in`.readInt() == 0) {
					arguments = null
				} else {
					arguments = mutableListOf<PurchaseDescriptionArgument>()
					// readInt is evaluated once, as the range bound, so the count is read before
					// any argument is read.
					for(i in 0 until `in`.readInt()) {
						arguments.add(PurchaseDescriptionArgument.CREATOR.createFromParcel(`in`))
					}
				}
				return PurchaseDescriptionFormat(id, arguments)
			}

			override fun newArray(size: Int): Array<PurchaseDescriptionFormat?> {
				return arrayOfNulls(size)
			}
		}
	}
}
