package md.medici.medici.chat

/**
 * Who ended, declined or missed a call, seen from the current user.
 */
enum class CallEndedBy {
    ME,
    OTHERS
}
