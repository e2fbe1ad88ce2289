/*
 * Mutes or unmutes a chat on the server, then sets the mute flag on the current user's participant
 * entry in the locally cached chat. A non-null params means mute and null means unmute. The server
 * response is checked for success before any local update. Failures inside the local update fall
 * back to a network-only fetch of the chat details. The result carries no value; it only signals
 * completion or error.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import retrofit2.HttpException

class MuteChatHandler @Inject constructor(
    private val coreChatsRepository: ChatParticipantService,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val updateChatHandler: UpdateLocalChatHandler,
    private val chatsModel: ChatsModel,
    private val appDataStorage: AppDataStorage
) : UseCaseHandler<Observable<Unit>, MuteChat> {
    /**
     * Any failure after the server call succeeds, including a chat missing from the cache (which makes toSingle fail), falls back
     * to a network-only fetch of the chat details.
     */
    override fun execute(useCase: MuteChat): Observable<Unit> {
        // params is both the mute flag and the mute payload, so a null value selects the unmute
        // call.
        val shouldMute = useCase.params != null

        return (if (shouldMute) {
            coreChatsRepository.muteChat(useCase.chatId, useCase.params!!)
        } else {
            coreChatsRepository.unmuteChat(useCase.chatId)
        })
            .doOnNext { if (!it.isSuccessful) throw HttpException(it) }
            .flatMap {
                chatsModel.findChat(useCase.chatId).toSingle().toObservable()
            .flatMap { chat ->
                val indexOfFirst = chat.participants.indexOfFirst { it.userId == appDataStorage.userId }
                // indexOfFirst gives -1 when the current user's id is not among the participants.
                if (indexOfFirst > -1) {
                    val updatedMe = chat.participants[indexOfFirst].copy(isMute = shouldMute)
                    // The participant is replaced in a new list copy and the chat is copied, so
                    // the cached list object itself is not changed.
                    val addToList = chat.participants.toMutableList()
                    addToList[indexOfFirst] = updatedMe
                    updateChatHandler.execute(UpdateLocalChat(chat.copy(participants = addToList)))
                } else {
                    // onErrorResumeNext below also catches this error, so a missing current user
                    // triggers a network refresh.
                    Observable.error(Throwable("Should never happen"))
                }
            }
            .onErrorResumeNext(chatDetailsHandler.execute(ChatDetails(useCase.chatId, DataSource.NETWORK_ONLY)))
            }
            .map { Unit }
    }

}
