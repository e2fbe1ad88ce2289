/*
 * Picks the string resource for the chat input hint from a four-value tuple of destination type,
 * colleagues flag, participant list and free flag. The tuple is unpacked into a local lambda and
 * run through a when, where the free flag wins over every other input.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import com.medici.R
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.utils.Tuple4
import md.medici.medici.utils.isPractitionersFlavor

object ChatInputHintMapper :
    Function<Tuple4<ChatMessageDestinationType, Boolean, List<ChatParticipant>, Boolean>, Int> {
    override fun apply(it: Tuple4<ChatMessageDestinationType, Boolean, List<ChatParticipant>, Boolean>) =
        { destType: ChatMessageDestinationType,
          isColleagues: Boolean,
          participants: List<ChatParticipant>,
          isFree: Boolean ->
            when {
                isFree -> R.string.type_sms_message
                isPractitionersFlavor() -> when {
                    // Example: isFree false, practitioners flavor, isColleagues true, one
                    // participant and destination COLLEAGUES gives input_hint_colleagues_only; the
                    // same values with any other destination fall to the next branch and give
                    // input_hint_public.
                    isColleagues && participants.isNotEmpty() && destType == ChatMessageDestinationType.COLLEAGUES -> R.string.input_hint_colleagues_only

                    isColleagues && participants.isNotEmpty() -> R.string.input_hint_public

                    else -> R.string.type_a_message
                }
                else -> R.string.type_a_message
            }
        }.invoke(it.first, it.second, it.third, it.fourth)
}
