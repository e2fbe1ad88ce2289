package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable
import md.medici.medici.utils.ServerUrlValidator
import md.medici.medici.utils.extensions.endSlashed
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.serializers.InstantSerializer
import java.time.Instant

/**
 * A chat as the server sends it. Only the first eight fields are stored in the Chats table
 * (see ChatEntity); scheduledMessagesCount and isChannel come from the network only.
 */
@Serializable
data class Chat @JvmOverloads constructor(
    val chatId: String,
    val region: String,
    val server: String,
    val name: String = "",
    @Serializable(with = InstantSerializer::class)
    val latestDate: Instant,
    val participants: List<ChatParticipant> = emptyList(),
    val type: ChatType? = null,
    val scheduledMessageUid: String? = null,
    val scheduledMessagesCount: Int = 0,
    val isChannel: Boolean = false,
) : java.io.Serializable {

    val isDirect: Boolean
        get() = type == ChatType.DIRECT

    val isCollab: Boolean
        get() = type == ChatType.COLLABORATION

    val isCollegial: Boolean
        get() = type == ChatType.COLLEGIAL

    /**
     * A group (collegial) chat, as opposed to a chat between two primary users.
     */
    val isGroup: Boolean
        get() = isCollegial

    /**
     * A chat with a support user in it.
     */
    val isSupport: Boolean
        get() = participants.any { it.isSupport }

    /**
     * True when any participant has read or unread messages.
     */
    val hasMessages: Boolean
        get() = participants.any { it.hasMessages }

    /**
     * The server address, falling back to the configured chat server when it is not trusted.
     */
    val validServer: String
        get() = ServerUrlValidator.resolveServer(server)

    /**
     * [validServer] with a trailing slash, as a Retrofit base URL needs.
     */
    val serverSlashed: String
        get() = validServer.endSlashed()

    val activeParticipants: List<ChatParticipant>
        get() = participants.filter { it.isActive }

    val activePractitionersCount: Int
        get() = activeParticipants.count { it.role == ChatRole.PRACTITIONER }

    val practitioners: List<ChatParticipant>
        get() = participants.filter { it.role == ChatRole.PRACTITIONER }

    /**
     * Whether the patient of a collab chat takes SMS messages; true when there is no such patient
     * (nobody has opted out), so that other chats keep their input.
     */
    val smsSubscriptionOptedIn: Boolean
        get() = collabPrimaryPatient?.smsSubscriptionStatus != SmsSubscriptionStatus.OPT_OUT

    /**
     * The admin practitioner of a collab chat; null for other chats.
     */
    val collabPrimaryDoctor: ChatParticipant?
        get() = if (isCollab) participants.firstOrNull { it.isAdmin && it.role == ChatRole.PRACTITIONER } else null

    /**
     * The patient of a collab chat; null for other chats.
     */
    val collabPrimaryPatient: ChatParticipant?
        get() = if (isCollab) participants.firstOrNull { it.role == ChatRole.PATIENT } else null

    /**
     * The practitioners of a collab chat other than its primary doctor; null for other chats.
     */
    val collabPractitioners: List<ChatParticipant>?
        get() = if (isCollab) {
            participants.filter { it.role == ChatRole.PRACTITIONER && it.userId != collabPrimaryDoctor?.userId }
        } else {
            null
        }

    /**
     * The participant with this id. Inactive (removed) participants are found only when
     * [includeRemoved] is true.
     */
    fun getChatParticipant(userId: String, includeRemoved: Boolean = false): ChatParticipant? =
        participants.firstOrNull { it.userId == userId && (includeRemoved || it.isActive) }

    /**
     * Every participant other than [userId]; inactive ones only when [includeRemoved] is true.
     */
    fun getOtherChatParticipants(userId: String, includeRemoved: Boolean = false): List<ChatParticipant> =
        participants.filter { it.userId != userId && (includeRemoved || it.isActive) }

    /**
     * The practitioners of a collab chat other than its primary doctor; inactive (removed) ones
     * only when [includeRemoved] is true.
     */
    fun getCollabSecondaryDoctors(includeRemoved: Boolean): List<ChatParticipant> =
        participants.filter {
            it.role == ChatRole.PRACTITIONER && it.userId != collabPrimaryDoctor?.userId && (includeRemoved || it.isActive)
        }

    /**
     * Whether [userId] may bill in this chat.
     */
    fun canBill(userId: String): Boolean = getChatParticipant(userId)?.canBill == true

    /**
     * Whether the patient's payment method has an issue: the user's own in the patients flavor,
     * the other primary user's in the practitioners flavor.
     */
    fun showPaymentWarning(userId: String): Boolean =
        (if (isPractitionersFlavor()) getOtherPrimaryUser(userId) else getChatParticipant(userId, true))
            ?.hasPaymentIssue == true

    /**
     * The other side of a collab chat for this app: the patient in the practitioners flavor, the
     * primary doctor in the patients flavor.
     */
    fun getCollabOtherPrimaryUser(): ChatParticipant? =
        if (isPractitionersFlavor()) collabPrimaryPatient else collabPrimaryDoctor

    /**
     * The user [userId] talks to: in a collab chat the primary doctor for its patient and the
     * patient for everyone else, in a direct chat the other participant. Group chats have none.
     */
    fun getOtherPrimaryUser(userId: String): ChatParticipant? = when {
        isCollab -> if (collabPrimaryPatient?.userId == userId) collabPrimaryDoctor else collabPrimaryPatient
        isCollegial -> null
        else -> getOtherChatParticipants(userId, true).firstOrNull()
    }
}
