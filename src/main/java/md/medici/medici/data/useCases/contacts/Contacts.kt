/*
 * Use case with no parameters that makes ContactsHandler refresh the contacts.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class Contacts : UseCase<Observable<Unit>>
