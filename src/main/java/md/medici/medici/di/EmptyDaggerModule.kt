/*
 * A Dagger module with no provider methods, contributing no bindings.
 */
package md.medici.medici.di

import dagger.Module

@Module
class EmptyDaggerModule
