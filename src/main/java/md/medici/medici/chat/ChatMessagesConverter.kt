/*
 * Turns a list of stored chat message entities into the layout items the chat screen renders, one
 * item per entity and in the same order. The top-level convert asks findConverter for an inner
 * converter per entity. findConverter tests the message against ChatMessageClassifier predicates
 * in a fixed order, and the first match wins; a null message or no match gives a placeholder. Each
 * inner converter builds display props for the sender from the chat participants and the avatar
 * and availability maps. It then picks an incoming or outgoing binder by comparing a user id with
 * currentUserId. Only after every item is built does decorateMessageProps set grouping flags,
 * because each item's flags depend on the item after it.
 */
package md.medici.medici.chat

import android.view.View

import md.medici.medici.chat.viewBinders.CallDeclinedMessageBinder
import md.medici.medici.chat.viewBinders.CallEndedMessageBinder
import md.medici.medici.chat.viewBinders.CallMissedMessageBinder
import md.medici.medici.chat.viewBinders.CallStartedMessageBinderIn
import md.medici.medici.chat.viewBinders.CallStartedMessageBinderOut
import md.medici.medici.chat.viewBinders.ChatDocumentMessageBinderIn
import md.medici.medici.chat.viewBinders.ChatDocumentMessageBinderOut
import md.medici.medici.chat.viewBinders.ChatMessageReplyBinderIn
import md.medici.medici.chat.viewBinders.ChatMessageReplyBinderOut
import md.medici.medici.chat.viewBinders.ChatStatementMessageBinder
import md.medici.medici.chat.viewBinders.ChatTextMessageBinderIn
import md.medici.medici.chat.viewBinders.ChatTextMessageBinderOut
import md.medici.medici.chat.viewBinders.ConsultSummaryMessageBinderIn
import md.medici.medici.chat.viewBinders.ConsultSummaryMessageBinderOut
import md.medici.medici.chat.viewBinders.PrescriptionDetailedMessageBinderIn
import md.medici.medici.chat.viewBinders.PrescriptionDetailedMessageBinderOut
import md.medici.medici.chat.viewBinders.PrescriptionMessageBinderIn
import md.medici.medici.chat.viewBinders.PrescriptionMessageBinderOut
import md.medici.medici.chat.viewBinders.ReferralMessageBinderIn
import md.medici.medici.chat.viewBinders.ReferralMessageBinderOut
import md.medici.medici.chat.viewBinders.WaitingRoomEndedMessageBinder
import md.medici.medici.chat.viewBinders.WaitingRoomStartedMessageBinderIn
import md.medici.medici.data.dto.CallEndedReason
import md.medici.medici.data.dto.DeliveryStatus
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.MessageInfoStatus
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.chat.documentId
import md.medici.medici.data.dto.chat.isAnnouncementReply
import md.medici.medici.data.dto.chat.isSms
import md.medici.medici.data.dto.payment.HoldStatus
import md.medici.medici.data.room.ChatMessageEntity
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.Converter
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor

/**
 * The constructor values are read-only state shared by every inner converter. avatars and
 * availabilities are keyed by user id, currentUserId decides direction and delivery status, and
 * isCallActive gates call-started rows. The listener supplies translations, active calls, a
 * context and every click action.
 */
