/*
 * Requests a practitioners carousel, optionally filtered by state code and limited in size, both
 * null by default.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import md.medici.medici.data.dto.PractitionersCarousel
import md.medici.medici.data.dto.StateCode
import md.medici.medici.data.useCases.UseCase

class GetPractitionersCarousel(val stateCode: StateCode? = null, val size: Int? = null)
    : UseCase<Observable<PractitionersCarousel>>
