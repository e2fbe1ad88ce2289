/*
 * Serializable request body for changing a pet's details, where every field is optional and
 * defaults to null.
 */
package md.medici.medici.data.dto.pet

import java.time.LocalDate
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.LocalDateSerializer

@Serializable
data class UpdatePetRequest(
    val name: String? = null,
    val genderCode: GenderCode? = null,
    @Serializable(with = LocalDateSerializer::class)
    val dateOfBirth: LocalDate? = null,
    val typeCode: PetType? = null,
    val species: String? = null,
    val breed: String? = null
)
