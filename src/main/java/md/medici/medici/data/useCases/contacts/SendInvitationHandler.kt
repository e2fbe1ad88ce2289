/*
 * Sends a single invitation through ContactService for the request's role. Input that matches the
 * contact email pattern is sent unchanged; anything else is treated as a phone number and is
 * formatted with the country code first.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.Invitation
import md.medici.medici.data.repository.ContactService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.formatPhone
import md.medici.medici.validation.patterns.RegexPatterns.ContactValidationPatterns

class SendInvitationHandler @Inject constructor(
    private val contactsRepository: ContactService
) : UseCaseHandler<Observable<Unit>, SendInvitation> {

    private fun buildPhone(useCase: SendInvitation): String {
        return useCase.countryCode.formatPhone(useCase.phoneNumberOrEmail)
    }

    override fun execute(useCase: SendInvitation): Observable<Unit> {
        val pattern = ContactValidationPatterns.emailPattern()
        // The email check decides the shape of the Invitation: a match is passed as the third
        // positional argument, otherwise the formatted number is passed by name as phone.
        val invitation = if (pattern.matcher(useCase.phoneNumberOrEmail).matches())
            Invitation(useCase.fistName, useCase.lastName, useCase.phoneNumberOrEmail)
        else
            Invitation(useCase.fistName, useCase.lastName, phone = buildPhone(useCase))
        return contactsRepository.sendInvitation(useCase.contactRole.rawString, invitation)
    }
}
