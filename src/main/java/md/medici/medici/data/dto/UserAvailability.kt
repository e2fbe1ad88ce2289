/*
 * Availability of one user by uid; available defaults to null when omitted.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserAvailability(val userUid: String,
                            val available: Boolean? = null)
