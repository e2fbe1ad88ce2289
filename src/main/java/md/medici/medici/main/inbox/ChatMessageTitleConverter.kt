/*
 * Turns a chat's latest message into a Title for an inbox row. convert looks at the message's
 * content type and passes it to one private helper for each group of types. The helpers pick a
 * string resource from a status field, the current user id in AppDataStorage or the build flavor,
 * or they take the translated text from ChatMessagesModel. A null message, null content or type,
 * an unlisted type and most unmatched statuses all end in an empty plain-text title rather than
 * null.
 */
package md.medici.medici.main.inbox

import com.medici.R

import javax.inject.Inject

import md.medici.medici.MediciApplication
import md.medici.medici.chat.ChatEventMessageViewModel
import md.medici.medici.chat.callEndedStatement
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.MessageInfoStatus
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContent
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatMessageContentType.*
import md.medici.medici.data.dto.chat.isDocument
import md.medici.medici.data.dto.payment.HoldStatus
import md.medici.medici.data.dto.payment.PaymentStatus
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.utils.Title
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor

class ChatMessageTitleConverter @Inject constructor(
    private val application: MediciApplication,
    private val profileModel: ProfileModel,
    private val appDataStorage: AppDataStorage,
    private val chatMessagesModel: ChatMessagesModel
) {

    /**
     * Several content types share one title: CONNECT, OLD_CALL_STARTED and CALL_STARTED all show
     * on_a_call, and CHAT_RENAMED through CHAT_ADMIN_CHANGED all go to chatEventTitle.
     */
    fun convert(chat: Chat, message: ChatMessage?): Title {
        if (message == null) return Title.PlainText("")
        return message.message?.content?.let { content ->
            when (content.type ?: return@let null) {
                ChatMessageContentType.CONNECT, OLD_CALL_STARTED, CALL_STARTED -> Title.ResourceText(
                    R.string.on_a_call
                )

                DISCONNECT, OLD_CALL_ENDED, CALL_ENDED -> callEndedTitle(content)
                E_REFERRAL -> Title.ResourceText(R.string.e_refer)
                PRESCRIPTION_STATUS, E_PRESCRIPTION -> Title.ResourceText(R.string.e_prescription)
                CONSULTATION_PAYMENT -> paymentTitle(content)
                TEXT, SMS -> textMessageTitle(chat, message)
                PATIENT_INFO_MISSING -> patientInfoTitle(content)
                WAITING_ROOM_MEETING -> waitingRoomTitle(content)
                CARD_HOLD_STATUS -> cardHoldStatusTitle(content)
                CHAT_RENAMED,
                USERS_JOINING,
                USERS_LEAVING,
                USER_REGISTERED,
                USER_WAITING_RESPONSE,
                CHAT_ADMIN_CHANGED -> chatEventTitle(chat, content)
                else -> null
            }
        } ?: Title.PlainText("")
    }

    private fun cardHoldStatusTitle(content: ChatMessageContent): Title {
        // A null hold status returns from the function early. Any status other than SUCCESS,
        // FAILED or RESOLVED also gives an empty title.
        return when (content.cardHoldStatus ?: return Title.PlainText("")) {
            HoldStatus.SUCCESS -> Title.ResourceText(R.string.payment_hold_success)

            HoldStatus.FAILED -> Title.ResourceText(R.string.payment_hold_fail)

            HoldStatus.RESOLVED -> Title.ResourceText(R.string.payment_hold_resolved)

            else -> Title.PlainText("")
        }
    }

    private fun callEndedTitle(content: ChatMessageContent): Title {
        // With no stored user id, or when callEndedStatement returns null for this user, the title
        // falls back to call_ended_by_others, so this helper never gives an empty title.
        val userId = appDataStorage.userId ?: return Title.ResourceText(R.string.call_ended_by_others)
        return content.callEndedStatement(userId)?.let { statement ->
            Title.ResourceText(statement.textRes)
        } ?: Title.ResourceText(R.string.call_ended_by_others)
    }

    private fun chatEventTitle(chat: Chat, content: ChatMessageContent): Title {
        val userId = appDataStorage.userId ?: return Title.PlainText("")
        // Builds the event rows for this content and keeps only the last one, joining its title
        // and message with a single space. No user id or an empty row list gives an empty title.
        return ChatEventMessageViewModel.from(
            application,
            content,
            chat,
            userId,
            null
        ).lastOrNull()?.let { item ->
            Title.PlainText("${item.title} ${item.message}")
        } ?: Title.PlainText("")
    }

    private fun paymentTitle(content: ChatMessageContent): Title =
        when {
            // The patient-build check runs first, so a REFUSED payment reads as declined for
            // patients and as pending for practitioners. Any other status, null included, reads as
            // consult_ended.
            isPatientsBuild() && content.paymentStatus == PaymentStatus.REFUSED -> Title.ResourceText(R.string.payment_declined)
            isPractitionersFlavor() && content.paymentStatus == PaymentStatus.REFUSED -> Title.ResourceText(R.string.payment_pending)
            else -> Title.ResourceText(R.string.consult_ended)
        }

    private fun patientInfoTitle(content: ChatMessageContent): Title =
        when (content.infoStatus) {
            MessageInfoStatus.MISSING -> Title.ResourceText(R.string.patient_info_missing_title)
            MessageInfoStatus.PROVIDED -> Title.ResourceText(R.string.patient_info_provided_title)
            else -> Title.PlainText("")
        }

    private fun textMessageTitle(chat: Chat, message: ChatMessage): Title =
        when {
            // Documents are checked before text, so a message that counts as a document shows the
            // attachment label even if it also carries text.
            message.isDocument -> Title.ResourceText(R.string.document_attachment)
            message.message.content.text != null -> translatedMessageTitle(chat, message)
            else -> Title.PlainText("")
        }

    private fun translatedMessageTitle(chat: Chat, message: ChatMessage): Title {
        // Uses the profile language, or the primary language of the first supported language when
        // none is set, to fetch this message's stored translation for the chat.
        val currentLanguage = profileModel.languageOptional ?: Language.supportedLanguages.first().primary
        return Title.PlainText(
            chatMessagesModel.getChatTranslations(chat.chatId).getMessageTranslation(message, currentLanguage).text
        )
    }

    private fun waitingRoomTitle(content: ChatMessageContent): Title =
            when (content.infoStatus) {
                MessageInfoStatus.STARTED -> Title.ResourceText(R.string.waiting_room_started_title)
                MessageInfoStatus.ENDED -> Title.ResourceText(R.string.waiting_room_ended)
                else -> Title.PlainText("")
            }
}
