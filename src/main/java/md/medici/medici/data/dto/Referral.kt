/*
 * Holds one referral's practitioner, practice, specialty, diagnosis and symptoms as strings,
 * usable with both kotlinx and Java serialization.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
class Referral(
    val referredPractitioner: String,
    val referredPractice: String,
    val specialtyName: String,
    val diagnosis: String,
    val symptoms: String
) : java.io.Serializable
