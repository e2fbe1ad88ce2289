/*
 * Accept and reject callbacks for a pending contact; each takes an onDone to call afterwards.
 */
package md.medici.medici.main.contacts.pending

import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.contacts.ContactDisplay

interface PendingContactActionListener : ContactDisplay {

    fun accept(contact: Contact, onDone: () -> Unit)

    fun reject(contact: Contact, onDone: () -> Unit)
}
