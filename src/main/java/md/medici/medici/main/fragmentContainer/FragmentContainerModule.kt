/*
 * Declares an empty Dagger module for this package, contributing no bindings.
 */
package md.medici.medici.main.fragmentContainer

import dagger.Module

@Module
abstract class FragmentContainerModule
