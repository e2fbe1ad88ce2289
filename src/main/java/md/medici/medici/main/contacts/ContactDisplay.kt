/*
 * Declares one callback that receives a single Contact to show.
 */
package md.medici.medici.main.contacts

import md.medici.medici.data.dto.contacts.Contact

interface ContactDisplay {
    fun show(contact: Contact)
}
