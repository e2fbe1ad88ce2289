/*
 * Holds an optional summary, defaulting to null, serializable by kotlinx.serialization and
 * java.io.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Biography(val summary: String? = null) : java.io.Serializable
