/*
 * Declares an abstract Dagger module with no bindings or providers of its own.
 */
package md.medici.medici.main.settings.insuranceCards

import dagger.Module

@Module
abstract class InsuranceCardsModule
