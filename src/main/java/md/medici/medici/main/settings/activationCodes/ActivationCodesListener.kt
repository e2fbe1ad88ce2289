/*
 * Callbacks the activation codes list invokes for code and button taps.
 */
package md.medici.medici.main.settings.activationCodes

interface ActivationCodesListener {
    fun enterCode()
    fun selectCode(code: String)
}
