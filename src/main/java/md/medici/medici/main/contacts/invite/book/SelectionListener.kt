/*
 * Callback for toggling one selectable contact entry; ContactsBookViewModel ignores the invite
 * type passed with it.
 */
package md.medici.medici.main.contacts.invite.book

import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.LocalContact

interface SelectionListener {
    fun changedSelection(type: InviteType, contact: Selectable<LocalContact>)
}
