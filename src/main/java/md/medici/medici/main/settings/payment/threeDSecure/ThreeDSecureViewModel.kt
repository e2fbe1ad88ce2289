/*
 * Backs the 3-D Secure screen: it posts the redirect fields to fetch the first page's HTML and
 * recognises the API's result URL so the activity can close.
 */
package md.medici.medici.main.settings.payment.threeDSecure

import android.webkit.WebResourceRequest
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.payment.RedirectParams
import md.medici.medici.data.repository.ThreeDSecureService
import md.medici.medici.utils.ApiConfig
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ThreeDSecureViewModel @Inject constructor(
    private val threeDSecureRepository: ThreeDSecureService,
    private val environmentSelector: ApiConfig
) : ViewModel() {
    val activityIndicator: RxActivityIndicator = RxActivityIndicator()

    /**
     * True only when the authority equals the current environment's API host and the path holds
     * both "pay" and "redirect-result" segments anywhere. For example, host/pay/redirect-result
     * matches and host/pay/other does not.
     */
    fun isResultRequest(request: WebResourceRequest): Boolean {
        return request.url.run {
            authority == environmentSelector.environment.api.host
                    && pathSegments.contains("pay")
                    && pathSegments.contains("redirect-result")
        }
    }

    /**
     * Each response is turned into a string, and activityIndicator shows busy while the request
     * runs.
     */
    fun loadInitialScreen(url: String, params: RedirectParams): Observable<String> {
        return threeDSecureRepository.submitThreeDSecure(url, params.connector, params.MD, params.PaReq, params.TermUrl)
            .map { it.string() }
            .trackObservable(activityIndicator)
    }

}
