/*
 * Tests whether a practitioner has a non-null meetingRoomConnectUrl, guarding PractitionerUrl in a
 * stream.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.Practitioner

internal object PractitionerHasUrl : Predicate<Practitioner> {
    override fun test(it: Practitioner): Boolean = it.meetingRoomConnectUrl != null
}
