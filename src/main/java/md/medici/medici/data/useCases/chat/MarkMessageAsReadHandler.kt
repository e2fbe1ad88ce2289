package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.Position
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class MarkMessageAsReadHandler @Inject constructor(
    private val chatRepo: ChatRepoProvider,
    private val appDataStorage: AppDataStorage,
    private val chatsModel: ChatsModel
) : UseCaseHandler<Observable<Unit>, MarkMessageAsRead> {

    /**
     * The last position of a chat is the user's read position plus the unread count. Only chats
     * with unread messages are acknowledged; the cached participant is then set to read.
     */
    override fun execute(useCase: MarkMessageAsRead): Observable<Unit> =
        useCase.chat
            .filter { chat -> (chat.getChatParticipant(useCase.userId)?.nbUnreadMessages ?: 0L) > 0 }
            .map { chat ->
                val participant = chat.getChatParticipant(useCase.userId)!!
                chat to (participant.readPosition + participant.nbUnreadMessages).toInt()
            }
            .distinctUntilChanged { (chat, position) -> chat.chatId to position }
            .concatMap { (chat, position) ->
                chatRepo.create(chat.validServer)
                    .acknowledgeMessages(chat.chatId, Position(position))
                    .doOnNext { chatsModel.updateReadPosition(chat.chatId, useCase.userId, position, 0) }
            }
}
