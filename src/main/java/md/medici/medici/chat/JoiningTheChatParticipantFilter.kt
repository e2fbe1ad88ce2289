package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.chat.ChatWebSocketMessage

// Passes only join events whose participants include the current user.
internal class JoiningTheChatParticipantFilter(private val mapper: JoiningTheChatMapper) : Predicate<ChatWebSocketMessage> {
    override fun test(message: ChatWebSocketMessage) = run {
        // Any null along the nested path, or an empty participant list, rejects the message.
        message.data?.data?.message?.message?.content?.participants?.any { it.userId == mapper.viewModel.currentUserId } ?: false
    }
}
