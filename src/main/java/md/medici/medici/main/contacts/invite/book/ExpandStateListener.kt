/*
 * Callback for toggling a contact group row open or closed; ContactsBookViewModel flips the
 * group's expanded flag and refreshes.
 */
package md.medici.medici.main.contacts.invite.book

import md.medici.medici.data.dto.common.Expandable
import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.LocalContact

interface ExpandStateListener {
    fun changeState(model: Expandable<Selectable<LocalContact>, LocalContactGroup>)
}
