/*
 * Wraps each chat view model in a sealed subtype tied to one layout resource, so list code can
 * pick a view type per item and inflate its view binding through getInflater. The position and
 * hashCode properties switch over every subtype to pull a position and a content hash out of the
 * wrapped view model. identity reuses position, while equals and hashCode() rely on the content
 * hash plus the concrete class. Every layoutId passed to a subtype constructor must also appear in
 * getInflater, because inflating any other id throws.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ChatCallEventBinding
import md.medici.medici.binding.ChatConsultSummaryInBinding
import md.medici.medici.binding.ChatDocumentOutBinding
import md.medici.medici.binding.ChatGroupHeaderBinding
import md.medici.medici.binding.ChatMessageInBinding
import md.medici.medici.binding.ChatPrescriptionDetailedBinding
import md.medici.medici.binding.ChatPrescriptionInBinding
import md.medici.medici.binding.ChatPrescriptionOutBinding
import md.medici.medici.binding.ChatSystemMessageBinding
import md.medici.medici.binding.DocumentMessageItemBinding
import md.medici.medici.binding.ItemChatCallEventTimedBinding
import md.medici.medici.binding.ItemChatCallStartedInBinding
import md.medici.medici.binding.ItemChatCallStartedOutBinding
import md.medici.medici.binding.ItemChatConsultSummaryOutBinding
import md.medici.medici.binding.ItemChatHeaderBinding
import md.medici.medici.binding.ItemChatMessageEventContainerBinding
import md.medici.medici.binding.ItemChatMessageReplyInBinding
import md.medici.medici.binding.ItemChatMessageReplyOutBinding
import md.medici.medici.binding.ItemChatMessageTextOutBinding
import md.medici.medici.binding.ItemChatPrescriptionDetailedInBinding
import md.medici.medici.binding.ItemChatReferralInBinding
import md.medici.medici.binding.ItemChatReferralOutBinding
import md.medici.medici.binding.ItemChatStatementBinding
import md.medici.medici.binding.ItemEmptyBinding
import md.medici.medici.binding.WaitingRoomStartedBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder

/**
 * layoutId is fixed by each subtype's constructor argument. Several subtypes share one layout:
 * item_chat_statement has five, and item_chat_call_event and item_chat_call_event_timed have two
 * each. So layoutId alone does not tell which subtype an item is, and equals checks the concrete
 * class instead.
 */
sealed class ChatMessageLayout(override val layoutId: Int) : DiffableItem, ViewModelHolder {

    /**
     * Both header kinds report Int.MIN_VALUE as position and therefore as identity. Every header
     * shares one identity, and headers are told apart only by class and by their view model's
     * hash.
     */
    class ChatHeaderMessage(override val viewModel: ChatHeaderMessageViewModel) : ChatMessageLayout(R.layout.item_chat_header)
    class ChatGroupHeaderMessage(override val viewModel: ChatGroupHeaderMessageViewModel) : ChatMessageLayout(R.layout.item_chat_group_header)

    /**
     * The binding type argument must match the class that getInflater returns for the layout. For
     * example, item_chat_message_text_in inflates ChatMessageInBinding, which is the type
     * IncomingTextMessage's view model is built on. getInflater returns a plain ViewBinding, so
     * the compiler does not check this pairing.
     */
    class IncomingTextMessage(override val viewModel: ChatTextMessageViewModel<ChatMessageInBinding>) : ChatMessageLayout(R.layout.item_chat_message_text_in)
    class OutgoingTextMessage(override val viewModel: ChatTextMessageViewModel<ItemChatMessageTextOutBinding>) : ChatMessageLayout(R.layout.item_chat_message_text_out)
    /**
     * Document and event view models expose their hash through getHashCode(), not a hashCode
     * property, so their branches below differ from the rest.
     */
    class IncomingDocumentMessage(override val viewModel: ChatDocumentMessageViewModel<DocumentMessageItemBinding>) : ChatMessageLayout(R.layout.item_chat_message_document_in)
    class OutgoingDocumentMessage(override val viewModel: ChatDocumentMessageViewModel<ChatDocumentOutBinding>) : ChatMessageLayout(R.layout.item_chat_message_document_out)

