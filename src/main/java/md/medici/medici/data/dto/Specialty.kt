/*
 * Pairs a specialty's uid and name, serializable through both kotlinx.serialization and Java
 * serialization.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Specialty(
    val uid: String,
    val name: String,
) : java.io.Serializable
