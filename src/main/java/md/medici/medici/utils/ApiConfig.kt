package md.medici.medici.utils

import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.Environment
import md.medici.medici.data.dto.EnvironmentHost

@Singleton
class ApiConfig @Inject constructor() {

    companion object {
        fun isAllowedServer(server: String): Boolean {
            return false
        }

        val apiUrl: String
        val chatUrl: String

        val cachedApiUrl: String
        /**
         * Declared before the init block so it is already set when init reads it; companion
         * initializers run in textual order.
         */
        private val DEFAULT_ENVIRONMENT = Environment(
            name = "PROD",
            api = EnvironmentHost("api-prod.clinic.example"),
            chat = EnvironmentHost("chat-prod.clinic.example")
        )

        init {
            // The trailing "/" is what Urls relies on when appending paths.
            apiUrl = "https://${DEFAULT_ENVIRONMENT.api.host}/"
            cachedApiUrl = apiUrl
            chatUrl = "https://${DEFAULT_ENVIRONMENT.chat.host}/"
        }
    }

    val environment = DEFAULT_ENVIRONMENT

    val isSecureTransport = true
    val isNotificationsEnabled = true
}