    class IncomingCallStarted(override val viewModel: CallStartedMessageViewModel<ItemChatCallStartedInBinding>) : ChatMessageLayout(R.layout.item_chat_call_started_in)
    class OutgoingCallStarted(override val viewModel: CallStartedMessageViewModel<ItemChatCallStartedOutBinding>) : ChatMessageLayout(R.layout.item_chat_call_started_out)
    class TimedCallEnded(override val viewModel: CallEndedMessageViewModel<ItemChatCallEventTimedBinding>) : ChatMessageLayout(R.layout.item_chat_call_event_timed)

    /**
     * CallEventMessage and CallEventMessageAlt use the same layout and the same view model type.
     * Because equals compares javaClass, an instance of one is never equal to an instance of the
     * other, even when their hashes match.
     */
    class CallEventMessage(override val viewModel: CallEndedMessageViewModel<ChatCallEventBinding>) : ChatMessageLayout(R.layout.item_chat_call_event)
    class CallEventMessageAlt(override val viewModel: CallEndedMessageViewModel<ChatCallEventBinding>) : ChatMessageLayout(R.layout.item_chat_call_event)

    /**
     * Plain and detailed prescriptions use separate layouts and bindings in each direction, four
     * in all, each mapped on its own in getInflater.
     */
    class IncomingPrescription(override val viewModel: PrescriptionMessageViewModel<ChatPrescriptionInBinding>) : ChatMessageLayout(R.layout.item_chat_prescription_in)
    class OutgoingPrescription(override val viewModel: PrescriptionMessageViewModel<ChatPrescriptionOutBinding>) : ChatMessageLayout(R.layout.item_chat_prescription_out)

    class IncomingDetailedPrescription(override val viewModel: PrescriptionDetailedMessageViewModel<ItemChatPrescriptionDetailedInBinding>) : ChatMessageLayout(R.layout.item_chat_prescription_detailed_in)
    class OutgoingDetailedPrescription(override val viewModel: PrescriptionDetailedMessageViewModel<ChatPrescriptionDetailedBinding>) : ChatMessageLayout(R.layout.item_chat_prescription_detailed_out)

    class IncomingReferral(override val viewModel: ReferralMessageViewModel<ItemChatReferralInBinding>) : ChatMessageLayout(R.layout.item_chat_referral_in)
    class OutgoingReferral(override val viewModel: ReferralMessageViewModel<ItemChatReferralOutBinding>) : ChatMessageLayout(R.layout.item_chat_referral_out)

    /**
     * These view models take no binding type argument. Like the hold messages below, they inflate
     * the shared item_chat_statement layout as ItemChatStatementBinding.
     */
    class MissingInfoMessage(override val viewModel: MissingInfoMessageViewModel) : ChatMessageLayout(R.layout.item_chat_statement)
    class MissingInfoMessageAlt(override val viewModel: MissingInfoMessageViewModel) : ChatMessageLayout(R.layout.item_chat_statement)

    class IncomingConsultSummary(override val viewModel: ConsultSummaryMessageViewModel<ChatConsultSummaryInBinding>) : ChatMessageLayout(R.layout.item_chat_consult_summary_in)
    class OutgoingConsultSummary(override val viewModel: ConsultSummaryMessageViewModel<ItemChatConsultSummaryOutBinding>) : ChatMessageLayout(R.layout.item_chat_consult_summary_out)

    class IncomingReply(override val viewModel: ChatAnnouncementReplyViewModel<ItemChatMessageReplyInBinding>) : ChatMessageLayout(R.layout.item_chat_message_reply_in)
    class OutgoingReply(override val viewModel: ChatAnnouncementReplyViewModel<ItemChatMessageReplyOutBinding>) : ChatMessageLayout(R.layout.item_chat_message_reply_out)

    /**
     * WaitingRoomStarted has no incoming or outgoing pair, only one layout and binding.
     */
    class WaitingRoomStarted(override val viewModel: WaitingRoomStartedMessageViewModel<WaitingRoomStartedBinding>) : ChatMessageLayout(R.layout.item_waiting_room_started)

    /**
     * This duplicates TimedCallEnded's layout and view model type, so it relies on the class check
     * in equals to stay distinct.
     */
    class TimedCallEndedAlt(override val viewModel: CallEndedMessageViewModel<ItemChatCallEventTimedBinding>) : ChatMessageLayout(R.layout.item_chat_call_event_timed)
    /**
     * Unlike the props-based items, EventMessage takes its position from viewModel.message.
     */
    class EventMessage(override val viewModel: ChatEventMessageViewModel) : ChatMessageLayout(R.layout.item_chat_message_event_container)
    class HoldSuccessMessage(override val viewModel: HoldSuccessMessageViewModel) : ChatMessageLayout(R.layout.item_chat_statement)
    class HoldFailMessage(override val viewModel: HoldFailMessageViewModel) : ChatMessageLayout(R.layout.item_chat_statement)
    class HoldResolvedMessage(override val viewModel: HoldResolvedMessageViewModel) : ChatMessageLayout(R.layout.item_chat_statement)

