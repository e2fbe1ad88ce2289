package md.medici.medici.utils

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request built for the default api host to the api host of the environment in use
 * (ApiConfig), with its scheme and port, so clients made before the environment was chosen follow
 * it too.
 */
class HostSelectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val target = ApiConfig.apiUrl.toHttpUrl()
        if (!ApiConfig.isDefaultApiHost(url.host) ||
            (url.host == target.host && url.port == target.port && url.scheme == target.scheme)) {
            return chain.proceed(request)
        }
        val selected = url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(selected).build())
    }
}
