/*
 * Stores each received end-consult summary on the chat activity's view model, reached through the
 * start step's flow.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer
import md.medici.medici.main.endConsult.EndConsultData

class EndConsultSummaryConsumer(val flow: EndConsultStart) : Consumer<EndConsultData> {
    override fun accept(summary: EndConsultData) {
        flow.flow.activity.viewModel.consultSummary = summary
    }
}
