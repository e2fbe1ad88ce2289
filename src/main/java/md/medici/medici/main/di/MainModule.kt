/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package md.medici.medici.main.di

import dagger.Module

@Module
abstract class MainModule
