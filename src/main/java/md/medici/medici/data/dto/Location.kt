/*
 * Address record implementing Locatable and handled by kotlinx.serialization; every field is
 * nullable with a null default, so partial input still decodes.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Location(
    override val name: String? = null,
    override val city: String? = null,
    override val state: String? = null,
    override val postalCode: String? = null,
    @Transient override val latitude: Double? = null,
    @Transient override val longitude: Double? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val streetNumber: String? = null,
    val street: String? = null,
    val district: String? = null,
    val googleAddress: String? = null,
    val geopoint: String? = null,
    val additionalInfos: String? = null
) : Locatable {

    /**
     * True only when street, streetNumber, postalCode and city are all non-null; empty strings
     * still count as present.
     */
    fun isFullAddress(): Boolean {
        return street != null && streetNumber != null && postalCode != null && city != null
    }
}
