/*
 * Serializable contact with first name, last name and phone number, all required non-null strings.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SmsContact(val firstName: String, val lastName: String, val phoneNumber: String)
