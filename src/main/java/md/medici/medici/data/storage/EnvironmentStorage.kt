package md.medici.medici.data.storage

import android.content.Context
import md.medici.medici.data.dto.Environment
import md.medici.medici.data.dto.EnvironmentHost

/**
 * The stored environment setting. When the name stored under ENVIRONMENT_NAME_KEY is
 * Environment.CUSTOM, the api and chat hosts (host:port, reached over http) come from
 * CUSTOM_API_HOST_KEY and CUSTOM_CHAT_HOST_KEY. Read on every access, so a change applies to the
 * next request.
 */
class EnvironmentStorage(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The stored CUSTOM environment, or null when none is stored (or its hosts are missing).
     */
    var environment: Environment?
        get() {
            if (sharedPreferences.getString(ENVIRONMENT_NAME_KEY, null) != Environment.CUSTOM) return null
            val api = sharedPreferences.getString(CUSTOM_API_HOST_KEY, null) ?: return null
            val chat = sharedPreferences.getString(CUSTOM_CHAT_HOST_KEY, null) ?: api
            return Environment(Environment.CUSTOM, EnvironmentHost(api), EnvironmentHost(chat))
        }
        set(value) {
            val editor = sharedPreferences.edit()
            if (value != null && value.isCustom) {
                editor.putString(ENVIRONMENT_NAME_KEY, value.name)
                    .putString(CUSTOM_API_HOST_KEY, value.api.host)
                    .putString(CUSTOM_CHAT_HOST_KEY, value.chat.host)
            } else {
                editor.remove(ENVIRONMENT_NAME_KEY)
                    .remove(CUSTOM_API_HOST_KEY)
                    .remove(CUSTOM_CHAT_HOST_KEY)
            }
            editor.commit()
        }

    companion object {
        const val FILE_NAME = "EnvironmentStorage"
        const val ENVIRONMENT_NAME_KEY = "environmentName"
        const val CUSTOM_API_HOST_KEY = "customApiHost"
        const val CUSTOM_CHAT_HOST_KEY = "customChatHost"
    }
}
