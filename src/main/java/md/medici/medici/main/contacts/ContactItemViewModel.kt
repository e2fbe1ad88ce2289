/*
 * Wraps a Contact with availability and display flags as a list row binder. identity follows only
 * the contact id, hashCode also follows the content, and bind hands the work to the optional
 * delegate.
 */
package md.medici.medici.main.contacts

import androidx.viewbinding.ViewBinding
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

open class ContactItemViewModel<T : ViewBinding>(
        val contact: Contact,
        val isAvailable: Boolean?,
        val displaySpeciality: Boolean = true,
        val delegate: ViewBinderDelegate<T, ContactItemViewModel<T>>?,
        val onClick: () -> Unit) : ViewBinder<T> {

    val identity by lazy { contact.id.hashCode() }
    /**
     * Mixes contact, availability and the speciality flag with multiplier 31. A null isAvailable
     * hashes to 0, and the value is computed once on first access.
     */
    open val hashCode by lazy {
        (contact.hashCode() * 31 + isAvailable.hashCode()) * 31 +
                displaySpeciality.hashCode()
    }

    override fun bind(binding: T) {
        delegate?.bind(binding, this)
    }
}
