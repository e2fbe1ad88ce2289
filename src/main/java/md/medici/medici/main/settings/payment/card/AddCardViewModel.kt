/*
 * Passes the profile model and the card token and add-card handlers straight to BaseCardViewModel
 * and keeps no fields of its own. Its billing and storing entry points throw IllegalStateException
 * on every call, and reset does nothing.
 */
package md.medici.medici.main.settings.payment.card

import com.petarmarijanovic.rxactivityresult.RxActivityResult
import com.stripe.android.model.Card

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.payment.AddCardHandler
import md.medici.medici.data.useCases.payment.GenerateCardTokenHandler
import md.medici.medici.main.settings.payment.billing.BillingInfo

class AddCardViewModel @Inject constructor(
    profileModel: ProfileModel,
    generateCardTokenHandler: GenerateCardTokenHandler,
    addCardHandler: AddCardHandler
) : BaseCardViewModel(profileModel, generateCardTokenHandler, addCardHandler) {

    fun observeBillingInfo(
        billingInfo: BillingInfo,
        activityResult: RxActivityResult
    ): Observable<Unit> {
        // The exception is thrown before any Observable is built, so callers never get a stream to
        // subscribe to.
        throw IllegalStateException("Should not be used in PA")
    }

    fun storeCard(card: Card, favorite: Boolean) {
        throw IllegalStateException("Should not be used in PA")
    }

    fun reset() {
    }
}
