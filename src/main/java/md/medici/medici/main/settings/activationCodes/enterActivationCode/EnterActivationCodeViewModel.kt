/*
 * Backs the enter-activation-code screen. The view writes the typed code into activationCode,
 * checkActivationCode looks it up for the current patient's country, and useActivationCode redeems
 * it. Both calls share activityIndicator.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.useCases.activationCodes.GetActivationCode
import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler
import md.medici.medici.data.useCases.activationCodes.UseActivationCode
import md.medici.medici.data.useCases.activationCodes.UseActivationCodeHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class EnterActivationCodeViewModel @Inject constructor(
    private val currentPatientHandler: CurrentPatientHandler,
    private val getActivationCodeHandler: GetActivationCodeHandler,
    private val useActivationCodeHandler: UseActivationCodeHandler
) : ViewModel()
{
    /**
     * This starts as an empty string, so value is never null, and the !! reads below rely on that.
     */
    val activationCode = BehaviorSubject.createDefault("")
    val benefitPackageName = BehaviorSubject.createDefault("")
    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)

    fun checkActivationCode(): Observable<ActivationCode>
    {
        // Pairs the typed code with the patient's country code. An empty code is filtered out, so
        // the observable emits nothing and no lookup is made.
        val observable = this.currentPatientHandler
            .execute(CurrentPatient())
            .map { activationCode.value!! to it.countryCode }
            .filter { it.first.isNotEmpty() }
            .flatMap { this.getActivationCodeHandler.execute(GetActivationCode(it.first, it.second)) }
        return observable.trackObservable(activityIndicator)
    }

    fun useActivationCode(): Observable<Unit>
    {
        // The code is read at call time. The 2000 ms delay holds back a result, not an error,
        // delivers it on the computation scheduler, and keeps the indicator on while it waits.
        val observable = this.useActivationCodeHandler.execute(UseActivationCode(activationCode.value!!))
            .delay(2000, TimeUnit.MILLISECONDS)
        return observable.trackObservable(activityIndicator)
    }
}
