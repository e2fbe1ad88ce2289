/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

@dagger.Module
abstract class EnterActivationCodeModule
