/*
 * Declares an abstract Dagger module that provides no bindings.
 */
package md.medici.medici.main.settings.payment

import dagger.Module

@Module
abstract class PaymentModule
