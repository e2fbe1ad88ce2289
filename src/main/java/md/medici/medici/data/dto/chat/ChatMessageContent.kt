/*
 * Serializable payload for a single chat message. Every field is optional and defaults to null, so
 * a partial payload still decodes. Fields cover text, documents, call participants and room,
 * payment and card hold, prescription, announcement and translations. Two derived values read
 * these fields: the current call participants and the first document id.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.CallEndedReason
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.DeliveryStatus
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.MessageInfoStatus
import md.medici.medici.data.dto.PrescriptionStatus
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.Translation
import md.medici.medici.data.dto.payment.HoldStatus
import md.medici.medici.data.dto.payment.PaymentStatus

/**
 * The learnMore field is read and written under the key clickAction. translationError is the only
 * field that can be changed after the object is built.
 */
@Serializable
data class ChatMessageContent(
    val type: ChatMessageContentType? = null,
    val name: String? = null,
    val text: String? = null,
    val docIds: List<String>? = null,
    val documents: List<ChatDocument>? = null,
    @Deprecated(message = "Was used with opentok") val connect: List<String>? = null,
    @Deprecated(message = "Was used with opentok") val disconnect: List<String>? = null,
    val sessionId: String? = null,
    val startUserUid: String? = null,
    val userUid: String? = null,
    val duration: Long? = null,
    val amount: Int? = null,
    val automaticallyProcessed: Boolean? = null,
    val cptCode: String? = null,
    val currency: Currency? = null,
    val icd10Code: String? = null,
    val inReferenceToMsgId: String? = null,
    val users: List<String>? = null,
    val participants: List<ChatParticipant>? = null,
    val status: PrescriptionStatus? = null,
    val deliveryStatus: DeliveryStatus? = null,
    val infoStatus: MessageInfoStatus? = null,
    val connection: CallRoom? = null,
    val announcement: ChatAnnouncementData? = null,
    val consultationId: String? = null,
    val paymentStatus: PaymentStatus? = null,
    val language: Language? = null,
    val translations: List<Translation>? = null,
    var translationError: String? = null,
    val reason: CallEndedReason? = null,
    val adminUid: String? = null,
    val cardHoldStatus: HoldStatus? = null,
    val cardHoldDuration: ResponseTime? = null,
    val cardHoldRetry: Boolean? = null,
    @SerialName("clickAction") val learnMore: String? = null,
    val automaticMessage: Boolean? = null,
) : java.io.Serializable {
    // minus removes every occurrence of each disconnected uid. For example, connect [a, b, a, c]
    // with disconnect [a] gives [b, c]. A null disconnect leaves connect unchanged, and a null
    // connect gives an empty list.
    fun getCallParticipants(): List<String> = connect?.minus(disconnect ?: emptyList()) ?: emptyList()

    // A non-null docIds wins even when it is empty. For example, docIds [] with one document still
    // gives null.
    internal val documentId: String?
        get() = (docIds ?: documents?.map { it.uid })?.firstOrNull()
}
