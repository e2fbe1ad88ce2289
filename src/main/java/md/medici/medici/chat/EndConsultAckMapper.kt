/*
 * Turns an end-consult dialog action into Unit, dropping which action it was so the stream only
 * signals that one occurred.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.main.endConsult.EndConsultDialogAction

object EndConsultAckMapper : Function<EndConsultDialogAction, Unit> {
    override fun apply(it: EndConsultDialogAction) {
        // ignore
    }
}
