/*
 * Finds the user's state code by trying several sources in turn. Each source is a cold Observable
 * that emits one StateCode or completes empty. execute reads the profile country once and searches
 * only when that country needs state detection; otherwise it returns an empty Optional. The four
 * source methods are chained with switchIfEmpty, so a later source is subscribed only after the
 * one before it completes with no value. The LocationSource in the use case decides which sources
 * run: the stored and profile sources, the device-location and IP sources, or all four.
 */
package md.medici.medici.data.useCases.location

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.MediciApplication
import md.medici.medici.data.dto.LocationSource
import md.medici.medici.data.dto.StateCode
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.LocationService
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.converters.AddressToLocationConverter
import md.medici.medici.utils.extensions.needStateDetection
import md.medici.medici.utils.extensions.getToStateCode
import md.medici.medici.utils.extensions.map

class GetCurrentStateHandler @Inject constructor(
    private val appDataStorage: AppDataStorage,
    private val profileModel: ProfileModel,
    private val currentLocationHandler: CurrentLocationHandler,
    private val addressForLocationHandler: AddressForLocationHandler,
    private val toolsRepository: LocationService,
    private val app:MediciApplication
) : UseCaseHandler<Observable<Optional<StateCode>>, GetCurrentState> {

    private fun getStateFromIp(useCase: GetCurrentState): Observable<StateCode> =
        Observable.just(useCase.locationSource)
            .filter { getTakeFromLocation(it) }
            .flatMap {
                // The IP lookup runs only when this source is subscribed. A missing region name,
                // or one with no matching state code, ends this source empty.
                toolsRepository.getLocationByIp()
                    .flatMap { location ->
                        location.regionName?.let { it.getToStateCode() }
                            ?.let { Observable.just(it) } ?: Observable.empty()
                    }
            }

    private fun getStateFromLocation(useCase: GetCurrentState): Observable<StateCode> =
        Observable.just(useCase.locationSource)
            .filter {
                // A null permissionRequest skips device location entirely, which also keeps the !!
                // below from throwing.
                getTakeFromLocation(it) && useCase.permissionRequest != null
            }.flatMap {
                // Only the first permission answer is used. A denial filters the chain empty, so
                // the IP lookup gets its turn.
                useCase.permissionRequest!!.invoke()
            }
            .take(1)
            .filter { isPermissionEnabled -> isPermissionEnabled }
            .flatMap {
                currentLocationHandler.execute(CurrentLocation(app))
            }
            .flatMap {
                // The take(1) after the address lookup keeps only the first resolved address, so
                // repeated location updates cannot emit several states.
                addressForLocationHandler.execute(AddressForLocation(it))
            }
            .take(1)
            .map(AddressToLocationConverter())
            .flatMap { location ->
                location.state?.let { it.getToStateCode() }
                    ?.let { Observable.just(it) } ?: Observable.empty()
            }

    private fun getStateFromProfile(useCase: GetCurrentState): Observable<StateCode> =
        Observable.just(useCase.locationSource)
            .filter {
                // With CACHE_OR_PROFILE this filter and the one in getStateFromStorage pass, while
                // the location filters reject it. With GPS_OR_IP the reverse holds, and only
                // device location and IP are tried.
                getTakeFromCache(it)
            }
            .flatMap {
                // `take(1)` lets this complete after the first patient, with or without an address.
                // Without it, a stream that stays open would keep the later fallbacks from ever
                // starting.
                profileModel.observePatient().take(1)
            }
            .flatMap { patient ->
                patient.location?.state?.let { it.getToStateCode() }
                    ?.let { Observable.just(it) } ?: Observable.empty()
            }

    private fun getStateFromStorage(useCase: GetCurrentState): Observable<StateCode> =
        Observable.just(useCase.locationSource).filter {
            getTakeFromCache(it)
        }.flatMap {
            // The saved state name is read when this source is subscribed. A null name, or one
            // that does not convert, completes empty.
            appDataStorage.stateName?.let { it.getToStateCode() }
                ?.let { Observable.just(it) } ?: Observable.empty()
        }

    private fun getTakeFromCache(locationSource: LocationSource) =
        locationSource == LocationSource.CACHE_OR_PROFILE || locationSource == LocationSource.ANY

    private fun getTakeFromLocation(locationSource: LocationSource) =
        locationSource == LocationSource.GPS_OR_IP || locationSource == LocationSource.ANY

    // Tries storage, then profile, then device location, then IP lookup; empty if none yields a state.
    override fun execute(useCase: GetCurrentState): Observable<Optional<StateCode>> =
        profileModel.country.take(1).flatMap {
            // Because of take(1), only the first country value is used, and later country changes
            // do not run the search again.
            if (it.needStateDetection) {
                getStateFromStorage(useCase).switchIfEmpty(
                    getStateFromProfile(useCase)
                ).switchIfEmpty(
                    getStateFromLocation(useCase)
                )
                    .switchIfEmpty(
                        getStateFromIp(useCase)
                    )
                    .map { Optional.of(it) }
                    .switchIfEmpty(
                        Observable.just(Optional.empty())
                    )
            } else {
                // Countries that need no state detection always get an empty Optional without any
                // source being tried.
                Observable.just(Optional.empty())
            }
        }


}
