package md.medici.medici.utils

import java.time.Instant
import md.medici.medici.data.dto.chat.ChatMessage

/**
 * # ChatMessageDisplayProps
 * Encapsulates the display properties for a chat message within the chat interface.
 *
 * ## Usage
 * Use ChatMessageDisplayProps to define how a message should be displayed in the chat,
 * including details about its sender, sending time, and layout properties.
 *
 * ## Parameters
 * @param message: [ChatMessage] - The message to be displayed.
 * @param senderId: [String]? - The unique identifier of the sender.
 * @param senderName: [String]? - The name of the sender.
 * @param senderAvatar: [String]? - The sender's avatar.
 * @param senderAvailable: [Boolean]? - Indicates if the sender is currently available.
 * @param customInstant: [Instant]? - An optional custom timestamp of the message.
 * @param isWide: [Boolean] - Determines if the message should be displayed in a wide format.
 * @param isLeading: [Boolean] - Determines if the message is a leading message.
 * @param isLeadingBubble: [Boolean] - Determines if the message is a leading message in a bubble.
 *
 * ## Note
 * The [instant] property returns the custom instant if provided, otherwise the message's creation time.
 * The [hasLeadingName] property checks if the message is a leading message and has a sender name.
 *
 * @see ChatMessage
 * @see Instant
 */
data class ChatMessageDisplayProps(
    val message: ChatMessage,
    val senderId: String?,
    val senderName: String?,
    val senderAvatar: String?,
    val senderAvailable: Boolean?,
    val customInstant: Instant? = null,
    val isWide: Boolean = false,
    var isLeading: Boolean = true,
    var isLeadingBubble: Boolean = true
) : DayIdProvider {

    /**
     * Computed once, on first read, and then cached. Assigning isLeading afterwards does not
     * change the value. The hash starts from the message position rather than the whole message,
     * and it leaves out isLeadingBubble.
     */
    private val hashLazy: Lazy<Int> = lazy {
        var result = position
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (senderName?.hashCode() ?: 0)
        result = 31 * result + (senderAvatar?.hashCode() ?: 0)
        result = 31 * result + (senderAvailable?.hashCode() ?: 0)
        result = 31 * result + (instant?.hashCode() ?: 0)
        result = 31 * result + isWide.hashCode()
        result = 31 * result + isLeading.hashCode()
        result
    }

    /**
     * Unlike the data-class hashCode, this hash ignores message fields other than position and
     * never changes after the first call.
     */
    fun getStableHash(): Int = hashLazy.value

    val position: Int
        get() = message.position

    /**
     * A custom instant takes priority over the message creation time. The result is null only when
     * both are null.
     */
    override val instant: Instant?
        get() = customInstant ?: message.createdAt

    /**
     * A leading message with no sender name gives false.
     */
    val hasLeadingName: Boolean
        get() = isLeading && senderName != null
}
