package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.Pair
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.main.endConsult.EndConsultIntents

class EndConsultStart(val flow: EndConsultFlow) : Function<Pair<Chat, Consultation>, ObservableSource<out Unit>> {
    override fun apply(pair: Pair<Chat, Consultation>): ObservableSource<out Unit> {
        // The end-consult screen is launched with the chat id first, so the launch is issued even
        // though this call then throws.
        EndConsultIntents.launch(flow.activity, pair.first.chatId)
        // No result stream is built here; the call always ends in a NullPointerException.
        throw NullPointerException()
    }
}
