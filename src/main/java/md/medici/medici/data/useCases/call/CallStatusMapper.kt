/*
 * Maps the status a call finished with to the CallEndedReason sent to the server.
 * LeaveTwilioCallHandler calls toCallEndedReason, which delegates to mapStatus.
 */
package md.medici.medici.data.useCases.call

import md.medici.medici.call.CallStatus
import md.medici.medici.data.dto.CallEndedReason

object CallStatusMapper {
    fun toCallEndedReason(status: CallStatus): CallEndedReason = mapStatus(status)

    private fun mapStatus(status: CallStatus): CallEndedReason {
        return when (status) {
            CallStatus.ENDED -> CallEndedReason.ENDED
            // CANCELLED, UNAVAILABLE and MISSED all report MISSED. Any status not listed here
            // falls through to ENDED.
            CallStatus.CANCELLED,
            CallStatus.UNAVAILABLE,
            CallStatus.MISSED -> CallEndedReason.MISSED

            CallStatus.DECLINED -> CallEndedReason.DECLINED

            else -> CallEndedReason.ENDED
        }
    }
}
