/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package md.medici.medici.main.pharmacy

import dagger.Module

@Module
abstract class PharmacyModule {

}
