/*
 * Packs five combined values into one Tuple5 in argument order, so the practitioner lands in third
 * place, where WaitingRoomLinkPredicate reads it.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function5
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.utils.Tuple5

internal object WaitingRoomTupleFunction : Function5<Boolean, Boolean, Practitioner, Boolean, Boolean, Tuple5<Boolean, Boolean, Practitioner, Boolean, Boolean>> {
    override fun apply(t1: Boolean, t2: Boolean, t3: Practitioner, t4: Boolean, t5: Boolean)
            = Tuple5(t1, t2, t3, t4, t5)
}
