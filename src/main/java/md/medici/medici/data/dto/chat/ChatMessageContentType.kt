/*
 * Enumerates the content kinds a chat message can carry. Each constant is bound by @SerialName to
 * its wire string, so kotlinx.serialization encodes and decodes by those strings rather than by
 * the constant names; isChatInline checks a constant against the companion's inlineTypes array.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageContentType {

    @SerialName("text") TEXT,
    @SerialName("sms") SMS,
    @SerialName("disconnect") DISCONNECT,
    @SerialName("connect") CONNECT,

    /**
     * Call start and call end each have two constants with different wire strings, such as
     * call-started and twilio-call-started, so a payload using either name decodes to a constant.
     */
    @SerialName("call-started")
    OLD_CALL_STARTED,
    @SerialName("twilio-call-started")
    CALL_STARTED,

    @SerialName("call-ended")
    OLD_CALL_ENDED,

    @SerialName("twilio-call-ended")
    CALL_ENDED,

    @SerialName("twilio-call-accepted")
    CALL_ACCEPTED,

    @SerialName("call-cancelled")
    CALL_CANCELLED,

    @SerialName("call-request")
    CALL_REQUEST,

    @SerialName("e-prescription")
    E_PRESCRIPTION,
    @SerialName("consultation-payment-status")
    CONSULTATION_PAYMENT,
    @SerialName("consultation-payment-request")
    CONSULTATION_PAYMENT_REQUEST,
    @SerialName("consultation-payment-response")
    CONSULTATION_PAYMENT_RESPONSE,
    @SerialName("referral")
    E_REFERRAL,

    @SerialName("prescription-status")
    PRESCRIPTION_STATUS,

    @SerialName("users-joining") USERS_JOINING,
    @SerialName("users-leaving") USERS_LEAVING,
    @SerialName("chat-created") CHAT_CREATED,
    @SerialName("chat-renamed") CHAT_RENAMED,
    @SerialName("user-registered") USER_REGISTERED,
    @SerialName("user-waiting-response") USER_WAITING_RESPONSE,

    @SerialName("patient-info-missing") PATIENT_INFO_MISSING,
    @SerialName("chat-admin-changed") CHAT_ADMIN_CHANGED,

    @SerialName("card-hold-status")
    CARD_HOLD_STATUS,

    @SerialName("waiting-room-meeting")
    WAITING_ROOM_MEETING;

    /**
     * Scans the seven-entry inlineTypes array, so CHAT_RENAMED gives true and TEXT gives false.
     */
    fun isChatInline(): Boolean =inlineTypes.contains(this)

    companion object {
        // Types shown inline in the chat
        val inlineTypes = arrayOf(
            CHAT_RENAMED,
            CHAT_CREATED,
            CHAT_ADMIN_CHANGED,
            USERS_LEAVING, USERS_JOINING,
            USER_REGISTERED, USER_WAITING_RESPONSE
        )
    }
}
