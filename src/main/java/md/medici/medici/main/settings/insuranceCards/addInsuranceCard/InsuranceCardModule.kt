/*
 * Declares an empty Dagger module for the insurance card screen.
 */
package md.medici.medici.main.settings.insuranceCards.addInsuranceCard

import dagger.Module

@Module
abstract class InsuranceCardModule
