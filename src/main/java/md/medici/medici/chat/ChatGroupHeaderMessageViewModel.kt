/*
 * Binds the header of a group chat: up to four participant avatars, a plus counter for the rest,
 * the chat title and a specialty line.
 */
package md.medici.medici.chat

import md.medici.medici.binding.ChatGroupHeaderBinding
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.utils.Title
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setChatGroupHeaderSpecialty
import md.medici.medici.utils.setTitle

class ChatGroupHeaderMessageViewModel(
    val chat: Chat,
    val currentUserId: String,
    val avatars: Map<String, String>

) : ViewBinder<ChatGroupHeaderBinding> {
    /**
     * Taken from the chat once at construction; bind and hashCode both use this snapshot.
     */
    val participants: List<ChatParticipant> = chat.activeParticipants

    private val title: Title by lazy {
        // Built once on first bind with the converter's second argument set to true.
        ChatTitleConverter(currentUserId, true).convert(chat)
    }

    /**
     * Computed once on first access, from the participant list and the avatar map.
     */
    val hashCode by lazy {
        participants.hashCode() * 31 + avatars.hashCode()
    }

    override fun bind(binding: ChatGroupHeaderBinding) {
        // Slots 0 to 3 show the first four participants. A slot with no participant is hidden, and
        // a participant without an avatar entry loads null.
        participants.let { participants ->
            for (i in 0..3) {
                val participant = participants.getOrNull(i)
                val imageBinder = when (i) {
                    0 -> binding.avatar0
                    1 -> binding.avatar1
                    2 -> binding.avatar2
                    3 -> binding.avatar3
                    else -> null
                }

                imageBinder?.let { imageBinder ->
                    ViewUtils.setVisible(imageBinder.root, participant != null)

                    imageBinder.imageView.loadAvatar(participant?.userId?.let { avatars[it] }
                    )
                }
            }

            val participantsCount = participants.count()

            // The counter shows only above four participants; with six, all four slots are filled
            // and the text reads "+2".
            ViewUtils.setVisible(binding.ovalCardViewPlus, participantsCount > 4)
            ViewUtils.setTextIfChanged(binding.textViewPlus,
                "+${participantsCount - 4}")

            binding.titleTextView.setTitle(title)

            setChatGroupHeaderSpecialty(binding.specialtyTextView, this)
        }
    }
}
