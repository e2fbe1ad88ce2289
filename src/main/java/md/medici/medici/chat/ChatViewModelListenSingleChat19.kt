/*
 * Builds CallModalProperties from the triple. The constructor arguments are passed by position, so
 * their order must match: the triple's Boolean, the Language, the participant's own language, and
 * whether the participant's role is PATIENT.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import kotlin.Triple

import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole

internal object ChatViewModelListenSingleChat19 :
    Function<Triple<ChatParticipant, Language, Boolean>, CallModalProperties> {
    override fun apply(it: Triple<ChatParticipant, Language, Boolean>) = CallModalProperties(
        it.third,
        it.second,
        it.first.language,
        it.first.role == ChatRole.PATIENT
    )
}
