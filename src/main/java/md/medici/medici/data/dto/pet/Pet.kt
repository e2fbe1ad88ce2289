/*
 * Holds a pet record for kotlinx serialization in which only uid is required; owner lookups match
 * a user uid against owners, and the picture URL is derived from uid and photoVersion.
 */
package md.medici.medici.data.dto.pet

import java.time.LocalDate
import kotlinx.serialization.Serializable
import md.medici.medici.utils.Urls
import md.medici.medici.utils.serializers.LocalDateSerializer

@Serializable
data class Pet(
    val uid: String,
    val owners: List<PetOwner>? = null,

    val removedFromEhr: Boolean? = null,

    val name: String? = null,
    val genderCode: GenderCode? = null,
    val genderName: String? = null,

    @Serializable(with = LocalDateSerializer::class)
    val dateOfBirth: LocalDate? = null,

    val typeCode: PetType? = null,
    val typeName: String? = null,

    val species: String? = null,
    val breed: String? = null,

    val ehrSourceKey: String? = null,
    val photoVersion: Int? = null,
) : java.io.Serializable {

    /**
     * The first matching owner wins, and a null owners list or no match gives null.
     */
    fun findOwner(userUid: String): PetOwner? {
        return owners?.firstOrNull { it.userUid == userUid }
    }

    fun getLinkStatus(userUid: String): PetStatus? {
        return findOwner(userUid)?.linkStatus
    }

    /**
     * Recomputed on each read; a null photoVersion is passed as 0.
     */
    val pictureUrl: String
        get() = Urls.getPetPictureUrl(uid, photoVersion ?: 0)
}
