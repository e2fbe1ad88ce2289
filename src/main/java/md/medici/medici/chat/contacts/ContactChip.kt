/*
 * Wraps a Contact as a chip for the materialchips library: the chip id is the contact id, the
 * label is the contact's full name, and it has no avatar and empty info text.
 */
package md.medici.medici.chat.contacts

import android.graphics.drawable.Drawable
import android.net.Uri
import com.pchmn.materialchips.model.ChipInterface
import md.medici.medici.data.dto.contacts.Contact

class ContactChip(val contact: Contact) : ChipInterface {
    override fun getId(): Any? = contact.id

    override fun getLabel(): String = contact.fullName

    override fun getAvatarDrawable(): Drawable? = null

    override fun getAvatarUri(): Uri? = null

    override fun getInfo(): String = ""

    /**
     * Equality and hashCode both delegate to the wrapped contact, so two chips that wrap equal
     * contacts count as the same chip in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other || (other is ContactChip && contact == other.contact))
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }

    override fun toString(): String {
        return "ContactChip(contact=$contact)"
    }
}
