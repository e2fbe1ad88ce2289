// Stand-in for com.stripe.android.exception.StripeException (stripe-android): a failed Stripe call.
package com.stripe.android.exception

open class StripeException(message: String?) : Exception(message)
