/*
 * Deletes a chat on the server, then removes it from the local chat and inbox models.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.useCases.UseCaseHandler

class DeleteChatHandler @Inject constructor(
        private val coreChatsRepository: ChatParticipantService,
        private val chatsModel: ChatsModel,
        private val inboxModel: InboxModel
)
    : UseCaseHandler<Observable<Unit>, DeleteChat> {

    override fun execute(useCase: DeleteChat): Observable<Unit> {
        return coreChatsRepository.deleteChat(useCase.chatId)
                .observeOn(Schedulers.io())
                .doOnNext {
                    chatsModel.clearChat(useCase.chatId)
                    inboxModel.deleteChat(useCase.chatId)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
