/*
 * Request to accept or refuse one contact's connection invitation.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class ReplyToInvitation(val contactId: String, val accepted: Boolean):
    UseCase<Observable<Unit>>
