/*
 * An abstract Dagger module that declares no bindings of its own.
 */
package md.medici.medici.di

import dagger.Module

@Module
abstract class BindingsModule
