/*
 * Lists the pet kinds, each serialized as a lowercase name, and maps each kind to a string
 * resource for display.
 */
package md.medici.medici.data.dto.pet

import com.medici.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PetType{
    @SerialName("other")
    OTHER,
    @SerialName("dog")
    DOG,
    @SerialName("cat")
    CAT,
    @SerialName("horse")
    HORSE,
    @SerialName("cow")
    COW,
    @SerialName("bird")
    BIRD,
    @SerialName("pig")
    PIG,
}

/**
 * The when lists every constant without else, so a new PetType fails to compile until it gets a
 * resource.
 */
val PetType.textRes: Int
    get() = when (this) {
        PetType.OTHER -> R.string.other
        PetType.DOG -> R.string.dog
        PetType.CAT -> R.string.cat
        PetType.HORSE -> R.string.horse
        PetType.COW -> R.string.cow
        PetType.BIRD -> R.string.bird
        PetType.PIG -> R.string.pig
    }
