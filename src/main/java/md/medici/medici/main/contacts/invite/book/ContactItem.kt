/*
 * Wraps a local contact as either a single selectable row or an expandable group row, so lists can
 * hold both kinds.
 */
package md.medici.medici.main.contacts.invite.book

import md.medici.medici.data.dto.common.Expandable
import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.LocalContact

sealed class ContactItem {
    class Contact(val selectable: Selectable<LocalContact>) : ContactItem()
    class Group(val expandable: Expandable<Selectable<LocalContact>, LocalContactGroup>) : ContactItem()

    /**
     * Both kinds resolve to the same contact, so filtering and sorting need not branch.
     */
    fun getContact(): LocalContact {
        return when(this) {
            is Contact -> selectable.item
            is Group -> expandable.group.contact
        }
    }
}
