/*
 * Reads the device's Android id once, when the interceptor is built, and adds it to each request
 * it handles as an X-Device-Id header.
 */
package md.medici.medici.data.interceptors

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's Android id in every request; nothing is added when the device has none.
 */
class DeviceIdInterceptor(context: Context) : Interceptor {

    /**
     * The id is read at construction and kept for the interceptor's lifetime; a null from
     * Settings.Secure stays null.
     */
    @SuppressLint("HardwareIds")
    private val deviceId: String? =
        Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no id, the original request goes on unchanged instead of carrying an empty header.
        val deviceId = deviceId ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder()
                .header(DEVICE_ID, deviceId)
                .build()
        )
    }

    companion object {
        const val DEVICE_ID = "X-Device-Id"
    }
}
