package md.medici.medici.data.interceptors

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import md.medici.medici.data.storage.AuthStorage

/**
 * Stores the access and refresh tokens of a successful login or token answer
 * (`access_token`, `refresh_token` in its JSON body) in AuthStorage. Other answers pass untouched.
 */
class OAuthResponseInterceptor(private val authStorage: AuthStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val body = response.peekBody(MAX_BODY).string()
            val json = runCatching { Json.parseToJsonElement(body) as? JsonObject }.getOrNull()
            json?.get(ACCESS_TOKEN)?.jsonPrimitive?.contentOrNull?.let { authStorage.accessToken = it }
            json?.get(REFRESH_TOKEN)?.jsonPrimitive?.contentOrNull?.let { authStorage.refreshToken = it }
        }
        return response
    }

    companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        private const val MAX_BODY = 1024L * 1024L
    }
}
