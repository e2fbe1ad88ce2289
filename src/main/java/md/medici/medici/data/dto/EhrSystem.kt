/*
 * Holds an EHR system entry that both kotlinx and Java serialization can handle; nullable fields
 * default to null when absent.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EhrSystem(
    val uuid: String,
    val name: String,
    val country: CountryCode? = null,
    val connectionUrl: String? = null,
    val supported: Boolean,
    val logoUrl: String? = null,
): java.io.Serializable
