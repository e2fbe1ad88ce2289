/*
 * Serializable wrapper holding one host string for an environment endpoint.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EnvironmentHost(
    val host: String
)
