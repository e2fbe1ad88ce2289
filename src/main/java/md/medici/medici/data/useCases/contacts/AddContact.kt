/*
 * Use case carrying the id of a user to request a contact link with.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class AddContact(val userId: String) : UseCase<Observable<Unit>>
