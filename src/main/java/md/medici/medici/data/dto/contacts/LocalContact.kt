/*
 * Mutable serializable contact; validity, display name and main contact value are all derived from
 * its nullable name, email and phone fields.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.Serializable
import md.medici.medici.validation.rules.EmailRule

@Serializable
data class LocalContact(
    val id: String,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
) {

    fun isValid(): Boolean {
        if (firstName == null || lastName == null) return false
        // An email counts only if EmailRule accepts it; an invalid email still passes when a phone
        // number is set.
        if (email != null && EmailRule("").validate(email!!)) return true
        if (phoneNumber != null) return true
        return false
    }

    fun getFullName(): String {
        return listOf(firstName ?: "", lastName ?: "").joinToString(" ")
    }

    fun getContact(): String {
        // Phone takes priority over email; returns an empty string when neither is set.
        return phoneNumber ?: email ?: ""
    }

    fun getMultipleContactType(): Boolean {
        return email != null && phoneNumber != null && EmailRule("").validate(email!!)
    }
}
