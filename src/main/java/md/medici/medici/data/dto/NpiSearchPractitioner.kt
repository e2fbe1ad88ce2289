/*
 * Holds one practitioner record from an NPI search as a serializable value. Helpers read a
 * case-insensitive "medici:" prefix in srcId to tell whether the record is a Medici user and to
 * get that user id.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.providerNetwork.SharedNetworks
import md.medici.medici.utils.serializers.GenderSerializer

@Serializable
data class NpiSearchPractitioner(
    val firstName: String,
    val lastName: String,
    val npi: String? = null,
    val prettyName: String? = null,
    val specialtyName: String? = null,
    @Serializable(with = GenderSerializer::class)
    val gender: Gender? = null,
    val location: Location? = null,
    val specialtyTaxonomyCode: String? = null,
    val srcId: String? = null,
    val specialtyId: String? = null,
    val name: String? = null,
    val practitionerId: String? = null,
    val sharedNetworks: SharedNetworks? = null
) : java.io.Serializable {
    fun getFullName(): String {
        return "$firstName $lastName"
    }

    fun getMediciUserId(): String? {
        // The prefix is found case-insensitively anywhere in srcId, and a null srcId gives -1. For
        // example, "x:MEDICI:42" gives index 2, and the substring from 9 returns "42".
        val index = srcId?.indexOf(MEDICI_PREFIX, 0, true) ?: -1
        return if (index > -1) srcId!!.substring(index + MEDICI_PREFIX.length) else null
    }

    /**
     * This matches only when the prefix is at the very start of srcId, also ignoring case.
     */
    fun isMediciUser() = srcId?.startsWith(MEDICI_PREFIX, true) == true

    // Hash over the identifying fields only
    fun getHashCode(): Int {
        // Each null field adds 0, so a record with all four fields null hashes to 0.
        var result = npi?.hashCode() ?: 0
        result = 31 * result + (practitionerId?.hashCode() ?: 0)
        result = 31 * result + (prettyName?.hashCode() ?: 0)
        result = 31 * result + (srcId?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val MEDICI_PREFIX = "medici:"
    }
}
