/*
 * A plain chat row made of a timestamp and a text; binding only sets the message text on the view,
 * and the position stays with the row.
 */
package md.medici.medici.chat

import java.time.Instant
import md.medici.medici.binding.ChatSystemMessageBinding
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.ViewBinder

class SystemMessageViewModel(
    override val instant: Instant?,
    val position: Int,
    val message: String
) : DayIdProvider, ViewBinder<ChatSystemMessageBinding> {

    override fun bind(binding: ChatSystemMessageBinding) {
        binding.messageText.setTextIfChanged(message)
    }
}
