/*
 * Serializable container that decodes the environment list as one object.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Environments(
    val environments: List<Environment>
)
