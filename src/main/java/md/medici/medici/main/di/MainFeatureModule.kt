package md.medici.medici.main.di

import dagger.Module

/**
 * Dagger module of the main screens' features, listed in AppComponent2 beside MainModule. It has
 * no bindings: the main screens' classes are built through their @Inject constructors.
 */
@Module
abstract class MainFeatureModule
