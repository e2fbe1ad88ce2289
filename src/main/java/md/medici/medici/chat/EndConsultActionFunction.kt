/*
 * Rx flatMap step that turns the action chosen for ending a consultation into the activity's
 * endConsult call, using the consultation half of the pair captured at construction.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.Pair
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.main.endConsult.EndConsultAction

class EndConsultActionFunction(private val start: EndConsultStart, private val pair: Pair<Chat, Consultation>) : Function<EndConsultAction, ObservableSource<out Unit>> {
    override fun apply(action: EndConsultAction): ObservableSource<out Unit> {
        // Only pair.second is used; the chat half plays no part here.
        return start.flow.activity.endConsult(pair.second, action)
    }
}
