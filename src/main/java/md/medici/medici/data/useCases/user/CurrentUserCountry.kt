package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the current patient's country.
 */
class CurrentUserCountry : UseCase<Observable<CountryCode>>