    /**
     * SystemMessage reads position straight from its view model. Its hash is the Kotlin hashCode()
     * of viewModel.message, so two system messages count as equal when their messages hash alike.
     */
    class SystemMessage(override val viewModel: SystemMessageViewModel) : ChatMessageLayout(R.layout.item_chat_system_message)
    /**
     * Placeholders inflate item_empty and still carry a position from their view model.
     */
    class PlaceholderMessage(override val viewModel: ChatPlaceholderViewModel) : ChatMessageLayout(R.layout.item_empty)

    // Headers have no position of their own and report Int.MIN_VALUE
    val position: Int get() = when (this) {
        is IncomingTextMessage -> viewModel.props.position
        is OutgoingTextMessage -> viewModel.props.position
        is IncomingDocumentMessage -> viewModel.props.position
        is OutgoingDocumentMessage -> viewModel.props.position
        is EventMessage -> viewModel.message.position
        is IncomingCallStarted -> viewModel.props.position
        is OutgoingCallStarted -> viewModel.props.position
        is TimedCallEnded -> viewModel.props.position
        is CallEventMessage -> viewModel.props.position
        is CallEventMessageAlt -> viewModel.props.position
        is IncomingPrescription -> viewModel.props.position
        is OutgoingPrescription -> viewModel.props.position
        is IncomingDetailedPrescription -> viewModel.props.position
        is OutgoingDetailedPrescription -> viewModel.props.position
        is IncomingReferral -> viewModel.props.position
        is OutgoingReferral -> viewModel.props.position
        is MissingInfoMessage -> viewModel.props.position
        is MissingInfoMessageAlt -> viewModel.props.position
        is IncomingConsultSummary -> viewModel.props.position
        is OutgoingConsultSummary -> viewModel.props.position
        is IncomingReply -> viewModel.props.position
        is OutgoingReply -> viewModel.props.position
        is WaitingRoomStarted -> viewModel.props.position
        is TimedCallEndedAlt -> viewModel.props.position
        is HoldSuccessMessage -> viewModel.props.position
        is HoldFailMessage -> viewModel.props.position
        is HoldResolvedMessage -> viewModel.props.position
        is SystemMessage -> viewModel.position
        is PlaceholderMessage -> viewModel.position

        is ChatHeaderMessage -> Int.MIN_VALUE
        is ChatGroupHeaderMessage -> Int.MIN_VALUE
    }

    /**
     * identity is only the position, so items of different types at the same position share an
     * identity. For example, a text message and a system message both at position 5 each report 5.
     */
    override val identity: Int get() = position
    /**
     * This content hash comes from the view model. The when has no else branch, so a new subtype
     * without a branch here or in position fails to compile.
     */
    override val hashCode: Int get() = when(this) {
        is IncomingTextMessage -> viewModel.hashCode
        is OutgoingTextMessage -> viewModel.hashCode
        is IncomingDocumentMessage -> viewModel.getHashCode()
        is OutgoingDocumentMessage -> viewModel.getHashCode()
        is EventMessage -> viewModel.getHashCode()
        is IncomingCallStarted -> viewModel.hashCode
        is OutgoingCallStarted -> viewModel.hashCode
        is TimedCallEnded -> viewModel.hashCode
        is CallEventMessage -> viewModel.hashCode
        is CallEventMessageAlt -> viewModel.hashCode
        is IncomingPrescription -> viewModel.hashCode
        is OutgoingPrescription -> viewModel.hashCode
        is IncomingDetailedPrescription -> viewModel.hashCode
        is OutgoingDetailedPrescription -> viewModel.hashCode
        is IncomingReferral -> viewModel.hashCode
        is OutgoingReferral -> viewModel.hashCode
        is MissingInfoMessage -> viewModel.hashCode
        is MissingInfoMessageAlt -> viewModel.hashCode
        is IncomingConsultSummary -> viewModel.hashCode
        is OutgoingConsultSummary -> viewModel.hashCode
        is IncomingReply -> viewModel.hashCode
        is OutgoingReply -> viewModel.hashCode
        is WaitingRoomStarted -> viewModel.hashCode
        is TimedCallEndedAlt -> viewModel.hashCode
        is HoldSuccessMessage -> viewModel.hashCode
        is HoldFailMessage -> viewModel.hashCode
        is HoldResolvedMessage -> viewModel.hashCode
        is SystemMessage -> viewModel.message.hashCode()
        is PlaceholderMessage -> viewModel.hashCode
        is ChatHeaderMessage -> viewModel.hashCode
        is ChatGroupHeaderMessage -> viewModel.hashCode
    }

