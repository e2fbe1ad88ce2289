/*
 * Serializable payload with a single flag telling whether the window is open.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DosespotWindowStatus(
    val open: Boolean
)
