/*
 * Dagger module with no bindings, reserved for the registration feature's dependencies.
 */
package md.medici.medici.registration.di

import dagger.Module

@Module
abstract class RegistrationModule
