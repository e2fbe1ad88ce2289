/*
 * Serializable request body holding poll results as a set of strings, so any duplicate result
 * collapses into one entry.
 */
package md.medici.medici.data.dto.polls

import kotlinx.serialization.Serializable

@Serializable
data class FinishPollRequest(
    val pollResults: Set<String>
)
