package md.medici.medici.data.dto

/**
 * Where a use case reads its data from.
 */
enum class DataSource {
    /** Always asks the server. */
    NETWORK_ONLY,

    /** Emits the cached value first, then the server's answer. */
    PREFER_NETWORK,

    /** Uses the cached value; asks the server only when there is none. */
    PREFER_CACHE
}
