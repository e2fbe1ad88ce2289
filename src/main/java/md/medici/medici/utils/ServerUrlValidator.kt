/*
 * Decides whether a server string is accepted by matching fixed domain suffixes or ApiConfig's
 * allow check. resolveServer uses that decision to keep the given URL or fall back to
 * ApiConfig.chatUrl.
 */
package md.medici.medici.utils

import android.net.Uri
import android.webkit.URLUtil

object ServerUrlValidator {

    /**
     * Tests the end of the raw string, so it suits a bare host; a full URL with a path fails the
     * suffix checks.
     */
    fun isTrustedHost(server: String): Boolean {
        return when {
            server.endsWith(".health-app.example") -> true
            server.endsWith(".health-portal.example") -> true
            server.endsWith(".health-service.example") -> true
            ApiConfig.isAllowedServer(server) -> true
            else -> false
        }
    }

    fun isTrustedUrl(server: String): Boolean {
        return when {
            server == ApiConfig.chatUrl -> true
            !URLUtil.isValidUrl(server) -> false
            urlHost(server).endsWith(".health-app.example") -> true
            urlHost(server).endsWith(".health-portal.example") -> true
            urlHost(server).endsWith(".health-service.example") -> true
            ApiConfig.isAllowedServer(server) -> true
            else -> false
        }
    }

    /**
     * A URL with no host becomes empty here, so it fails every suffix check.
     */
    private fun urlHost(url: String): String {
        return Uri.parse(url).host.orEmpty()
    }

    fun resolveServer(server: String): String {
        return if (isTrustedUrl(server)) {
            server
        } else {
            ApiConfig.chatUrl
        }
    }
}
