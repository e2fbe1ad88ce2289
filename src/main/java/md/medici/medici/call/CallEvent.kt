/*
 * Immutable record of a call: chat, session, initiator, participants, status and time.
 */
package md.medici.medici.call

data class CallEvent(
    val chatId: String,
    val sessionId: String,
    val startUserId: String,
    val participants: List<String>,
    val status: CallStatus,
    val timestamp: Long
)
