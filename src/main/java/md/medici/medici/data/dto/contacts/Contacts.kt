/*
 * Wraps a list of Contact values in a serializable object with a single contacts field.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.Serializable

@Serializable
data class Contacts(
    val contacts: List<Contact>
)
