/*
 * Decides from a chat's primary patient whether the chat counts as not opted out of SMS.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.SmsSubscriptionStatus

internal object SmsSubscriptionOptedInFilter : Function<Chat, Boolean> {
    override fun apply(chat: Chat) = run {
        val patient = chat.collabPrimaryPatient
        // A phone user with status OPT_OUT yields false; no patient, any other status, or a
        // non-phone user yields true.
        patient == null ||
                patient.smsSubscriptionStatus != SmsSubscriptionStatus.OPT_OUT ||
                !patient.isPhoneUser
    }
}
