/*
 * Lists the states a call can be in and sorts them into active and ended groups.
 */
package md.medici.medici.call

enum class CallStatus {
    INCOMING,
    CONNECTING,
    OUTGOING,
    IN_PROGRESS,
    ANSWERED_ON_OTHER_DEVICE,
    UNAVAILABLE,
    MISSED,
    DECLINED,
    CANCELLED,
    ENDED;

    /**
     * True for the four states before or during a live call; Call.observeCallActive relies on this
     * flag.
     */
    val active: Boolean
        get() {
            return when (this) {
                INCOMING -> true
                OUTGOING -> true
                CONNECTING -> true
                IN_PROGRESS -> true
                ANSWERED_ON_OTHER_DEVICE -> false
                UNAVAILABLE -> false
                MISSED -> false
                DECLINED -> false
                CANCELLED -> false
                ENDED -> false
            }
        }

    /**
     * ANSWERED_ON_OTHER_DEVICE is neither active nor ended, so code that checks only one of the
     * two flags must handle it as a third case.
     */
    val ended: Boolean
        get() {
            return when (this) {
                INCOMING -> false
                OUTGOING -> false
                CONNECTING -> false
                IN_PROGRESS -> false
                ANSWERED_ON_OTHER_DEVICE -> false
                UNAVAILABLE -> true
                MISSED -> true
                DECLINED -> true
                CANCELLED -> true
                ENDED -> true
            }
        }
}
