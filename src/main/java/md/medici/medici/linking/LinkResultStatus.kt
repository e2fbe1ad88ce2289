package md.medici.medici.linking

/**
 * Outcome of handling an incoming link: SUCCESS when the registry accepted it, NO_MATCH when no
 * linked content matched, FAIL when a dynamic link could not be resolved, TIME_OUT when resolving
 * took too long.
 */
enum class LinkResultStatus {
    SUCCESS,
    NO_MATCH,
    FAIL,
    TIME_OUT
}
