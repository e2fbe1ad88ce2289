package md.medici.medici.chat

import android.content.Context
import android.widget.ImageView
import md.medici.medici.binding.ItemInboxBinding
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.room.InboxItem
import md.medici.medici.main.inbox.ChatMessageTitleConverter
import md.medici.medici.utils.Urls
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setInboxDateTime
import md.medici.medici.utils.setVisible

/**
 * One inbox row: the chat's title, the other participants' avatars (up to four small ones for a
 * group, with a "+n" for the rest), the latest message preview and its time, and the current
 * user's unread, muted and payment-issue state. A tap opens the chat.
 */
class InboxItemViewModel(
    val item: InboxItem,
    contacts: List<Contact>,
    currentUserId: String,
    chatMessageToTitleConverter: ChatMessageTitleConverter,
    context: Context,
    private val onClick: (Chat) -> Unit
) : ViewBinder<ItemInboxBinding> {

    private val chat: Chat = item.chat

    private val me = chat.getChatParticipant(currentUserId, true)

    private val others = chat.getOtherChatParticipants(currentUserId)

    val title: String = ChatTitleConverter(currentUserId).convert(chat).getText(context)?.toString().orEmpty()

    val message: String =
        chatMessageToTitleConverter.convert(chat, item.message?.message).getText(context)?.toString().orEmpty()

    val hasNewMessages: Boolean = me?.hasNewMessages == true

    val isMuted: Boolean = me?.isMute == true

    val hasPaymentIssue: Boolean = others.any { it.hasPaymentIssue == true }

    val isSms: Boolean = others.any { it.isPhoneUser }

    /**
     * A contact's photo version keeps the avatar URL fresh; participants that are not contacts use
     * version 0.
     */
    val avatarUrls: List<String> = others.map { participant ->
        val version = contacts.find { it.userUid == participant.userId }?.photoVersion ?: 0
        Urls.getParticipantPictureUrl(participant, version)
    }

    /**
     * Online state is shown only for a one-to-one chat, from the contact's availability.
     */
    val online: Boolean? = others.singleOrNull()
        ?.let { participant -> contacts.find { it.userUid == participant.userId }?.available }

    val hashCode: Int = listOf(
        chat.chatId, title, message, chat.latestDate, hasNewMessages, isMuted, hasPaymentIssue,
        isSms, avatarUrls, online
    ).hashCode()

    override fun bind(binding: ItemInboxBinding) {
        with(binding) {
            nameTextView.text = title
            messageTextView.text = message
            descriptionTextView.setVisible(false)
            hourTextView.setInboxDateTime(item.message?.message?.createdAt ?: chat.latestDate)
            nameTextView.isActivated = hasNewMessages
            messageTextView.isActivated = hasNewMessages
            mutedIndicator.setVisible(isMuted)
            warningImageView.setVisible(hasPaymentIssue)
            badgeSms.root.setVisible(isSms)
            onlineIndicator.setVisible(online != null)
            onlineIndicator.isActivated = online == true

            val smallAvatars: List<ImageView> = listOf(avatarSmall0, avatarSmall1, avatarSmall2, avatarSmall3)
            val isGroup = avatarUrls.size > 1
            avatar.setVisible(!isGroup)
            if (!isGroup) {
                avatar.loadAvatar(avatarUrls.firstOrNull())
            }
            smallAvatars.forEachIndexed { index, imageView ->
                val url = avatarUrls.getOrNull(index).takeIf { isGroup }
                imageView.setVisible(url != null)
                url?.let { imageView.loadAvatar(it) }
            }
            val extra = avatarUrls.size - smallAvatars.size
            ovalCardViewSmallPlus.setVisible(isGroup && extra > 0)
            textViewSmallPlus.text = "+$extra"

            root.setOnClickListener { onClick(chat) }
        }
    }
}
