/*
 * Looks up places through the Google Places client and the platform Geocoder, and turns the
 * results into Location objects. Autocomplete queries and place fetches share one session token:
 * getSessionToken creates it lazily, and fetchPlace attaches it and then clears it, so the next
 * query opens a new session. A chosen prediction is fetched, its coordinates are reverse-geocoded
 * and the address is converted, while a free-text name is forward-geocoded instead. Lookup
 * failures surface as AppException.LocalError with a localized message.
 */
package md.medici.medici.utils.placesSearch

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.medici.R
import io.reactivex.Observable
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.utils.AppException
import md.medici.medici.utils.converters.AddressToLocationConverter
import md.medici.medici.utils.extensions.mapErrorLocalized
import md.medici.medici.utils.extensions.toObservable
import md.medici.medici.utils.extensions.orNull
import timber.log.Timber

class GooglePlacesSearch @Inject constructor(context: Context) : PlacesSearch {

    private val placesClient = Places.createClient(context)
    /**
     * Null between sessions; getSessionToken fills it and fetchPlace resets it when it builds its
     * request.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    /**
     * Emits the fetched place paired with the first address the Geocoder finds for its
     * coordinates. A null anywhere on that path (no response, no coordinates, no address list or
     * an empty one) raises a NullPointerException through !!, which is logged and rethrown as an
     * unable-to-resolve error. A Geocoder I/O failure becomes a resolve error instead.
     */
    private fun fetchPlace(context: Context, prediction: AutocompletePrediction)
            : Observable<Pair<Place, Address>> {
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val placeRequest =
            FetchPlaceRequest.builder(prediction.placeId, fields)
                .setSessionToken(getSessionToken())
                .build()
        // Fetching a place ends the autocomplete session
        sessionToken = null
        return placesClient
            .fetchPlace(placeRequest)
            .toObservable()
            .mapErrorLocalized()
            .map {
                val geoCoder = Geocoder(context, Locale.getDefault())
                try {
                    val place = it.orNull()?.place!!
                    val addressList = geoCoder.getFromLocation(place.latLng!!.latitude, place.latLng!!.longitude, 1)!!
                    Pair(place, addressList.firstOrNull()!!)
                } catch (e: IOException) {
                    throw AppException.LocalError(context.getString(R.string.address_resolve_error))
                } catch (e: NullPointerException) {
                    Timber.e(e, "Missing Data")
                    throw AppException.LocalError(context.getString(R.string.address_unable_to_resolve))
                }
            }
    }

    /**
     * Reuses the current token until a fetch clears it, so several keystroke queries followed by
     * one fetch form a single session.
     */
    private fun getSessionToken(): AutocompleteSessionToken {
        if (sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance()
        }

        return sessionToken!!
    }

    private fun location(
        address: Address,
        name: String? = null,
        googleAddress: String? = null
    ): Location {
        return AddressToLocationConverter(name, googleAddress).convert(address)
    }

    /**
     * Builds the Location from the geocoded address plus the place's name and formatted address.
     * When expectFullAddress is set, a result that fails isFullAddress becomes an error instead of
     * an item.
     */
    override fun getLocation(context: Context, prediction: AutocompletePrediction, expectFullAddress: Boolean): Observable<Location> {
        return fetchPlace(context, prediction)
            .map { location(it.second, it.first.name.toString(), it.first.address.toString()) }
            .map {
                if (expectFullAddress && !it.isFullAddress()) {
                    throw AppException.LocalError(context.getString(R.string.address_not_full))
                } else {
                    it
                }
            }
    }

    override fun loadAutocompletePredictions(
        phrase: String,
        typeFilter: TypeFilter?,
        types: List<Place.Type>,
        countryCode: CountryCode?
    ): Observable<List<AutocompletePrediction>> {
        // Shares the session token with earlier queries and with the fetch that follows a
        // selection.
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(phrase)
            .setTypeFilter(typeFilter)
            .setSessionToken(getSessionToken())
            // The country code is sent as its serialized JSON string without quotes
            .setCountry(countryCode?.let {
                Json.encodeToString(it).removeSurrounding("\"")
            })
            .build()
        return placesClient
            .findAutocompletePredictions(request)
            .toObservable()
            .mapErrorLocalized()
            .map { it.orNull()?.autocompletePredictions ?: emptyList() }
            .map { predictions ->
                if (types.isNotEmpty()) {
                    // Keeps a prediction that shares at least one type with the requested list.
                    // For example, types [HOSPITAL] keeps a prediction typed [HOSPITAL,
                    // ESTABLISHMENT] and drops one typed [PHARMACY]. An empty list skips
                    // filtering.
                    predictions.filter { it.placeTypes.intersect(types).isNotEmpty() }
                } else {
                    predictions
                }
            }
    }

    /**
     * Forward-geocodes free text and takes only the best match; the resulting Location gets no
     * name or formatted address.
     */
    override fun getLocation(context: Context, locationName: String, expectFullAddress: Boolean): Observable<Location> {
        return Observable.create<Location> { emitter ->
            val geoCoder = Geocoder(context, Locale.getDefault())
            // Observable.create catches the exception thrown here and delivers it as onError, like
            // the explicit errors below.
            val addressList = try {
                geoCoder.getFromLocationName(locationName, 1)!!
            } catch (e: IOException) {
                throw AppException.LocalError(context.getString(R.string.address_resolve_error))
            }
            // An empty result means the Geocoder matched nothing for the text.
            if (addressList.isEmpty()) {
                return@create emitter.onError(
                    AppException.LocalError(
                        context.getString(R.string.manual_address_error)
                    )
                )
            }

            val location = location(addressList[0])
            if (expectFullAddress && !location.isFullAddress()) {
                return@create emitter.onError(
                    AppException.LocalError(
                        context.getString(R.string.address_not_full)
                    )
                )
            }

            // On success the stream emits exactly one item and then completes.
            emitter.onNext(location)
            emitter.onComplete()
        }
    }
}
