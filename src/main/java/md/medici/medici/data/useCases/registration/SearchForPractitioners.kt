/*
 * Practitioner search query whose filters are all optional and default to null, with paging that
 * defaults to offset 0 and size 20.
 */
package md.medici.medici.data.useCases.registration

import io.reactivex.Observable
import md.medici.medici.data.dto.PractitionersSearchResponse
import md.medici.medici.data.dto.ProviderType
import md.medici.medici.data.useCases.UseCase

/**
 * Only offset and size are non-null, so a bare SearchForPractitioners() still carries paging
 * values while every filter stays null.
 */
class SearchForPractitioners(val firstName: String? = null,
                             val lastName: String? = null,
                             val query: String? = null,
                             val registrationId: String? = null,
                             val forRegistration: Boolean? = null,
                             val lat: String? = null,
                             val lng: String? = null,
                             val type: ProviderType? = null,
                             val offset: Int = 0,
                             val size: Int = 20) : UseCase<Observable<PractitionersSearchResponse>>
