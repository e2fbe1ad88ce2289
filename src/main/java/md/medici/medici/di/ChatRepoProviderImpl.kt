/*
 * Keeps one ChatService per base URL, passing the URL through endSlashed first so the cache key
 * and the factory argument are the same string.
 */
package md.medici.medici.di

import md.medici.medici.data.repository.ChatService
import md.medici.medici.utils.extensions.endSlashed

class ChatRepoProviderImpl(val factory: ChatRepoProviderFactory) : ChatRepoProvider {

    private val repositories = mutableMapOf<String, ChatService>()

    override fun create(baseUrl: String): ChatService {
        val endSlashed = baseUrl.endSlashed()
        return repositories.computeIfAbsent(endSlashed) { factory.create(endSlashed) }
    }
}
