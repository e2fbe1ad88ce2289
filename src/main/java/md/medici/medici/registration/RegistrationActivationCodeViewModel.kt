/*
 * Holds the activation code entered during registration and turns it into three display texts.
 * fetchActivationCode looks a code up through the handler, or reuses the stored code when the code
 * string matches, and publishes each fetched result to activationCode while activityIndicator
 * tracks the request. The texts follow activationCode only while the Disposable from
 * initializeActivationCode is kept undisposed: an empty Optional blanks all three, and a present
 * code fills them. clearActivationCode resets to empty, which in turn clears the texts.
 */
package md.medici.medici.registration

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.activationCodes.GetActivationCode
import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.converters.ActivationCodeToBenefitNameConverter
import md.medici.medici.utils.errorHandling.CustomErrorMessageHandler
import md.medici.medici.utils.extensions.getCreditAmount
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class RegistrationActivationCodeViewModel @Inject constructor(
    private val context: Context,
    private val getActivationCodeHandler: GetActivationCodeHandler
) : ViewModel() {

    /**
     * Starts empty; the only input from which the three text subjects below are derived.
     */
    val activationCode = BehaviorSubject.createDefault<Optional<ActivationCode>>(Optional.empty())

    val benefitName = BehaviorSubject.createDefault("")

    val creditBenefit = BehaviorSubject.createDefault("")

    val practitionersBenefit = BehaviorSubject.createDefault("")

    val activityIndicator = RxActivityIndicator()

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.finish, false)

    fun fetchActivationCode(
        code: String,
        countryCode: CountryCode,
        initial: Boolean = false
    ): Observable<ActivationCode> {

        (activationCode.value)?.orNull()?.let { currentActivationCode ->
            if (code == currentActivationCode.code) {
                // A match on the code string alone returns at once, skipping the lookup, the delay
                // and activity tracking, even if countryCode differs.
                return Observable.just(currentActivationCode)
            }
        }

        // Errors from the lookup go through CustomErrorMessageHandler built with the invalid-code
        // text; on error the subject keeps its previous value.
        return getActivationCodeHandler.execute(GetActivationCode(code, countryCode))
            .compose(CustomErrorMessageHandler(context.getString(R.string.invalid_activation_code)))
            .doOnNext { activationCode.onNext(Optional.of(it)) }
            .let {
                // Non-initial lookups are delayed before the result is emitted
                if (!initial) {
                    // The subject is updated before this delay, so dependent texts change about
                    // 2000 ms before the caller gets the result, which (or its error) comes back on
                    // the main thread, where the fragment shows it.
                    it.delay(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                } else it
            }
            .trackObservable(activityIndicator)
    }

    fun clearActivationCode() {
        activationCode.onNext(Optional.empty())
    }

    fun initializeActivationCode(): Disposable {

        // Every subscription is added to this composite, so disposing the returned value stops all
        // text updates together.
        return CompositeDisposable().apply {
            activationCode
                .filter { !it.isPresent }
                .map { "" }
                .subscribe { benefit ->
                    benefitName.onNext(benefit)
                    // The same empty string is used for every text, so a cleared code blanks each
                    // one.
                    creditBenefit.onNext(benefit)
                    practitionersBenefit.onNext(benefit)
                }.addTo(this)

            // share lets the three branches below use one upstream subscription to the subject.
            val validatedActivationCode = activationCode
                .filter { it.isPresent }
                .map { it.get() }
                .share()

            // A code without benefitPackageName leaves benefitName at its previous text rather
            // than blanking it.
            validatedActivationCode
                .filter { it.benefitPackageName != null }
                .map { ActivationCodeToBenefitNameConverter(context).convert(it) }
                .subscribe { benefitName.onNext(it) }
                .addTo(this)

            validatedActivationCode
                .filter { it.totalOfPractitioners != null }
                .map { it.totalOfPractitioners }
                .map { count ->
                    if (count!! > 0) {
                        // For example, a count of 3 picks the plural form for 3 and formats it
                        // with 3; zero or a negative count gives an empty text.
                        context.resources.getQuantityString(
                            R.plurals.benefit_providers_count,
                            count,
                            count
                        )
                    } else ""
                }
                .subscribe { practitionersBenefit.onNext(it) }
                .addTo(this)

            validatedActivationCode.map {
                // A missing creditAmount is passed as 0, and a missing currency passes a null
                // symbol.
                context.getCreditAmount(
                    it.creditCurrency?.symbol,
                    it.creditAmount ?: 0
                )
            }.subscribe { creditBenefit.onNext(it) }.addTo(this)
        }
    }
}
