/*
 * Holds one validation outcome; isValid records whether the rule produced a non-null value.
 */
package md.medici.medici.validation2

import md.medici.medici.utils.Title

data class ValidationResult<out T>(
    val type: ValidationType,
    val value: T?,
    val error: Title,
    val isValid: Boolean
)
