package md.medici.medici.data.interceptors

import md.medici.medici.data.storage.AuthStorage

/**
 * Sends the stored chat token as a bearer Authorization header to the chat servers.
 */
class ChatTokenInterceptor(private val authStorage: AuthStorage) : RequestDecorator() {

    override val token: String?
        get() = authStorage.chatToken
}
