/*
 * Holds contact types and prints them as a comma-separated list of serial names.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ContactTypes(
    vararg val contactTypes: ContactType
) {
    override fun toString(): String {
        // Encoding yields a quoted JSON string, so the quotes are stripped; USER and EMAIL give
        // user,email, and no types give an empty string.
        return contactTypes.joinToString(",") { Json.encodeToString<ContactType>(it).removeSurrounding("\"") }
    }
}
