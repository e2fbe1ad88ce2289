package md.medici.medici.data.useCases.customRates

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks whether the custom-rate feature intro was already shown to the user.
 */
class CheckCustomRateFeatureShown : UseCase<Observable<Boolean>>
