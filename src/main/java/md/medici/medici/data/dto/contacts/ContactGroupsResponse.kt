/*
 * Serializable wrapper whose single field holds a list of contact groups.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.Serializable

@Serializable
data class ContactGroupsResponse(
    val contactGroups: List<ContactGroup>
)
