/*
 * Pairs who ended a call with the reason and resolves the matching string resource once, when the
 * object is built.
 */
package md.medici.medici.chat

import com.medici.R
import md.medici.medici.data.dto.CallEndedReason

data class CallEndedStatement(val by: CallEndedBy, val reason: CallEndedReason) {
  /**
   * Any value of by other than ME takes the others string, and the when covers every reason.
   */
  val textRes = when (reason) {
    CallEndedReason.ENDED ->
      if (by == CallEndedBy.ME) R.string.call_ended_by_me
      else R.string.call_ended_by_others
    CallEndedReason.DECLINED ->
      if (by == CallEndedBy.ME) R.string.call_declined_by_me
      else R.string.call_declined_by_others
    CallEndedReason.MISSED ->
      if (by == CallEndedBy.ME) R.string.call_missed_by_me
      else R.string.call_missed_by_others
  }
}
