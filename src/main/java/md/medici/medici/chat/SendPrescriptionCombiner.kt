/*
 * Ignores the incoming Boolean and builds an Observable of prescription requests from the country
 * and the consultation's uid, with CountryAndConsultationCombiner choosing the request.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SendPrescriptionCombiner(
    private val activity: ChatActivity
) : Function<Boolean, ObservableSource<out Observable<Unit>>> {
    /**
     * Only one country value is taken, but the consultation stream is not limited, so each new
     * consultation yields another request Observable.
     */
    override fun apply(it: Boolean) = Observable.combineLatest(
        activity.viewModel.observeCountry().take(1),
        activity.viewModel.consultation.map(ConsultationUidMapper),
        CountryAndConsultationCombiner(activity)
    )
}
