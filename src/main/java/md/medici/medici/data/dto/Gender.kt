/*
 * Three gender values, encoded and decoded through the custom GenderSerializer.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.GenderSerializer

@Serializable(with = GenderSerializer::class)
enum class Gender {
    MALE,
    FEMALE,
    OTHER
}
