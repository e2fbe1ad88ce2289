/*
 * Declares a Dagger module class with no provider or binding methods.
 */
package md.medici.medici.main.address

import dagger.Module

@Module
abstract class AddressModule()
