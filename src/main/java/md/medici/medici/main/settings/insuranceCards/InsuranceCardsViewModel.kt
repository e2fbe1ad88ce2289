/*
 * Fetches insurance cards and the user's current country through injected use-case handlers, and
 * keeps the latest result of each in a BehaviorSubject. Each load also returns its stream to the
 * caller, and both loads are tracked by one shared activity indicator.
 */
package md.medici.medici.main.settings.insuranceCards

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.InsuranceCard
import md.medici.medici.data.useCases.insurance.InsuranceCards
import md.medici.medici.data.useCases.insurance.InsuranceCardsHandler
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import javax.inject.Inject

class InsuranceCardsViewModel @Inject constructor(
  private val insuranceCardsHandler: InsuranceCardsHandler,
  private val currentCountryHandler: CurrentUserCountryHandler) : ViewModel() {

  /**
   * Holds no value until loadCards emits; after that, a new subscriber first gets the most recent
   * list.
   */
  val cards = BehaviorSubject.create<List<InsuranceCard>>()
  val countryCode = BehaviorSubject.create<CountryCode>()
  val activityIndicator = RxActivityIndicator()

  /**
   * Each list goes into cards before it reaches the caller. An error is not passed on to cards, so
   * cards keeps its previous value.
   */
  fun loadCards(): Observable<List<InsuranceCard>> {
    return insuranceCardsHandler
        .execute(InsuranceCards())
        .doOnNext(cards::onNext)
        .trackObservable(activityIndicator)
  }

  fun loadCurrentCountry(): Observable<CountryCode> {
    return currentCountryHandler
        .execute(CurrentUserCountry())
        .doOnNext(countryCode::onNext)
        .trackObservable(activityIndicator)
  }
}
