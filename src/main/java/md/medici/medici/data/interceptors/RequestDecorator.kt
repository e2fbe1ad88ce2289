package md.medici.medici.data.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor that adds a token to each request. UnauthorizedHandler reads the token a
 * decorator sends, to name the token that a 401 answer refused.
 */
abstract class RequestDecorator : Interceptor {

    /**
     * The token this decorator adds now; null when there is none.
     */
    abstract val token: String?

    /**
     * Sends [token] as a bearer Authorization header; a request goes without one while there is
     * no token.
     */
    fun decorate(request: Request): Request {
        val token = token ?: return request
        return request.newBuilder()
            .header(AUTHORIZATION, "Bearer $token")
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(decorate(chain.request()))

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
