/*
 * Works out who ended a call and how, from a message's call fields and the viewer's id, and
 * returns null when no starting user is recorded. The branches are tried in order, so the first
 * match wins when several apply.
 */
package md.medici.medici.chat

import md.medici.medici.data.dto.CallEndedReason
import md.medici.medici.data.dto.chat.ChatMessageContent

fun ChatMessageContent.callEndedStatement(currentUserId: String): CallEndedStatement? {
  if (startUserUid == null) return null
  // A missing connect or disconnect list counts as zero.
  val connectSize = connect?.size ?: 0
  val disconnectSize = disconnect?.size ?: 0

  val myselfSource = startUserUid == currentUserId

  return when {
    // Example: one connect, one disconnect, a call the viewer started, and reason ENDED give ME
    // and ENDED.
    connectSize == 1 && disconnectSize == 1 || reason == CallEndedReason.MISSED -> {
      when {
        myselfSource -> {
          when (reason) {
            CallEndedReason.MISSED -> CallEndedStatement(CallEndedBy.OTHERS, CallEndedReason.MISSED)
            else -> CallEndedStatement(CallEndedBy.ME, CallEndedReason.ENDED)
          }
        }
        else -> CallEndedStatement(CallEndedBy.ME, CallEndedReason.MISSED)
      }
    }
    connectSize == 1 && disconnectSize == 2 ||  reason == CallEndedReason.DECLINED -> {
      when {
        myselfSource -> CallEndedStatement(CallEndedBy.OTHERS, CallEndedReason.DECLINED)
        else -> CallEndedStatement(CallEndedBy.ME, CallEndedReason.DECLINED)
      }
    }
    else ->
      if (currentUserId == userUid) CallEndedStatement(CallEndedBy.ME, CallEndedReason.ENDED)
      else CallEndedStatement(CallEndedBy.OTHERS, CallEndedReason.ENDED)
  }
}
