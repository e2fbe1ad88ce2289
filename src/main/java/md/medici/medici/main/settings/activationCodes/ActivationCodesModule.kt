/*
 * Empty Dagger module for the activation codes screen, declaring no bindings.
 */
package md.medici.medici.main.settings.activationCodes

import dagger.Module

@Module
abstract class ActivationCodesModule
