/*
 * Holds the loaded insurance providers and filters them by a search phrase. The caller pushes the
 * result of initializeInsuranceProviders into insuranceProviders, and filterInsuranceProviders
 * reads that subject's current value synchronously.
 */
package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.dto.InsuranceProvider
import md.medici.medici.data.useCases.insurance.InsuranceProviders
import md.medici.medici.data.useCases.insurance.InsuranceProvidersHandler
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class InsuranceProviderSearchViewModel @Inject constructor(
    private val insuranceProvidersHandler: InsuranceProvidersHandler
) : ViewModel() {
    /**
     * Starts with an empty list, so value has a list before loading ends.
     */
    val insuranceProviders: BehaviorSubject<List<InsuranceProvider>> =
        BehaviorSubject.createDefault(listOf())
    val activityIndicator = RxActivityIndicator()

    /**
     * For example, the phrase "blue+" matches the name "Blue+ Care" but not "Bluee", because the
     * phrase is escaped before matching.
     */
    fun filterInsuranceProviders(phrase: String): Observable<List<InsuranceProvider>> {
        // A blank or whitespace-only phrase returns no providers rather than all of them.
        return if (phrase.isBlank())
            Observable.just(listOf())
        else
            Observable.just(
                insuranceProviders.value!!.filter {
                    // Case-insensitive match of the phrase taken literally
                    it.name
                        .contains(
                            Regex(String.format("(?i)%s", Regex.escape(phrase)))
                        )
                }
            )
    }

    /**
     * take(1) keeps only the first emission and then completes, while the activity indicator
     * tracks the request.
     */
    fun initializeInsuranceProviders(): Observable<List<InsuranceProvider>> =
        insuranceProvidersHandler
            .execute(InsuranceProviders())
            .take(1)
            .trackObservable(activityIndicator)
}
