package md.medici.medici.utils

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.Environment
import md.medici.medici.data.dto.EnvironmentHost
import md.medici.medici.data.storage.EnvironmentStorage

/**
 * Chooses the environment (api and chat hosts) the app talks to: the stored setting of
 * EnvironmentStorage when it names a CUSTOM environment (plain http), else the default one.
 * Created by the graph when the app starts, which hands it the storage.
 */
@Singleton
class ApiConfig @Inject constructor(context: Context) {

    init {
        storage = EnvironmentStorage(context.applicationContext ?: context)
    }

    companion object {
        /**
         * Declared before any reader; companion initializers run in textual order.
         */
        private val DEFAULT_ENVIRONMENT = Environment(
            name = "PROD",
            api = EnvironmentHost("api-prod.clinic.example"),
            chat = EnvironmentHost("chat-prod.clinic.example")
        )

        @Volatile
        private var storage: EnvironmentStorage? = null

        /**
         * The environment in use now.
         */
        fun currentEnvironment(): Environment = storage?.environment ?: DEFAULT_ENVIRONMENT

        private fun scheme(environment: Environment) = if (environment.isCustom) "http" else "https"

        /**
         * The trailing "/" is what Urls relies on when appending paths.
         */
        fun apiUrl(environment: Environment = currentEnvironment()): String =
            "${scheme(environment)}://${environment.api.host}/"

        fun chatUrl(environment: Environment = currentEnvironment()): String =
            "${scheme(environment)}://${environment.chat.host}/"

        val apiUrl: String
            get() = apiUrl()

        val chatUrl: String
            get() = chatUrl()

        val cachedApiUrl: String
            get() = apiUrl()

        /**
         * Whether a host the requests were built for is the default api host, which
         * HostSelectionInterceptor points at the environment in use.
         */
        fun isDefaultApiHost(host: String): Boolean = host == DEFAULT_ENVIRONMENT.api.host

        /**
         * A chat server of a CUSTOM environment is allowed: its host (host:port), or a URL on it.
         */
        fun isAllowedServer(server: String): Boolean {
            val environment = currentEnvironment()
            if (!environment.isCustom) return false
            if (server == environment.chat.host) return true
            val uri = Uri.parse(server)
            val host = uri.host ?: return false
            val hostAndPort = if (uri.port != -1) "$host:${uri.port}" else host
            return hostAndPort == environment.chat.host
        }
    }

    val environment: Environment
        get() = currentEnvironment()

    val isSecureTransport: Boolean
        get() = !environment.isCustom

    val isNotificationsEnabled = true
}
