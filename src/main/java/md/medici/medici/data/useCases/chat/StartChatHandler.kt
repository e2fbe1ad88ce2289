/*
 * Returns an existing cached chat for a single-participant request, or otherwise asks the server
 * to create a chat. A newly created chat is stored locally on an io thread and emitted on the main
 * thread.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler

class StartChatHandler @Inject constructor(
    private val userRepository: PatientService,
    private val chatsModel: ChatsModel
) : UseCaseHandler<Observable<Chat>, StartChat> {
    override fun execute(useCase: StartChat): Observable<Chat> {
        // Only a request with exactly one participant looks for an existing chat. For example, a
        // request for two participants always goes to createChat.
        val findChat = if (useCase.chatParticipants.participants.size == 1) {
            chatsModel.findChatByParticipant(useCase.chatParticipants.participants.first())
        } else {
            // An empty Maybe forces the switchIfEmpty branch, so the server creates the chat. If
            // the server returns no chats, the filter makes the result emit nothing.
            Maybe.empty()
        }
        // A chat found locally wins; otherwise the chat is created remotely and stored
        return findChat.toObservable()
            .switchIfEmpty(
                userRepository.createChat(useCase.chatParticipants)
                    .filter { it.chats.isNotEmpty() }
                    .map { it.chats.first() }
                    .observeOn(Schedulers.io())
                    .doOnNext { chatsModel.postChat(it) }
                    .observeOn(AndroidSchedulers.mainThread())
            )
    }
}
