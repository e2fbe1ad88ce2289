/*
 * Extracts meetingRoomConnectUrl, which may be null. RxJava rejects null from map, so filter with
 * PractitionerHasUrl first.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.Practitioner

internal object PractitionerUrl : Function<Practitioner, String?> {
    override fun apply(it: Practitioner): String? = it.meetingRoomConnectUrl
}
