package md.medici.medici.validation2

/**
 * The kind of field a validation result belongs to; server field keys map to it through
 * toValidationType.
 */
enum class ValidationType {
    DEFAULT,
    EMAIL,
    PHONE,
    NPI,
    PASSWORD,
    FIRST_NAME,
    LAST_NAME,
    DOB,
    UNKNOWN
}
