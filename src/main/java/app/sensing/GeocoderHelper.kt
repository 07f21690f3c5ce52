/*
 * Reverse-geocodes a Location into a LocationInfo holding country, city and region, wrapped in a
 * cold Observable. The lookup runs only when subscribed, on the subscribing thread. Each
 * subscription emits one LocationInfo and then completes, and I/O failures turn into an all-null
 * result instead of an error.
 */
package app.sensing

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.io.IOException

object GeocoderHelper {
    fun lookupLocationInfo(
        geocoder: Geocoder,
        location: Location,
    ): Observable<LocationInfo> = location.let {
        observeLocationInfo(
            geocoder = geocoder,
            location = it,
        )
    }

    /**
     * Observable.create runs the blocking geocoder call inside the subscription, so the calling
     * pipeline decides which thread is blocked.
     */
    fun observeLocationInfo(
        geocoder: Geocoder,
        location: Location,
    ): Observable<LocationInfo> = Observable.create(
        { emitter ->
            emitLocationInfo(
                geocoder = geocoder,
                location = location,
                emitter = emitter,
            )
        }
    )

    private fun emitLocationInfo(
        geocoder: Geocoder,
        location: Location,
        emitter: ObservableEmitter<LocationInfo>,
    ) {
        // An IOException, such as a failed network lookup, becomes an empty list; any other
        // exception thrown here is passed to onError by Observable.create.
        val addresses = try {
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: IOException) {
            emptyList<Address>()
        }
        // getFromLocation can also return null; both null and empty give an all-null LocationInfo,
        // so subscribers still receive exactly one value.
        if (addresses.isNullOrEmpty()) {
            emitter.onNext(
                LocationInfo(
                    country = null,
                    city = null,
                    region = null,
                ),
            )
            emitter.onComplete()
            return
        }

        // At most one address is requested, and its locality is stored as city.
        val address = addresses[0]
        // region comes from subAdminArea, not adminArea, and any field the Address lacks stays
        // null.
        emitter.onNext(
            LocationInfo(
                country = address.countryName,
                city = address.locality,
                region = address.subAdminArea,
            ),
        )
        emitter.onComplete()
    }
}
