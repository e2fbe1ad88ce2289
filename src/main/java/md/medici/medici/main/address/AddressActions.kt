/*
 * Callbacks an address list invokes for manual entry or a chosen prediction.
 */
package md.medici.medici.main.address

interface AddressActions {

    fun enterAddressManually()

    fun selectPredictionResult(predictionResult: PredictionResult)
}
