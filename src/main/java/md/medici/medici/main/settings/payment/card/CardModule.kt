/*
 * Declares an empty Dagger module with no bindings.
 */
package md.medici.medici.main.settings.payment.card

import dagger.Module

@Module
abstract class CardModule
