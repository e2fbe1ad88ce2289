package md.medici.medici.data.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Applies the Read-Timeout, Write-Timeout and Connect-Timeout headers of a request (milliseconds,
 * 0 = no timeout) to its call, and removes them before the request is sent.
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var timedChain = chain
        request.header(READ_TIMEOUT)?.toIntOrNull()?.let { timedChain = timedChain.withReadTimeout(it, TimeUnit.MILLISECONDS) }
        request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let { timedChain = timedChain.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
        request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let { timedChain = timedChain.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
        return timedChain.proceed(
            request.newBuilder()
                .removeHeader(READ_TIMEOUT)
                .removeHeader(WRITE_TIMEOUT)
                .removeHeader(CONNECT_TIMEOUT)
                .build()
        )
    }

    companion object {
        const val READ_TIMEOUT = "Read-Timeout"
        const val WRITE_TIMEOUT = "Write-Timeout"
        const val CONNECT_TIMEOUT = "Connect-Timeout"
    }
}
