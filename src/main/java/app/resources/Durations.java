package app.resources;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Durations {

    public static final Long timeoutSeconds = 60L;
    // Refers to the same Long object as timeoutSeconds, so both always hold 60.
    public static final Long defaultTimeoutSeconds = timeoutSeconds;
    public static final Long shortTimeoutSeconds = 30L;

    public static final Integer zeroValue = 0;

    // Names the code reads: the client's connect timeout and the location info throttle.
    public static final Long NETWORK_CONNECT_TIMEOUT_IN_SECONDS = timeoutSeconds;
    public static final Long LOCATION_INFO_UPDATE_THRESHOLD_IN_MINUTES = shortTimeoutSeconds;
}
