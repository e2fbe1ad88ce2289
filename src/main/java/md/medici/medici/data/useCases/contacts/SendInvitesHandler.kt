/*
 * Invites many contacts with one request each, reusing SendInvitationHandler. It first reads the
 * user's country, then turns every contact into a SendInvitation carrying that country and the
 * shared role. The returned observable emits a single Unit once every invitation has finished, and
 * fails if any one of them fails.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.main.contacts.invite.book.InviteType

class SendInvitesHandler @Inject constructor(
    private val sendInvitationHandler: SendInvitationHandler,
    private val currentCountryHandler: CurrentUserCountryHandler
) : UseCaseHandler<Observable<Unit>, SendInvites> {

    override fun execute(useCase: SendInvites): Observable<Unit> {
        // flatMap starts the requests without waiting for earlier ones to finish, and takeLast(1)
        // keeps only the final Unit; with no contacts, the stream completes without emitting
        // anything.
        return currentCountryHandler.execute(CurrentUserCountry())
            .map { country ->
                useCase.contacts.map {
                    // The email or phone and both names must be non-null here, because a null
                    // makes !! throw inside map and the stream ends with that error.
                    when (it) {
                        is InviteType.Email -> it.contact.let { contact ->
                            SendInvitation(useCase.role,
                                country, contact.email!!,
                                contact.firstName!!,
                                contact.lastName!!
                            )
                        }
                        is InviteType.Phone -> it.contact.let { contact ->
                            SendInvitation(useCase.role,
                                country,
                                contact.phoneNumber!!,
                                contact.firstName!!,
                                contact.lastName!!
                            )
                        }
                    }
                }
            }
            .concatMapIterable { it }
            .flatMap { sendInvitationHandler.execute(it) }
            .takeLast(1)
    }
}
