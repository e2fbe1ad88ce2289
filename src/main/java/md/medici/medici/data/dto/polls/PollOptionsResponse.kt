/*
 * Serializable wrapper for an ordered list of PollOption entries.
 */
package md.medici.medici.data.dto.polls

import kotlinx.serialization.Serializable

@Serializable
data class PollOptionsResponse(val pollOptions: List<PollOption>)
