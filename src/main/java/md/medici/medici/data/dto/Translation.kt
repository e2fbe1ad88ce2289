/*
 * Text paired with its language, serializable by both kotlinx and Java.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Translation(
    val language: Language,
    val text: String
) : java.io.Serializable
