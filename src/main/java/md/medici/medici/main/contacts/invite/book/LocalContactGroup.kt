/*
 * Splits one contact into two independently selectable entries, phone then email, both wrapping
 * the same contact and starting unselected.
 */
package md.medici.medici.main.contacts.invite.book

import md.medici.medici.data.dto.common.Group
import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.LocalContact

class LocalContactGroup(val contact: LocalContact) : Group<Selectable<LocalContact>> {
    val phone = Selectable(false, contact)
    val email = Selectable(false, contact)

    override val items: Array<Selectable<LocalContact>> = arrayOf(phone, email)
}
