/*
 * Gathers six chat input values into one Tuple6 in parameter order, changing none of them. As an
 * RxJava Function6 it can be handed straight to a combining operator, and downstream code then
 * reads each value by position.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function6
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.utils.Tuple6

object ChatInputSourceCombiner : Function6<Chat, Boolean, Boolean, Boolean, ChatMessageDestinationType, CountryCode, Tuple6<Chat, Boolean, Boolean, Boolean, ChatMessageDestinationType, CountryCode>> {
    override fun apply(
        chat: Chat,
        canShowParticipantsMenu: Boolean,
        follows: Boolean,
        showRateModal: Boolean,
        messageDestinationType: ChatMessageDestinationType,
        countryCode: CountryCode
    ): Tuple6<Chat, Boolean, Boolean, Boolean, ChatMessageDestinationType, CountryCode> {
        // Consumers read fields by position, so swapping two of the Boolean arguments still
        // compiles but mixes up the flags.
        return Tuple6(
            chat,
            canShowParticipantsMenu,
            follows,
            showRateModal,
            messageDestinationType,
            countryCode
        )
    }
}
