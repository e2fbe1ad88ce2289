package md.medici.medici.utils

/**
 * Activity lifecycle callbacks reported by ActivityTracker.
 */
enum class LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    SAVE_INSTANCE,
    DESTROY
}
