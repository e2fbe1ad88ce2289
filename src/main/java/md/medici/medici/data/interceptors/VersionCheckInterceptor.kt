package md.medici.medici.data.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import md.medici.medici.utils.VersionAlertController

/**
 * A 426 (Upgrade Required) answer means this app version is no longer served: the version alert
 * is raised unless it is suppressed.
 */
class VersionCheckInterceptor @Inject constructor(private val versionMonitor: VersionAlertController) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == UPGRADE_REQUIRED && !versionMonitor.isAlertSuppressed()) {
            versionMonitor.showVersionAlert()
        }
        return response
    }

    companion object {
        const val UPGRADE_REQUIRED = 426
    }
}
