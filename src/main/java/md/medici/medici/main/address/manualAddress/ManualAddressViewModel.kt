/*
 * Holds the manual address form as string subjects, checks which fields are filled, and turns the
 * form into a Location. getLocation looks up only city, state and postal code through
 * placesSearch. It then overlays the street parsed from the first line, and the second line as
 * extra info.
 */
package md.medici.medici.main.address.manualAddress

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.AppException
import md.medici.medici.utils.converters.LocationToAddressStringConverter
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.addressConfiguration
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.utils.placesSearch.PlacesSearch
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation.rules.NotEmptyRule

class ManualAddressViewModel @Inject constructor(
    private val placesSearch: PlacesSearch,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    /**
     * Each field starts empty, so every subject holds a value before any typing.
     */
    val firstLine: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val secondLine: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val zipCode: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val city: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val state: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Has no default; it first emits when updateConfiguration is called.
     */
    val configuration: BehaviorSubject<AddressFieldsConfiguration> = BehaviorSubject.create<AddressFieldsConfiguration>()

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save)
    val activityIndicator = RxActivityIndicator()

    /**
     * Requires the first line, zip code, city and state to pass NotEmptyRule; the second line is
     * optional.
     */
    val isFormValid: Observable<Boolean> = Observable.combineLatest(
        firstLine.toValidable(NotEmptyRule()),
        zipCode.toValidable(NotEmptyRule()),
        city.toValidable(NotEmptyRule()),
        state.toValidable(NotEmptyRule())
    ) { firstLineValidable,
        zipCodeValidable,
        cityValidable,
        stateValidable ->
        firstLineValidable.isValid &&
            zipCodeValidable.isValid &&
            cityValidable.isValid &&
            stateValidable.isValid
    }

    /**
     * A null subject value stays null; otherwise the trimmed text goes through takeIfNotEmpty.
     */
    private fun BehaviorSubject<String>.readTrimmedValue(): String? {
        return value?.trim().takeIfNotEmpty()
    }

    fun getLocation(context: Context, errorHandler: ErrorHandler): Observable<Location> {
        val firstLineRaw = firstLine.readTrimmedValue()
        // A leading number in the first line is taken as the street number
        val streetNumber = firstLineRaw?.split(" ", ",")?.firstOrNull()?.toIntOrNull()?.toString()
        // Example: "12, Main St" splits to "12" first, which parses, so streetNumber is "12";
        // removing "12", then ",", then trimming leaves "Main St". "Main St" gives no number and
        // stays whole as the street name.
        val streetName: String?
        if (streetNumber != null) {
            streetName = firstLineRaw?.removePrefix(streetNumber)?.removePrefix(",")?.trim()
        } else {
            streetName = firstLineRaw
        }
        val additionalInfos = secondLine.readTrimmedValue()
        val state = state.readTrimmedValue()
        val city = city.readTrimmedValue()
        val zipCode = zipCode.readTrimmedValue()

        // The street lines are left out of the lookup query and attached to the result afterwards.
        val location = Location(city = city, state = state, postalCode = zipCode)

        // The lookup work below runs on the io scheduler, and its result is delivered on the main
        // thread, where the activity can finish.
        val result = placesSearch.getLocation(context, LocationToAddressStringConverter().convert(location), false)
            .map {
                // A parsed street number wins over the looked-up one; street and additionalInfos
                // are always replaced, even with null.
                it.copy(
                    streetNumber = streetNumber ?: it.streetNumber,
                    street = streetName,
                    additionalInfos = additionalInfos
                )
            }
            .map {
                // A result that is not a full address becomes a LocalError carrying the
                // address_not_full message.
                if (it.isFullAddress())
                    it
                else
                    throw AppException.LocalError(context.getString(R.string.address_not_full))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Tracking on activityIndicator lets the activity show loading on the save button while
        // the request runs.
        return result.trackObservable(activityIndicator).catchErrorJustComplete(errorHandler)
    }

    fun updateConfiguration(countryCode: CountryCode?) {
        // Pushing the configuration makes the activity relabel its hints.
        val configuration = countryCode?.addressConfiguration ?: DefaultAddressFieldsConfiguration()
        this.configuration.onNext(configuration)
    }
}
