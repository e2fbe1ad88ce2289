package md.medici.medici.utils

/**
 * State of a load tracked by RxLoadingStateIndicator.
 */
enum class LoadingState {
    /** Nothing loaded yet, nothing loading. */
    IDLE,

    /** The first load is running. */
    LOAD,

    /** Data has loaded. */
    SUCCESS,

    /** A new load is running over loaded data. */
    REFRESH,

    /** The first load failed. */
    ERROR,

    /** A load over loaded data failed. */
    REFRESH_ERROR
}
