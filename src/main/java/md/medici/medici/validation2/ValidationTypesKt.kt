/*
 * Maps a form field key to its ValidationType. Both npiNumber and registrationId map to NPI, and
 * any other key, including case variants, gives UNKNOWN.
 */
package md.medici.medici.validation2

fun String.toValidationType(): ValidationType {
    return when (this) {
        "lastName" -> ValidationType.LAST_NAME
        "firstName" -> ValidationType.FIRST_NAME
        "dateOfBirth" -> ValidationType.DOB
        "email" -> ValidationType.EMAIL
        "phone" -> ValidationType.PHONE
        "npiNumber" -> ValidationType.NPI
        "registrationId" -> ValidationType.NPI
        "password" -> ValidationType.PASSWORD
        else -> ValidationType.UNKNOWN
    }
}
