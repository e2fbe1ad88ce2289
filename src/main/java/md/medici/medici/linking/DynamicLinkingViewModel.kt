/*
 * Resolves a launching intent into a LinkResultStatus. URIs that already have a fragment go
 * straight to the linking registry. Other URIs are first resolved through Firebase Dynamic Links,
 * with errors mapped to FAIL and a five-second limit mapped to TIME_OUT.
 */
package md.medici.medici.linking

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.core.Logger
import md.medici.medici.data.linking.LinkingRegistry
import md.medici.medici.data.storage.SessionValidator
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.toObservable

class DynamicLinkingViewModel @Inject constructor(
    private val sessionHelper: SessionValidator,
    private val linkingRegistry: LinkingRegistry
) : ViewModel() {

    /**
     *  Posts the deep link [Uri] to the linking registry
     */
    private fun handleUriFragment(uri: Uri): LinkResultStatus {
        Logger.debug("handle deep link uri $uri")
        // NO_MATCH makes the activity open the URI in the browser.
        return if (linkingRegistry.post(uri)) LinkResultStatus.SUCCESS else LinkResultStatus.NO_MATCH
    }

    fun isLoggedIn(): Boolean =
        sessionHelper.isAuthorized()

    fun checkLinks(intent: Intent): Observable<LinkResultStatus> =
        if (intent.data?.fragment != null) Observable.just(handleUriFragment(intent.data!!))
        else {
            Logger.debug("handle deep link intent ${intent.data}")
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .toObservable()
                .map { it.orNull()?.link?.takeIf { it.fragment != null }?.run(::handleUriFragment) ?: LinkResultStatus.FAIL }
                .onErrorReturnItem(LinkResultStatus.FAIL)
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .onErrorReturnItem(LinkResultStatus.TIME_OUT)
        }
}
