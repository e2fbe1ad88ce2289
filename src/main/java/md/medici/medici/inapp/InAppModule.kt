/*
 * Empty Dagger module that declares no bindings of its own.
 */
package md.medici.medici.inapp

import dagger.Module

@Module
abstract class InAppModule
