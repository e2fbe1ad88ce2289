/*
 * Declares a Dagger module with no bindings or providers.
 */
package md.medici.medici.main.address.manualAddress

import dagger.Module

@Module
abstract class AddressModule
