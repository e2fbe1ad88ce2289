/*
 * Dagger module for this screen, and it declares no bindings.
 */
package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch

import dagger.Module

@Module
abstract class InsuranceProviderSearchModule {}
