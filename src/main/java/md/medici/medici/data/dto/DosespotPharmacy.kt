/*
 * Serializable pharmacy record that fills the Locatable contract from its own store name and zip
 * code and can be turned into a Pharmacy.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Latitude and longitude are Transient, so serialization neither reads nor writes them and they
 * stay null unless set in code.
 */
@Serializable
data class DosespotPharmacy (
    val storeName: String? = null,
    override val city: String? = null,
    override val state: String? = null,
    val zipCode: String? = null,
    var address1: String? = null,
    val dosespotPharmacyId: String? = null,
    val primaryPhone: String? = null,
    val primaryPhoneType: String? = null,
    val primaryFax: String? = null,
    val address2: String? = null,
    @Transient
    override val latitude: Double? = null,
    @Transient
    override val longitude: Double? = null,
) : Locatable {
    override val name: String? = storeName
    override val postalCode: String? = zipCode

    fun toPharmacy(): Pharmacy {
        // Phone, fax, second address line and coordinates are not passed on.
        return Pharmacy(
            name = storeName,
            city = city,
            state = state,
            postalCode = zipCode,
            address1 = address1,
            id = dosespotPharmacyId,
        )
    }
}
