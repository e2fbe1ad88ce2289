/*
 * Request to invite a list of address-book contacts, each by email or phone, under one role.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.useCases.UseCase
import md.medici.medici.main.contacts.invite.book.InviteType

class SendInvites(
    val contacts: List<InviteType>,
    val role: ContactRole
) : UseCase<Observable<Unit>>
