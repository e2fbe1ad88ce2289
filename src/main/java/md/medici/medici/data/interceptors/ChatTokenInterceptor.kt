package md.medici.medici.data.interceptors

import okhttp3.Request
import md.medici.medici.data.storage.AuthStorage

/**
 * Sends the stored chat token as a bearer Authorization header to the chat servers.
 */
class ChatTokenInterceptor(private val authStorage: AuthStorage) : RequestDecorator() {

    override val token: String?
        get() = authStorage.chatToken

    override fun decorate(request: Request): Request {
        val token = token ?: return request
        return request.newBuilder()
            .header(AccessTokenInterceptor.AUTHORIZATION, "Bearer $token")
            .build()
    }
}
