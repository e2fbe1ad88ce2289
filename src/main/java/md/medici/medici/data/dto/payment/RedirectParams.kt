/*
 * Redirect parameters, serializable by both kotlinx and java.io; only connector is optional,
 * defaulting to null.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class RedirectParams(
    val connector: String? = null,
    val MD: String,
    val PaReq: String,
    val TermUrl: String,
) : java.io.Serializable
