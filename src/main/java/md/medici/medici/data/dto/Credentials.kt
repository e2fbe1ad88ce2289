/*
 * Holds seven optional string fields for kotlinx serialization, so callers set only those they
 * need.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

/**
 * Fields left at their null default are omitted when encoding unless the Json format enables
 * encodeDefaults.
 */
@Serializable
data class Credentials(
    val email: String? = null,
    val password: String? = null,
    val facebookToken: String? = null,
    val googleIdToken: String? = null,
    val googleId: String? = null,
    val uid: String? = null,
    val token: String? = null,
)
