/*
 * Immutable latitude/longitude pair of doubles with no range checks; MediaService builds one from
 * every location event and passes it to Pacific.setLocCoordinates, and toString prints both
 * values.
 */
package com.midadex.core;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class LocationCoordinates {

    public LocationCoordinates(double lat, double lng) {
        mLat = lat;
        mLng = lng;
    }

    public final double getLat() {
        return mLat;
    }

    public final double getLng() {
        return mLng;
    }

    @Override
    public final String toString() {
        return "LocationCoordinates{" +
                "mLat=" + mLat + "," +
                "mLng=" + mLng + "}";
    }

    final double mLat;
    final double mLng;

}
