/*
 * Serializable poll choice that pairs a key string with a text string.
 */
package md.medici.medici.data.dto.polls

import kotlinx.serialization.Serializable

@Serializable
data class PollOption(val key: String, val text: String)
