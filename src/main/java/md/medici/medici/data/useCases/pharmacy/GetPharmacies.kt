/*
 * Request naming a ZIP code and optional search text for a pharmacy search.
 */
package md.medici.medici.data.useCases.pharmacy

import io.reactivex.Observable

import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.data.useCases.UseCase

class GetPharmacies(
        val zipCode: String,
        val searchText: String?) : UseCase<Observable<List<Pharmacy>>>
