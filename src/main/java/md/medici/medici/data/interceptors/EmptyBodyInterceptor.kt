package md.medici.medici.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Gives an answer without content a body of length 0, so that EmptyBodyConverterFactory turns it
 * into Unit: a 204 or 205 answer becomes a 200 with an empty body, and an empty body of unknown
 * length gets its length.
 */
class EmptyBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return when {
            response.code == 204 || response.code == 205 -> {
                body.close()
                response.newBuilder()
                    .code(200)
                    .body(ByteArray(0).toResponseBody(body.contentType()))
                    .build()
            }
            body.contentLength() == -1L && response.peekBody(1).contentLength() == 0L -> {
                body.close()
                response.newBuilder()
                    .body(ByteArray(0).toResponseBody(body.contentType()))
                    .build()
            }
            else -> response
        }
    }
}
