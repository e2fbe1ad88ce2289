package md.medici.medici.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import md.medici.medici.data.storage.CustomHeadersStorage

/**
 * Adds every header held in CustomHeadersStorage (such as X-Notification-UID) to each request.
 */
class CustomHeadersInterceptor(private val customHeadersStorage: CustomHeadersStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        customHeadersStorage.forEach { builder.header(it.key, it.value) }
        return chain.proceed(builder.build())
    }
}
