// Stand-in for com.stripe.android.ApiResultCallback (stripe-android, left off the class path here):
// the outcome of a Stripe call.
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
