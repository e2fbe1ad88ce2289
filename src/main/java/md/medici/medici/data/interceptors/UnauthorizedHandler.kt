package md.medici.medici.data.interceptors

import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Interceptor
import okhttp3.Response
import md.medici.medici.data.useCases.token.NoToken
import md.medici.medici.data.useCases.token.NoTokenHandler
import md.medici.medici.data.useCases.token.RefreshToken
import md.medici.medici.data.useCases.token.RefreshTokenHandler
import md.medici.medici.data.useCases.token.RefreshTokenException

/**
 * Answers a 401 by refreshing the token that the decorators sent, once, and repeating the request
 * (the decorators, which come after this handler in the chain, then send the new token). When no
 * refresh is possible the session ends through NoTokenHandler and the 401 is returned.
 */
class UnauthorizedHandler(
    private val refreshTokenHandler: RefreshTokenHandler,
    private val noTokenHandler: NoTokenHandler,
    private val decorateInterceptors: Array<RequestDecorator>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldToken = decorateInterceptors.firstNotNullOfOrNull { it.token }
        val response = chain.proceed(request)
        if (response.code != UNAUTHORIZED || oldToken == null) return response

        val refreshed = try {
            refreshTokenHandler.execute(RefreshToken(oldToken, true)).blockingFirst()
            true
        } catch (e: RuntimeException) {
            if (e.cause is RefreshTokenException) {
                AndroidSchedulers.mainThread().scheduleDirect { noTokenHandler.execute(NoToken()) }
            }
            false
        }
        if (!refreshed) return response
        response.close()
        return chain.proceed(request)
    }

    companion object {
        const val UNAUTHORIZED = 401
    }
}
