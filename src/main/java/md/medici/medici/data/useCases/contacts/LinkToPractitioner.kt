/*
 * Use case carrying an NpiSearchPractitioner to request a link with.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.useCases.UseCase

class LinkToPractitioner(val practitioner: NpiSearchPractitioner) : UseCase<Observable<Unit>>
