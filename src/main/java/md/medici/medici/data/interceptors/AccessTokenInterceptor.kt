package md.medici.medici.data.interceptors

import okhttp3.Request
import md.medici.medici.data.storage.AuthStorage

/**
 * Sends the stored access token as a bearer Authorization header; a request goes without one
 * while no access token is stored.
 */
class AccessTokenInterceptor(private val authStorage: AuthStorage) : RequestDecorator() {

    override val token: String?
        get() = authStorage.accessToken

    override fun decorate(request: Request): Request {
        val token = token ?: return request
        return request.newBuilder()
            .header(AUTHORIZATION, "Bearer $token")
            .build()
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
