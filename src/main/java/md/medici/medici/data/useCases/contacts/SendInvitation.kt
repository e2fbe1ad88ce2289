/*
 * Request to invite one person under a given role, holding the names and the country code used to
 * format a phone entry.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.useCases.UseCase

class SendInvitation(
    val contactRole: ContactRole, val countryCode: CountryCode,
    val phoneNumberOrEmail: String, val fistName: String, val lastName: String
) : UseCase<Observable<Unit>>
