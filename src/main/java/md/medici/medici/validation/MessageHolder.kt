/*
 * Supplies the message text a validation rule reports when it fails.
 */
package md.medici.medici.validation

interface MessageHolder {
    val message: String
}
