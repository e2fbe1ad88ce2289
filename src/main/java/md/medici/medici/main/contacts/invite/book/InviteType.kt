/*
 * Pairs a contact with the channel used to invite it, phone or email, for the send request.
 */
package md.medici.medici.main.contacts.invite.book

import md.medici.medici.data.dto.contacts.LocalContact

sealed class InviteType(val contact: LocalContact) {
    class Phone(contact: LocalContact) : InviteType(contact)
    class Email(contact: LocalContact) : InviteType(contact)
}
