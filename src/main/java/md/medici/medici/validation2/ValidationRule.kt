/*
 * Base for rules: test returns a converted value or null, and validate wraps that in a
 * ValidationResult.
 */
package md.medici.medici.validation2

import md.medici.medici.utils.Title

abstract class ValidationRule<in T, out R> {
    protected abstract val type: ValidationType
    internal abstract val error: Title

    internal abstract fun test(value: T): R?

    fun validate(value: T): ValidationResult<R> {
        // Error is read only after test runs, so rules that set state inside test report the error
        // for this same value.
        val result = test(value)
        return ValidationResult(
            type,
            result,
            error,
            result != null
        )
    }
}
