/*
 * Turns a NewSmsContact request into an SmsContact body and passes it, with the practitioner UID,
 * to the SMS service, returning that service's Observable unchanged.
 */
package md.medici.medici.data.useCases.sms

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.SmsContact
import md.medici.medici.data.dto.SmsContactResponse
import md.medici.medici.data.repository.SmsService
import md.medici.medici.data.useCases.UseCaseHandler

class NewSmsContactHandler @Inject constructor(val smsRepository: SmsService): UseCaseHandler<Observable<SmsContactResponse>, NewSmsContact> {
    /**
     * Only maps fields here; when the request runs and how errors surface are decided by
     * sendSmsContacts.
     */
    override fun execute(useCase: NewSmsContact): Observable<SmsContactResponse> =
            smsRepository.sendSmsContacts(useCase.practitionerUid,
                    SmsContact(useCase.firstName, useCase.lastName, useCase.phoneNumber))
}
