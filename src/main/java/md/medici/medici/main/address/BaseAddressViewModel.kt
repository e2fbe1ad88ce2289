/*
 * Base view model holding the current prediction list that address screens render.
 */
package md.medici.medici.main.address

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder

abstract class BaseAddressViewModel(
    override val analyticsHandler: AnalyticsHandler,
) : ViewModel(), AnalyticsHolder {

    /**
     * Starts empty, so each new subscriber gets the latest list immediately.
     */
    val predictions = BehaviorSubject.createDefault(emptyList<PredictionResult>())
}
