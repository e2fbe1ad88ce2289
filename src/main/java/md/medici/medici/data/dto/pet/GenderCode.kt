/*
 * Pet gender codes; in serialized form each constant is written and read as its SerialName string,
 * not its Kotlin name.
 */
package md.medici.medici.data.dto.pet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GenderCode {
    @SerialName("female")
    FEMALE,

    @SerialName("spayed_female")
    SPAYED_FEMALE,

    @SerialName("male")
    MALE,

    @SerialName("neutered_male")
    NEUTERED_MALE,

    @SerialName("unknown")
    UNKNOWN
}
