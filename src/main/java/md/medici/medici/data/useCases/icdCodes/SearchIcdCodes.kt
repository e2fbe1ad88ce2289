/*
 * Holds the search phrase for an ICD code lookup that yields a list.
 */
package md.medici.medici.data.useCases.icdCodes

import io.reactivex.Observable
import md.medici.medici.data.dto.IcdCode
import md.medici.medici.data.useCases.UseCase

class SearchIcdCodes(val phrase: String): UseCase<Observable<List<IcdCode>>>
