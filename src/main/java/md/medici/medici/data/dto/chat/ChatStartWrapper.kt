/*
 * Serializable wrapper whose only field is a list of participant strings.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatStartWrapper(val participants: List<String>)
