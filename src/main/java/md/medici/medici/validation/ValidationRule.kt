/*
 * Contract for a check on one value that carries its own failure message.
 */
package md.medici.medici.validation

interface ValidationRule<in T> : MessageHolder {
    override val message: String

    fun validate(value: T): Boolean
}
