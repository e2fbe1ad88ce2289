/*
 * Returns the chat server list, preferring a cached copy; the network list gets its default server
 * URL from ApiConfig and is cached only on a cache miss.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.chat.ChatServersResponse
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.ApiConfig

class ChatWebsocketsHandler @Inject constructor(
    private val userRepository: PatientService,
    private val cache: KeyValueCache)
    : UseCaseHandler<Observable<ChatServersResponse>, ChatWebsockets> {

    override fun execute(useCase: ChatWebsockets): Observable<ChatServersResponse> {
        val apiChatToken = userRepository.getChatServers()
                .map { it.copyWithDefaultServerUrl(ApiConfig.chatUrl) }
                .map { cache.put(it, ChatServersResponse::class.toString()); it }

        val cachedChatsToken =
                cache.get<ChatServersResponse>(ChatServersResponse::class.toString())?.let { Observable.just(it) }
                        ?: Observable.empty()

        // startWith concatenates, so a cached value is emitted first and take(1) completes before
        // the network source is subscribed; an empty cache falls through to the request.
        return apiChatToken.startWith(cachedChatsToken).take(1)
    }
}
