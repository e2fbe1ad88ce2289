/*
 * Declares the payment endpoints: practitioner balances and default price, card tokenizing, and
 * listing, adding, updating and deleting the current patient's payment methods. Two providers
 * share one add path, and declined payments can be retried with a single bodyless POST.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.payment.Balances
import md.medici.medici.data.dto.payment.Favorite
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PeachPaymentMethod
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.payment.StripePaymentMethod
import md.medici.medici.data.dto.payment.TokenizeCardRequest
import md.medici.medici.data.dto.payment.TokenizeResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {

    /**
     * Marked deprecated, so Kotlin callers get a warning; it reads practitioner balances keyed by
     * string.
     */
    @Deprecated("Not in use anymore")
    @GET("practitioners/current/balances")
    fun getBalances(): Observable<Map<String, Balances>>

    @DELETE("patients/current/paymentMethods/{paymentId}")
    fun deletePaymentMethod(@Path("paymentId") paymentId: String): Observable<Unit>

    @GET("practitioners/current/defaultPrice")
    fun getDefaultPrice(): Observable<Price>

    @POST("pay/tokenize")
    fun tokenizeCard(@Body request: TokenizeCardRequest): Observable<TokenizeResponse>

    @GET("patients/current/paymentMethods")
    fun getPaymentMethods(): Observable<List<Payment>>

    /**
     * addStripePaymentMethod and addPeachPaymentMethod post to the same path; only the body type
     * differs between them.
     */
    @POST("patients/current/paymentMethods")
    fun addStripePaymentMethod(@Body request: StripePaymentMethod): Observable<Payment>

    @POST("patients/current/paymentMethods")
    fun addPeachPaymentMethod(@Body request: PeachPaymentMethod): Observable<Payment>

    @POST("patients/current/repeatDeclinedPayments")
    fun repeatDeclinedPayments(): Observable<Unit>

    /**
     * Updates use POST on the payment method's own path with a Favorite body and emit the updated
     * Payment.
     */
    @POST("patients/current/paymentMethods/{paymentId}")
    fun updatePaymentMethod(@Path("paymentId") paymentId: String, @Body body: Favorite): Observable<Payment>
}
