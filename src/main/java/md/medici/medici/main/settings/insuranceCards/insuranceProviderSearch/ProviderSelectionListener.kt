/*
 * Callback through which a tapped row reports its provider to the screen.
 */
package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch

import md.medici.medici.data.dto.InsuranceProvider

interface ProviderSelectionListener {
    fun selectProvider(provider: InsuranceProvider)
}