class ChatMessagesConverter(
    private val chat: Chat,
    private val avatars: Map<String, String>,
    private val availabilities: Map<String, Boolean>,
    private val language: Language,
    private val currentUserId: String,
    private val isCallActive: Boolean,
    private val listener: ChatScreenCallbacks,
) : Converter<List<ChatMessageEntity>, List<ChatMessageLayout>> {

    /**
     * Builds a text bubble. Outgoing bubbles show the sender's own text, incoming ones a
     * translation from the listener, and announcement replies are wrapped in a reply layout.
     */
    inner class TextMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            // Relies on findConverter having routed null messages to PlaceholderConverter; a null
            // message here throws.
            val message = value.message!!
            val otherParticipant = chat.getChatParticipant(message.userId)
            val props = ChatMessageDisplayProps(
                message = message,
                senderId = message.userId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[message.userId],
                senderAvailable = availabilities[message.userId],
            )
            val isOutgoing = message.userId == currentUserId
            // Outgoing text is used as is with false as the second argument and must be non-null;
            // incoming text is translated by the listener into the constructor's language.
            val translation = if (isOutgoing) MessageTranslation(message.message.content.text!!, false) else listener.getTranslation(message, language)
            val viewModel: ChatMessageLayout
            // Copy is requested only for SMS messages sent by the current user; incoming SMS and
            // all non-SMS messages give false.
            val shouldCopy = props.message.isSms && isOutgoing

            // The builder already holds the status from getMessageStatus, which is null for
            // incoming messages, so only the binder differs between the two directions.
            val factory = ChatTextMessageViewModel.Builder(
                props, translation, language, otherParticipant?.role, getMessageStatus(value), shouldCopy, listener,
            )

            if (isOutgoing) {
                viewModel = ChatMessageLayout.OutgoingTextMessage(factory.create(ChatTextMessageBinderOut()))
            } else {
                viewModel = ChatMessageLayout.IncomingTextMessage(factory.create(ChatTextMessageBinderIn()))
            }

            // The bubble is built first because the reply layout wraps it as the original content.
            if (props.message.isAnnouncementReply) {
                return createAnnouncementReplyLayout(props, viewModel, isOutgoing)
            }
            return viewModel
        }
    }

    /**
     * Same direction and announcement-reply handling as the text converter, but no translation is
     * involved.
     */
    inner class DocumentMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val otherParticipant = chat.getChatParticipant(message.userId)
            val props = ChatMessageDisplayProps(
                message = message,
                senderId = message.userId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[message.userId],
                senderAvailable = availabilities[message.userId],
            )
            val isOutgoing = message.userId == currentUserId
            val factory = ChatDocumentMessageViewModel.Factory(
                props, getMessageStatus(value), otherParticipant?.role, listener,
            )

            val viewModel = if (isOutgoing) ChatMessageLayout.OutgoingDocumentMessage(factory.create(ChatDocumentMessageBinderOut()))
            else ChatMessageLayout.IncomingDocumentMessage(factory.create(ChatDocumentMessageBinderIn()))

            if (props.message.isAnnouncementReply) {
                return createAnnouncementReplyLayout(props, viewModel, isOutgoing)
            }
            return viewModel
        }
    }

    /**
     * The only converter that accepts a null message: it uses the entity's position and, when a
     * message exists, its creation time. The other converters fall back to it when required data
     * is missing.
     */
    inner class PlaceholderConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message
            return ChatMessageLayout.PlaceholderMessage(ChatPlaceholderViewModel(value.position, message?.createdAt))
        }
    }

    /**
     * Needs non-null text content, since the text is forced with !!; findConverter sends
     * demo-account messages here.
     */
    inner class SystemMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val viewModel = SystemMessageViewModel(message.createdAt, message.position, message.message.content.text!!)
            return ChatMessageLayout.SystemMessage(viewModel)
        }
    }

    inner class ChatEventMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val viewModel = ChatEventMessageViewModel(listener.getContext(), message, chat, currentUserId, avatars)
            // An event that yields no items becomes a placeholder instead of an empty row.
            if (viewModel.items.isEmpty()) return PlaceholderConverter().convert(value)
            return ChatMessageLayout.EventMessage(viewModel)
        }
    }

    /**
     * Chosen only while isCallActive is true. A missing session id, no active call found by the
     * listener for that session, or a missing start user id each fall back to a placeholder.
     */
    inner class CallStartedMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val sessionId = message.message.content.sessionId ?: return PlaceholderConverter().convert(value)
            val activeCall = listener.findActiveCall(sessionId) ?: return PlaceholderConverter().convert(value)

            val senderUid = message.message.content.startUserUid ?: return PlaceholderConverter().convert(value)
            // Direction comes from whoever started the call, not from the author of the message.
            val isOutgoing = senderUid == currentUserId

            val otherParticipant = chat.getChatParticipant(senderUid)

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = senderUid,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[senderUid],
                senderAvailable = availabilities[senderUid],
            )

            return if (isOutgoing) {
                ChatMessageLayout.OutgoingCallStarted(
                    CallStartedMessageViewModel(props, activeCall, CallStartedMessageBinderOut()),
                )
            } else {
                ChatMessageLayout.IncomingCallStarted(
                    CallStartedMessageViewModel(props, activeCall, CallStartedMessageBinderIn()),
                )
            }
        }
    }

    inner class CallEndedMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            // A missing duration is treated as zero.
            val duration = message.message.content.duration ?: 0L
            val senderUid = message.message.content.startUserUid ?: return PlaceholderConverter().convert(value)
            // The statement is computed relative to the current user; when it cannot be computed,
            // a placeholder is shown instead.
            val statement = message.message.content.callEndedStatement(currentUserId) ?: return PlaceholderConverter().convert(value)
            val otherParticipant = chat.getChatParticipant(senderUid)

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = senderUid,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[senderUid],
                senderAvailable = availabilities[senderUid],
            )
            val builder = CallEndedMessageViewModel.CallEndedMessageFactory(props, duration, statement)
            // The when covers all three reasons, and each picks its own layout type and binder.
            // Missed calls use the Alt layout, declined calls the plain event layout and ended
            // calls the timed layout.
            return when (statement.reason) {
                CallEndedReason.MISSED -> ChatMessageLayout.CallEventMessageAlt(builder.create(CallMissedMessageBinder()))
                CallEndedReason.DECLINED -> ChatMessageLayout.CallEventMessage(builder.create(CallDeclinedMessageBinder()))
                CallEndedReason.ENDED -> ChatMessageLayout.TimedCallEnded(builder.create(CallEndedMessageBinder()))
            }
        }
    }

    /**
     * The doctor id comes from content.userUid and falls back to the author. Without a document
     * id, a compact card is shown for a known status and a placeholder otherwise. With a document
     * id, a detailed card opens the prescription preview on click.
     */
    inner class PrescriptionMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val doctorId = message.message.content.userUid ?: message.userId
            val isOutgoing = doctorId == currentUserId
            // The participant is looked up directly in chat.participants rather than through
            // getChatParticipant, so a missing participant only leaves the name null.
            val otherParticipant = chat.participants.firstOrNull { it.userId == doctorId }

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = doctorId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[doctorId],
                senderAvailable = availabilities[doctorId],
            )

            // Both arms of this branch return, so the detailed path below is reached only when
            // documentId is non-null.
            if (message.documentId == null) {
                return if (PrescriptionMessageViewModel.hasKnownStatus(message.message.content.status)) {
                    if (isOutgoing) {
                        ChatMessageLayout.OutgoingPrescription(PrescriptionMessageViewModel(props, PrescriptionMessageBinderOut()))
                    } else {
                        ChatMessageLayout.IncomingPrescription(PrescriptionMessageViewModel(props, PrescriptionMessageBinderIn()))
                    }
                } else {
                    PlaceholderConverter().convert(value)
                }
            }

            val builder = PrescriptionDetailedMessageViewModel.PrescriptionDetailedFactory(props, canOpen = true, onClick = { listener.openPrescriptionPreview(message) })

            if (isOutgoing) {
                return ChatMessageLayout.OutgoingDetailedPrescription(builder.create(PrescriptionDetailedMessageBinderOut()))
            }
            return ChatMessageLayout.IncomingDetailedPrescription(builder.create(PrescriptionDetailedMessageBinderIn()))
        }
    }

    /**
     * Props are wide here, and a wide item after another item stops decorateMessageProps from
     * grouping them. A practitioner flavor always gets a clickable card. A patient build gets one
     * only while info is MISSING and otherwise gets the Alt card with no click.
     */
    inner class MissingInfoMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val patientId = message.message.content.userUid ?: message.userId
            val isOutgoing = patientId == currentUserId
            val otherParticipant = chat.participants.firstOrNull { it.userId == patientId }
            val messageInfoStatus = message.message.content.infoStatus

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = patientId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[patientId],
                senderAvailable = availabilities[patientId],
                isWide = true,
            )

            if ((isPatientsBuild() && messageInfoStatus == MessageInfoStatus.MISSING) || isPractitionersFlavor()) {
                // The click target is chosen at tap time. A patient build always opens the
                // missing-info screen. A practitioner opens missing info when the status is
                // MISSING and e-prescribe otherwise; for example, a practitioner tapping a card
                // with any other status opens e-prescribe.
                fun onDisplayClick(view: View) {
                    if (isPatientsBuild()) listener.openMissingInfo()
                    else {
                        if (messageInfoStatus == MessageInfoStatus.MISSING) listener.openMissingInfo()
                        else listener.openEPrescribe()
                    }
                }
                return ChatMessageLayout.MissingInfoMessage(MissingInfoMessageViewModel(props, ChatStatementMessageBinder(), isOutgoing, onClick = ::onDisplayClick))
            }
            return ChatMessageLayout.MissingInfoMessageAlt(MissingInfoMessageViewModel(props, ChatStatementMessageBinder(), isOutgoing))
        }
    }

    /**
     * The sender name comes from the chat's primary collab patient, while avatar and availability
     * are keyed by patientId. A STARTED status shows a start card, and any other status is drawn
     * as an ended call.
     */
    inner class WaitingRoomMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val patientId = message.message.content.userUid ?: message.userId
            val otherParticipant = chat.collabPrimaryPatient
            val messageInfoStatus = message.message.content.infoStatus

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = patientId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[patientId],
                senderAvailable = availabilities[patientId],
            )

            if (messageInfoStatus == MessageInfoStatus.STARTED) {
                fun onStartClick(view: View) {
                    // The tap does nothing when the message has no connection or the chat has no
                    // primary doctor.
                    val connection = message.message.content.connection ?: return
                    val doctor = chat.collabPrimaryDoctor ?: return
                    listener.launchWaitingRoomWebview(doctor.userId, connection)
                }
                return ChatMessageLayout.WaitingRoomStarted(WaitingRoomStartedMessageViewModel(props, WaitingRoomStartedMessageBinderIn(), onClick = ::onStartClick))
            }
            // Every non-STARTED status is rendered as an ended call with a fixed statement (by ME,
            // reason ENDED), and a missing duration counts as zero.
            val duration = message.message.content.duration ?: 0L
            return ChatMessageLayout.TimedCallEndedAlt(
                CallEndedMessageViewModel(
                    props, duration,
                    CallEndedStatement(by = CallEndedBy.ME, reason = CallEndedReason.ENDED),
                    WaitingRoomEndedMessageBinder(),
                ),
            )
        }
    }

    /**
     * Amount and currency must be present, since both are forced with !!, while a null payment
     * status is passed through. Direction is decided by the patient id, which falls back to the
     * author.
     */
    inner class ConsultSummaryMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val amount = message.message.content.amount!!
            val currency = message.message.content.currency!!
            val paymentStatus = message.message.content.paymentStatus
            val patientId = message.message.content.userUid ?: message.userId
            val isOutgoing = patientId == currentUserId
            val otherParticipant = chat.participants.firstOrNull { it.userId == patientId }

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = patientId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[patientId],
                senderAvailable = availabilities[patientId],
            )

            val builder = ConsultSummaryMessageViewModel.Builder(props, amount, currency, paymentStatus, canOpenDetails = true, listener)

            if (isOutgoing) {
                return ChatMessageLayout.OutgoingConsultSummary(builder.build(ConsultSummaryMessageBinderOut()))
            }
            return ChatMessageLayout.IncomingConsultSummary(builder.build(ConsultSummaryMessageBinderIn()))
        }
    }

    /**
     * Follows the detailed-prescription pattern: the doctor id falls back to the author, and a
     * click opens the e-referral preview for this message.
     */
    inner class ReferralMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val doctorId = message.message.content.userUid ?: message.userId
            val isOutgoing = doctorId == currentUserId
            val otherParticipant = chat.participants.firstOrNull { it.userId == doctorId }

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = doctorId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[doctorId],
                senderAvailable = availabilities[doctorId],
            )

            val builder = ReferralMessageViewModel.ReferralFactory(props, canOpen = true, onClick = { listener.openEReferralPreview(message) })

            if (isOutgoing) {
                return ChatMessageLayout.OutgoingReferral(builder.create(ReferralMessageBinderOut()))
            }
            return ChatMessageLayout.IncomingReferral(builder.create(ReferralMessageBinderIn()))
        }
    }

    /**
     * The hold status must be non-null. SUCCESS also needs a non-null hold duration and offers a
     * billing link, FAILED offers adding a new card, and RESOLVED has no action. Props are wide,
     * as for missing-info cards.
     */
    inner class HoldMessageConverter : Converter<ChatMessageEntity, ChatMessageLayout> {
        override fun convert(value: ChatMessageEntity): ChatMessageLayout {
            val message = value.message!!
            val patientId = message.message.content.userUid ?: message.userId
            val otherParticipant = chat.participants.firstOrNull { it.userId == patientId }

            val props = ChatMessageDisplayProps(
                message = message,
                senderId = patientId,
                senderName = otherParticipant?.prettyName,
                senderAvatar = avatars[patientId],
                senderAvailable = availabilities[patientId],
                isWide = true,
            )

            return when (message.message.content.cardHoldStatus!!) {
                HoldStatus.SUCCESS -> {
                    fun onViewBillingClick(view: View) {
                        listener.openLearnMore(message.message.content.learnMore)
                    }
                    val holdTime = message.message.content.cardHoldDuration!!
                    ChatMessageLayout.HoldSuccessMessage(HoldSuccessMessageViewModel(props, listener, holdTime, ChatStatementMessageBinder(), ::onViewBillingClick))
                }
                HoldStatus.FAILED -> {
                    fun onAddNewCardClick(view: View) {
                        listener.openUpdatePayment()
                    }
                    ChatMessageLayout.HoldFailMessage(HoldFailMessageViewModel(props, ChatStatementMessageBinder(), ::onAddNewCardClick))
                }
                HoldStatus.RESOLVED -> ChatMessageLayout.HoldResolvedMessage(HoldResolvedMessageViewModel(props, ChatStatementMessageBinder()))
            }
        }
    }

    /**
     * Wraps an already-built bubble in a reply layout, with the binder chosen by the direction of
     * the original message.
     */
    private fun createAnnouncementReplyLayout(props: ChatMessageDisplayProps, original: ChatMessageLayout, isOutgoing: Boolean): ChatMessageLayout {
        val builder = ChatAnnouncementReplyViewModel.AnnouncementReplyViewModelFactory(props, original, isOutgoing, listener)
        return if (isOutgoing) ChatMessageLayout.OutgoingReply(builder.create(ChatMessageReplyBinderOut()))
        else ChatMessageLayout.IncomingReply(builder.create(ChatMessageReplyBinderIn()))
    }

    /**
     * Mutates props in place. Items whose view model does not provide props are skipped, and they
     * also end the run before them, because the lookup of the next item then yields null.
     * Announcement replies always get isLeading false and isLeadingBubble true. Example on one
     * day: A, A, B gives false, true, true for isLeading, since only the first A is followed by
     * the same sender.
     */
    private fun decorateMessageProps(layouts: List<ChatMessageLayout>) {
        for ((ix, current) in layouts.withIndex()) {
            val currentProps = current.viewModel as? ChatMessageDisplayPropsProvider ?: continue
            val replyMessage = currentProps.props.message.isAnnouncementReply

            val nextProps = layouts.getOrNull(ix + 1)?.viewModel as? ChatMessageDisplayPropsProvider
            if (nextProps == null) {
                // The last prop-providing item, or one followed by a non-provider, gets isLeading
                // true unless it is a reply.
                currentProps.props.isLeading = !replyMessage
                currentProps.props.isLeadingBubble = replyMessage
                continue
            }

            // Only the next item's width is checked: a wide next item breaks the run even if the
            // sender is the same.
            val sameSenderId = !nextProps.props.isWide && currentProps.props.senderId == nextProps.props.senderId
            val sameDayId = currentProps.props.dayId == nextProps.props.dayId

            currentProps.props.isLeading = !(replyMessage || (sameSenderId && sameDayId))
            currentProps.props.isLeadingBubble = replyMessage
        }
    }

    /**
     * Order matters, because the first matching predicate wins. A call-started message while no
     * call is active skips its converter and goes on through the remaining checks, ending in a
     * placeholder if none match.
     */
    private fun findConverter(message: ChatMessage?): Converter<ChatMessageEntity, ChatMessageLayout> {
        if (message == null) return PlaceholderConverter()
        return with(ChatMessageClassifier) {
            when {
                isDemoAccountMessage(message) -> SystemMessageConverter()
                isNonEmptyTextMessage(message) -> TextMessageConverter()
                isCardHoldMessage(message) -> HoldMessageConverter()
                isDocumentMessage(message) -> DocumentMessageConverter()
                isChatInline(message) -> ChatEventMessageConverter()
                isCallStarted(message) && isCallActive -> CallStartedMessageConverter()
                isCallEnded(message) -> CallEndedMessageConverter()
                isPrescriptionMessage(message) -> PrescriptionMessageConverter()
                isPatientInfoMissing(message) -> MissingInfoMessageConverter()
                isWaitingRoomMeeting(message) -> WaitingRoomMessageConverter()
                isConsultationPayment(message) -> ConsultSummaryMessageConverter()
                isReferralMessage(message) -> ReferralMessageConverter()
                else -> PlaceholderConverter()
            }
        }
    }

    /**
     * Returns null for messages not written by the current user, so only the user's own messages
     * carry a status. SMS status comes from the delivery status. Other messages use a stored
     * status when present and otherwise derive ACK or SENT from participants' read positions.
     */
    private fun getMessageStatus(message: ChatMessageEntity): MessageStatus? {
        val chatMessage = message.message ?: return null
        if (chatMessage.userId != currentUserId) return null
        if (chatMessage.isSms) {
            // IN_PROGRESS maps to SENT, DELIVERED to ACK and UNDELIVERED to ERROR, while any other
            // value, including null, maps to SENDING.
            return when (chatMessage.message.content.deliveryStatus) {
                DeliveryStatus.IN_PROGRESS -> MessageStatus.SENT
                DeliveryStatus.DELIVERED -> MessageStatus.ACK
                DeliveryStatus.UNDELIVERED -> MessageStatus.ERROR
                else -> MessageStatus.SENDING
            }
        }
        val dbStatus = message.status
        if (dbStatus != null) return dbStatus
        // A message with no destination type is treated as sent to ALL, so patients are then
        // counted.
        val destinationType = chatMessage.destinationType ?: ChatMessageDestinationType.ALL

        // Acknowledged once every participant the message is meant for has read up to it
        val othersCaughtUp = chat.getOtherChatParticipants(currentUserId, includeRemoved = true)
            .all { (it.role == ChatRole.PATIENT && destinationType == ChatMessageDestinationType.COLLEAGUES) || it.readPosition >= chatMessage.position }
        // Example: the message is at position 10, a doctor has read to 12 and a patient to 5. With
        // COLLEAGUES the patient is ignored and the result is ACK; with ALL it is SENT. Removed
        // participants are included, and with no other participants the check passes, giving ACK.
        return if (othersCaughtUp) MessageStatus.ACK else MessageStatus.SENT
    }

    /**
     * Each converter returns exactly one layout, so the output has the input's size and order; the
     * capacity is preallocated to match.
     */
    override fun convert(value: List<ChatMessageEntity>): List<ChatMessageLayout> {
        val layouts = ArrayList<ChatMessageLayout>(value.size)

        for (entity in value) {
            layouts += findConverter(entity.message).convert(entity)
        }
        // Must run after the loop, because each item's flags read the props of the next layout.
        decorateMessageProps(layouts)
        return layouts
    }
}
