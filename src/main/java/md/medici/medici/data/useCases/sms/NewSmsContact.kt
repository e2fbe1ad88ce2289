/*
 * Carries a new SMS contact's first name, last name and phone number, plus the practitioner UID it
 * belongs to, as input for its handler.
 */
package md.medici.medici.data.useCases.sms

import io.reactivex.Observable
import md.medici.medici.data.dto.SmsContactResponse
import md.medici.medici.data.useCases.UseCase

data class NewSmsContact(val firstName: String,
                         val lastName: String,
                         val phoneNumber: String,
                         val practitionerUid: String): UseCase<Observable<SmsContactResponse>>
