package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A pharmacy kept in the patient's profile. Latitude and longitude are transient, so kotlinx
 * decoding always leaves them null.
 */
@Serializable
data class Pharmacy(
    override val name: String? = null,
    override val city: String? = null,
    override val state: String? = null,
    override val postalCode: String? = null,
    val address1: String? = null,
    val id: String? = null,
    @Transient override val latitude: Double? = null,
    @Transient override val longitude: Double? = null,
) : Locatable
