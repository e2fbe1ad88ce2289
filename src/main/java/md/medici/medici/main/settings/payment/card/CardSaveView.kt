/*
 * View contract for saving a card while exposing an activity indicator.
 */
package md.medici.medici.main.settings.payment.card

import com.stripe.android.model.Card

import md.medici.medici.utils.ActivityIndicatorProvider

interface CardSaveView : ActivityIndicatorProvider {

    fun saveCard(card: Card, favorite: Boolean)
}
