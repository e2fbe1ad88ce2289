/*
 * Pairs a value with its error. It is valid exactly when error is null.
 */
package md.medici.medici.validation

import md.medici.medici.utils.AppException

class ValidationResult<out T>(val value: T, val error: AppException.ValidationError? = null) {
    val isValid = error == null
}
