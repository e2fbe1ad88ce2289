package md.medici.medici.data.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import md.medici.medici.utils.isPatientsBuild

/**
 * Names the client app in every request: the patients or the practitioners app on Android.
 */
class ClientIdInterceptor : Interceptor {

    private val clientId = if (isPatientsBuild()) "patients-android" else "practitioners-android"

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(CLIENT_ID, clientId)
                .build()
        )

    companion object {
        const val CLIENT_ID = "X-Client-Id"
    }
}
