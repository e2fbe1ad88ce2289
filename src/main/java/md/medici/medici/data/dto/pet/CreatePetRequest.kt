/*
 * Request body for creating a pet, encoded with kotlinx.serialization; breed may be omitted
 * (null), and the birth date uses LocalDateSerializer.
 */
package md.medici.medici.data.dto.pet

import java.time.LocalDate
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.LocalDateSerializer

@Serializable
data class CreatePetRequest(
    val name: String,
    val genderCode: GenderCode,
    @Serializable(LocalDateSerializer::class)
    val dateOfBirth: LocalDate,
    val typeCode: PetType,
    val breed: String? = null
)