    // Items of the same type are equal when their content hashes match
    override fun equals(other: Any?): Boolean {
        // Same reference: equal without reading any hash.
        if (this === other) return true
        // A null other gives a null class and so is unequal. Different subtypes are also unequal,
        // for example IncomingTextMessage against OutgoingTextMessage.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail after the class check. Two OutgoingTextMessage items whose view
        // models both hash to 42 are equal here, even if their positions differ.
        return hashCode == (other as ChatMessageLayout).hashCode
    }

    /**
     * Returning the same content hash that equals compares keeps equal items at equal hash codes.
     */
    override fun hashCode(): Int = hashCode

    /**
     * Maps layout ids to binding inflaters for use where only the layout id is known, with no item
     * instance at hand.
     */
    companion object {
        // Maps a layout resource to the inflate function of its view binding
        fun getInflater(layoutId : Int): Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> = when(layoutId) {
            // Each entry is an unbound function reference; the caller supplies the LayoutInflater,
            // the parent group and the attach-to-parent flag. Shared layouts have a single entry,
            // so every subtype using them gets the same binding class.
            R.layout.item_chat_message_text_in -> ChatMessageInBinding::inflate
            R.layout.item_chat_message_text_out -> ItemChatMessageTextOutBinding::inflate
            R.layout.item_chat_message_document_in -> DocumentMessageItemBinding::inflate
            R.layout.item_chat_prescription_detailed_in -> ItemChatPrescriptionDetailedInBinding::inflate
            R.layout.item_chat_prescription_detailed_out -> ChatPrescriptionDetailedBinding::inflate
            R.layout.item_chat_call_event -> ChatCallEventBinding::inflate
            R.layout.item_chat_call_event_timed -> ItemChatCallEventTimedBinding::inflate
            R.layout.item_chat_call_started_out -> ItemChatCallStartedOutBinding::inflate
            R.layout.item_chat_call_started_in -> ItemChatCallStartedInBinding::inflate
            // item_empty backs PlaceholderMessage only.
            R.layout.item_empty -> ItemEmptyBinding::inflate
            R.layout.item_chat_prescription_in -> ChatPrescriptionInBinding::inflate
            R.layout.item_chat_prescription_out -> ChatPrescriptionOutBinding::inflate
            R.layout.item_chat_header -> ItemChatHeaderBinding::inflate
            R.layout.item_chat_group_header -> ChatGroupHeaderBinding::inflate
            R.layout.item_chat_referral_in -> ItemChatReferralInBinding::inflate
            R.layout.item_chat_referral_out -> ItemChatReferralOutBinding::inflate
            // One ItemChatStatementBinding serves the missing-info and all three hold message
            // types.
            R.layout.item_chat_statement -> ItemChatStatementBinding::inflate
            R.layout.item_waiting_room_started -> WaitingRoomStartedBinding::inflate
            R.layout.item_chat_system_message -> ChatSystemMessageBinding::inflate
            R.layout.item_chat_message_event_container -> ItemChatMessageEventContainerBinding::inflate
            R.layout.item_chat_consult_summary_in -> ChatConsultSummaryInBinding::inflate
            R.layout.item_chat_consult_summary_out -> ItemChatConsultSummaryOutBinding::inflate
            R.layout.item_chat_message_reply_in -> ItemChatMessageReplyInBinding::inflate
            R.layout.item_chat_message_reply_out -> ItemChatMessageReplyOutBinding::inflate
            // A layoutId not listed here falls to the else branch and throws
            // UnsupportedOperationException naming the id. A new subtype with a new layout
            // therefore needs an entry here as well.
            R.layout.item_chat_message_document_out -> ChatDocumentOutBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }
}
