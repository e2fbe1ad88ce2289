/*
 * Serializable wrapper whose content field holds the list of onboarded patients.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class OnboardedPatientsResponse(val content: List<OnboardedPatient>)
