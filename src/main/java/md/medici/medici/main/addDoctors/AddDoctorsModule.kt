/*
 * Empty Dagger module for this package; it declares no bindings.
 */
package md.medici.medici.main.addDoctors

import dagger.Module

@Module
internal abstract class AddDoctorsModule
