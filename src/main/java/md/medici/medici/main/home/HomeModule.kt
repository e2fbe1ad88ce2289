/*
 * Declares the home screen's Dagger module, which adds no bindings.
 */
package md.medici.medici.main.home

import dagger.Module

@Module
abstract class HomeModule {

}
