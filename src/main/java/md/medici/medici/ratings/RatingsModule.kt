/*
 * Dagger module for the ratings package that declares no bindings.
 */
package md.medici.medici.ratings

import dagger.Module

@Module
abstract class RatingsModule
