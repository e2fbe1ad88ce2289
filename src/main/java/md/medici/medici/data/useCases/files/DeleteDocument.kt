/*
 * Request object asking for one document, identified by id, to be deleted.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class DeleteDocument constructor(val id: String) : UseCase<Observable<Unit>>
