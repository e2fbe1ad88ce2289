package md.medici.medici.chat

import io.reactivex.functions.Consumer
import md.medici.medici.main.endConsult.ConsultSummary

class EndConsultSummaryConsumer(val flow: EndConsultStart) : Consumer<ConsultSummary> {
    override fun accept(summary: ConsultSummary) {
        // Assigns the summary to the chat activity's view model consultSummary.
        flow.flow.activity.viewModel.consultSummary = summary
    }
}
