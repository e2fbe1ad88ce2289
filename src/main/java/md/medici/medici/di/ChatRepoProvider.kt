/*
 * Builds a ChatService whose base URL the caller picks at runtime.
 */
package md.medici.medici.di

import md.medici.medici.data.repository.ChatService

interface ChatRepoProvider {
    fun create(baseUrl: String): ChatService
}
