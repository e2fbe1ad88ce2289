/*
 * Holds a serializable practice record in which only uid, name and location are required.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be left out of input being decoded.
 */
@Serializable
data class Practice(
    val id: Int? = null,
    val uid: String,
    val name: String,
    val enforcePayment: Boolean? = null,
    val managerUid: String? = null,
    val location: Location
)
