/*
 * Chains rules so each one tests the previous rule's output; the first null result stops the
 * chain, and that rule's error becomes this rule's error.
 */
package md.medici.medici.validation2

import md.medici.medici.utils.Title

class AndRule<T>(
    val rules: Array<ValidationRule<T, T>>,
    override val type: ValidationType = ValidationType.DEFAULT
) : ValidationRule<T, T>() {
    private var failedRule: ValidationRule<T, T>? = null
    override val error: Title get() = failedRule?.error ?: Title.PlainText("")

    override fun test(value: T): T? {
        failedRule = null
        var result: T? = null
        run loop@{
            rules.forEach { rule ->
                result = rule.test(result ?: value)
                if (result == null) {
                    failedRule = rule
                    return@loop
                }
            }
        }
        return result
    }
}
