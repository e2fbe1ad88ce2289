package md.medici.medici.data.useCases.payment

import android.content.Intent
import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for an intent that lets the user fix outstanding Stripe requirements.
 */
class FixStripeRequirements : UseCase<Observable<Intent>>
