/*
 * Passes a waiting-room tuple only when its third element, the practitioner, has a meeting room
 * URL; the four Boolean flags are ignored.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.utils.Tuple5

internal object WaitingRoomLinkPredicate : Predicate<Tuple5<Boolean, Boolean, Practitioner, Boolean, Boolean>> {
    override fun test(it: Tuple5<Boolean, Boolean, Practitioner, Boolean, Boolean>) = it.third.meetingRoomUrl != null
}
