/*
 * Rx flatMap step that opens the activity's end-consult dialog for the captured consultation and
 * emits the action that the dialog yields.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.Pair
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.main.endConsult.EndConsultData
import md.medici.medici.main.endConsult.EndConsultAction

class EndConsultDialogFunction(private val start: EndConsultStart, private val pair: Pair<Chat, Consultation>) : Function<EndConsultData, ObservableSource<out EndConsultAction>> {
    override fun apply(summary: EndConsultData): ObservableSource<out EndConsultAction> {
        // The incoming summary is ignored; only pair.second, the consultation, reaches the dialog.
        return start.flow.activity.showEndConsultDialog(pair.second)
    }
}
