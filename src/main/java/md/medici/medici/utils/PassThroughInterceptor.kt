/*
 * OkHttp interceptor that forwards each request unchanged down the chain and returns the response
 * untouched.
 */
package md.medici.medici.utils

import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)

        return response
    }
}
