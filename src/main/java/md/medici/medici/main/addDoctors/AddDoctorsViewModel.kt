/*
 * Backs the add-doctors screen by holding the provider name, chosen city, current location and
 * city suggestions in BehaviorSubjects that the view writes to and reads from. configureCitySearch
 * combines the name and city into searchParams and turns typed city text into Places autocomplete
 * suggestions. The caller owns the returned Disposable. fetchCurrentLocation fills
 * currentLocationSubject, which listenSelectedCity reads once to preselect a city, and selectCity
 * replaces the choice with a picked prediction. fetchRecommendations builds the doctor carousel
 * rows independently of the city state.
 */
package md.medici.medici.main.addDoctors

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.TypeFilter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import javax.inject.Inject

import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.LocationSource
import md.medici.medici.data.useCases.location.AddressForLocation
import md.medici.medici.data.useCases.location.AddressForLocationHandler
import md.medici.medici.data.useCases.location.CurrentLocation
import md.medici.medici.data.useCases.location.CurrentLocationHandler
import md.medici.medici.data.useCases.location.GetCurrentState
import md.medici.medici.data.useCases.location.GetCurrentStateHandler
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarousel
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarouselHandler
import md.medici.medici.main.addDoctors.CityChoice.CurrentChoice
import md.medici.medici.main.addDoctors.CityChoice.NONE
import md.medici.medici.main.addDoctors.CityChoice.SelectedChoice
import md.medici.medici.main.addDoctors.recommendations.DoctorRecommendationItemViewModel
import md.medici.medici.main.addDoctors.recommendations.DoctorRecommendationLayout
import md.medici.medici.main.addDoctors.recommendations.RecommendationListener
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.converters.AddressToLocationConverter
import md.medici.medici.utils.extensions.debounceInput
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.utils.placesSearch.PlacesSearch
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.validation.ValidationResult
import md.medici.medici.validation.rules.NotEmptyRule
import timber.log.Timber

