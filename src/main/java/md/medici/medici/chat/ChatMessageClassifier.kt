/*
 * Sorts chat messages into displayable kinds by testing a ChatMessage's content type and the
 * fields each kind needs. isRenderable ORs together all the per-kind predicates, so a message of
 * an unlisted type, or one missing a required field, is not renderable. The object keeps no state,
 * so its checks can be called in any order.
 */
package md.medici.medici.chat

import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.documentId
import md.medici.medici.data.dto.chat.isDocument
import md.medici.medici.data.dto.payment.HoldStatus
import md.medici.medici.utils.isPatientsBuild

object ChatMessageClassifier {

	/**
	 * Stops at the first predicate that matches, so a new kind must be added here or its messages
	 * count as not renderable.
	 */
	fun isRenderable(it: ChatMessage): Boolean {
		return isNonEmptyTextMessage(it) ||
				isDocumentMessage(it) ||
				isChatInline(it) ||
				isCallStarted(it) ||
				isCallEnded(it) ||
				isPrescriptionMessage(it) ||
				isPatientInfoMissing(it) ||
				isWaitingRoomMeeting(it) ||
				isConsultationPayment(it) ||
				isReferralMessage(it) ||
				isCardHoldMessage(it) ||
				isDemoAccountMessage(it)
	}

	fun isCallEnded(message: ChatMessage): Boolean {
		// Legacy ended-call messages count only if they carry a duration, while the CALL_ENDED
		// type needs none.
		return (message.message.content.type == ChatMessageContentType.OLD_CALL_ENDED
				&& message.message.content.duration != null) || message.message.content.type == ChatMessageContentType.CALL_ENDED
	}

	fun isCallStarted(message: ChatMessage): Boolean {
		return message.message.content.type == ChatMessageContentType.OLD_CALL_STARTED
				|| message.message.content.type == ChatMessageContentType.CALL_STARTED
	}

	fun isChatInline(message: ChatMessage): Boolean {
		// A null content type gives false instead of throwing.
		return message.message.content.type?.isChatInline() ?: false
	}

	fun isConsultationPayment(message: ChatMessage): Boolean {
		return (message.message.content.type == ChatMessageContentType.CONSULTATION_PAYMENT
				&& message.message.content.amount != null && message.message.content.currency != null)
	}

	fun isDocumentMessage(message: ChatMessage): Boolean {
		return message.message.content.type == ChatMessageContentType.TEXT
				&& message.isDocument
	}

	fun isCardHoldMessage(message: ChatMessage): Boolean {
		// In a patients build, every non-null hold status is shown. Otherwise only SUCCESS with
		// cardHoldRetry exactly false is hidden, so SUCCESS with retry null or true still shows.
		return message.message.content.type == ChatMessageContentType.CARD_HOLD_STATUS
				&& message.message.content.cardHoldStatus != null
				&& (isPatientsBuild()
				|| message.message.content.cardHoldStatus != HoldStatus.SUCCESS
				|| message.message.content.cardHoldRetry != false)
	}

	fun isPatientInfoMissing(message: ChatMessage): Boolean {
		return message.message.content.type == ChatMessageContentType.PATIENT_INFO_MISSING
	}

	fun isPrescriptionMessage(message: ChatMessage): Boolean {
		return message.message.content.type == ChatMessageContentType.E_PRESCRIPTION
				|| message.message.content.type == ChatMessageContentType.PRESCRIPTION_STATUS
	}

	fun isReferralMessage(message: ChatMessage): Boolean {
		val e_referral = message.message.content.type == ChatMessageContentType.E_REFERRAL
		val text = message.message.content.type == ChatMessageContentType.TEXT
		val e_referral_text = message.message.content.text == "A referral letter was created."
		// If the type is E_REFERRAL, then text is false and the inner clause is true, so only the
		// type and a non-null documentId decide the result.
		return (e_referral && (!text || e_referral_text)) && message.documentId != null
	}

	fun isDemoAccountMessage(message: ChatMessage): Boolean {
		return (message.message.content.type == ChatMessageContentType.TEXT
				&& message.message.content.text == "This patient is a Medici employee using a demonstration account. Payment will not be processed.")
	}

	fun isNonEmptyTextMessage(message: ChatMessage): Boolean {
		// Null or empty text rules out TEXT and SMS messages here, but a TEXT message can still
		// count through isDocumentMessage.
		return !message.message.content.text.isNullOrEmpty()
				&& (message.message.content.type == ChatMessageContentType.TEXT
				|| message.message.content.type == ChatMessageContentType.SMS)
	}

	fun isWaitingRoomMeeting(message: ChatMessage): Boolean {
		return message.message.content.type == ChatMessageContentType.WAITING_ROOM_MEETING
	}

}
