/*
 * Models one address-search result as either a pharmacy or a Places autocomplete prediction. Two
 * results are equal only when both are the same subtype and their wrapped values are equal.
 */
package md.medici.medici.main.address

import com.google.android.libraries.places.api.model.AutocompletePrediction
import md.medici.medici.data.dto.Pharmacy

sealed class PredictionResult {

    class PharmacyResult(
        val pharmacy: Pharmacy,
    ) : PredictionResult()

    class AutoCompleteResult(
        val autoComplete: AutocompletePrediction,
    ) : PredictionResult()

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            // A PharmacyResult never equals an AutoCompleteResult, whatever they wrap.
            this is PharmacyResult && other is PharmacyResult -> this.pharmacy == other.pharmacy
            this is AutoCompleteResult && other is AutoCompleteResult -> this.autoComplete == other.autoComplete
            else -> false
        }
    }

    /**
     * Hashes the wrapped value alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return when (this) {
            is PharmacyResult -> this.pharmacy.hashCode()
            is AutoCompleteResult -> this.autoComplete.hashCode()
        }
    }
}