class AddDoctorsViewModel @Inject constructor(
    private val currentLocationHandler: CurrentLocationHandler,
    private val addressForLocationHandler: AddressForLocationHandler,
    private val placesSearch: PlacesSearch,
    private val carouselHandler: GetPractitionersCarouselHandler,
    private val currentStateHandler: GetCurrentStateHandler
) : ViewModel() {

  val activityIndicator = RxActivityIndicator()

  internal val providerNameSubject = BehaviorSubject.createDefault("")
  /**
   * Starts at NONE, which listenSelectedCity treats as meaning the user has not picked a city yet.
   */
  internal val selectedCitySubject: BehaviorSubject<CityChoice> = BehaviorSubject.createDefault(NONE)
  /**
   * Stays empty until fetchCurrentLocation emits a resolved location.
   */
  internal val currentLocationSubject = BehaviorSubject.createDefault<Optional<Location>>(Optional.empty())
  internal val citySuggestionsSubject = BehaviorSubject.createDefault<List<AutocompletePrediction>>(emptyList())

  /**
   * Holds the raw text typed into the city field, which is debounced before any search runs.
   */
  internal val citySearchQuerySubject = BehaviorSubject.createDefault("")
  /**
   * Empty while the name is blank or the city has no location, so observers can gate a search on
   * it.
   */
  val searchParams = BehaviorSubject.createDefault<Optional<ProviderLocation>>(Optional.empty())

  /**
   * Queries equal to ignoreResult, like queries of at most one character, produce an empty
   * suggestion list without calling Places.
   */
  fun configureCitySearch(ignoreResult: String): Disposable {
    // Search params exist only for a non-empty provider name and a city with a known location
    val selectedCitySub = Observable.combineLatest(
        providerNameSubject.toValidable(NotEmptyRule()),
        selectedCitySubject,
        BiFunction<ValidationResult<String>, CityChoice, Optional<ProviderLocation>> { providerName, city ->
          when {
            // For example, the name "Smith" with a SelectedChoice that has a location yields
            // Optional.of(ProviderLocation("Smith", location)), while a blank name or NONE yields
            // empty.
            providerName.isValid && city.location != null -> Optional.of(
                ProviderLocation(providerName.value, city.location!!))
            else -> Optional.empty<ProviderLocation>()
          }
        }
    )
    val searchParamsSubscr = selectedCitySub.subscribe { searchParams.onNext(it) }

    val citySuggestionsSub = citySearchQuerySubject
        .debounceInput()
        .switchMap { query ->
          when {
            // For example, "a" clears the suggestions and "Bo" queries Places. switchMap drops an
            // in-flight lookup when newer text arrives, and each lookup error becomes an empty
            // list, so the outer stream keeps running.
            query.length <= 1 || query == ignoreResult -> Observable.just(arrayListOf<AutocompletePrediction>())
            else -> placesSearch
                .loadAutocompletePredictions(query, TypeFilter.CITIES)
                .doOnError { e -> Timber.w(e, "Cannot complete autocomplete") }
                .onErrorReturnItem(arrayListOf<AutocompletePrediction>())
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { citySuggestionsSubject.onNext(it) }

    // Disposing this stops both the searchParams feed and the suggestion feed together.
    return CompositeDisposable(searchParamsSubscr, citySuggestionsSub)
  }

  /**
   * Outside the patients build, the filter drops the only item and switchIfEmpty emits an empty
   * array. Otherwise, the user's state is resolved from any location source, and the permission
   * request is supplied by the caller. Each new state replaces the pending carousel request.
   */
  fun fetchRecommendations(listener: RecommendationListener,
                           locationPermissionRequest: () -> Observable<Boolean>)
      : Observable<Array<DoctorRecommendationLayout>> =
      Observable.just(isPatientsBuild())
          .filter { it }
          .flatMap {
            currentStateHandler
                .execute(GetCurrentState(LocationSource.ANY, locationPermissionRequest))
          }
          .switchMap { state ->
            carouselHandler.execute(
                GetPractitionersCarousel(
                    stateCode = state.orNull()
                )
            )
          }
          .map { carousel ->
            val layout = arrayListOf<DoctorRecommendationLayout>()

            // The header is added only when there is at least one doctor. Three recommendations
            // give four rows: a header plus three items.
            if (!carousel.carousel.isEmpty()) {
              layout += DoctorRecommendationLayout.Header()
            }

            carousel.carousel.forEach {
              layout += DoctorRecommendationLayout.DoctorItem(
                  DoctorRecommendationItemViewModel(
                      listener = listener,
                      recommendation = it
                  )
              )
            }

            return@map layout.toTypedArray()
          }
          .switchIfEmpty(Observable.just(emptyArray()))

  // Preselects the first known current location unless a city was already chosen
  fun listenSelectedCity(): Disposable = currentLocationSubject
      .filter { it.isPresent }
      .take(1)
      .subscribe {
        // A city picked before the location arrived is kept rather than overwritten.
        if (selectedCitySubject.value == NONE) {
          selectedCitySubject.onNext(CurrentChoice(it.get()))
        }
      }

  /**
   * If resolving the prediction fails, the choice resets to NONE, which also empties searchParams.
   * The lookup runs on the io scheduler, and the result is applied on the main thread.
   */
  fun selectCity(context: Context, suggestion: AutocompletePrediction): Disposable = placesSearch
      .getLocation(context, suggestion, expectFullAddress = false)
      .map { SelectedChoice(it) as CityChoice }
      .onErrorReturnItem(NONE as CityChoice)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { selectedCitySubject.onNext(it) }

  /**
   * Resolves the device location into an address and converts it to a Location. Each result is
   * also stored in currentLocationSubject so that listenSelectedCity can use it.
   */
  fun fetchCurrentLocation(context: Context): Observable<Location> = currentLocationHandler
      .execute(CurrentLocation(context))
      .flatMap { addressForLocationHandler.execute(AddressForLocation(it)) }
      .map(AddressToLocationConverter())
      .doOnNext { currentLocationSubject.onNext(Optional.of(it)) }
}
