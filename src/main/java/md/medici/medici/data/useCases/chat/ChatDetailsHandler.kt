/*
 * Loads a chat from the network, the local cache or both, depending on the requested DataSource.
 * The network path fetches the chat, connects the web socket to the chat's server and saves the
 * chat locally through UpdateLocalChatHandler.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler

class ChatDetailsHandler @Inject constructor(
    private val userRepository: PatientService,
    private val updateLocalChatHandler: UpdateLocalChatHandler,
    private val chatsModel: ChatsModel,
    private val webSocketsHolder: ChatWebSocketsClient
) : UseCaseHandler<Observable<Chat>, ChatDetails> {

    override fun execute(useCase: ChatDetails): Observable<Chat> {
        var network = userRepository.getChat(useCase.chatId)
            .map { it.chat }
            .doOnNext { webSocketsHolder.connect(it.validServer) }
            .flatMap { updateLocalChatHandler.execute(UpdateLocalChat(it)) }
        val cache = chatsModel.findChat(useCase.chatId).toObservable()
        when (useCase.dataSource) {
            // NETWORK_ONLY leaves the network stream unchanged and ignores the cache.
            DataSource.NETWORK_ONLY -> {
            }
            // Emits the cached chat first, if there is one, and then the network result.
            DataSource.PREFER_NETWORK -> network = network.startWith(cache)
            // Uses the network only when no cached chat is found.
            DataSource.PREFER_CACHE -> network = cache.switchIfEmpty(network)
        }
        return network
    }

}
