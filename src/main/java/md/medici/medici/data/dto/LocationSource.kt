package md.medici.medici.data.dto

/**
 * Where the current state may be looked up.
 */
enum class LocationSource {
    /** The stored state or the profile's address. */
    CACHE_OR_PROFILE,

    /** The device location, else the IP address. */
    GPS_OR_IP,

    /** Any of the above, cache and profile first. */
    ANY
}
