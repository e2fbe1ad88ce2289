/*
 * Holds the phone number and verification code entered during registration in BehaviorSubjects and
 * turns them into streams for display and for the two verification requests. Views push text into
 * phone and code. observeFormattedPhoneNumber formats each distinct phone with countryCode's code.
 * requestVerificationCode sends one request per distinct phone value, and validateCode checks
 * phone and code together. Both subjects start as an empty string, so subscribing before any input
 * arrives sends a request with an empty phone.
 */
package md.medici.medici.registration

import android.telephony.PhoneNumberUtils

import androidx.lifecycle.ViewModel

import com.medici.R

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.verificationCodes.CheckVerificationCode
import md.medici.medici.data.useCases.verificationCodes.CheckVerificationCodeHandler
import md.medici.medici.data.useCases.verificationCodes.RequestVerificationCode
import md.medici.medici.data.useCases.verificationCodes.RequestVerificationCodeHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator

class RegistrationVerificationCodeViewModel @Inject constructor(
  private val requestVerificationCodeHandler: RequestVerificationCodeHandler,
  private val checkVerificationCodeHandler: CheckVerificationCodeHandler,
) : ViewModel() {
  val phone: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  val code: BehaviorSubject<String> = BehaviorSubject.createDefault("")
  /**
   * The map reads this value as each phone passes through, so a change affects only later
   * emissions.
   */
  var countryCode = CountryCode.US
  val activityIndicator = RxActivityIndicator()
  val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.next, isValid = false)

  fun observeCode(): Observable<String> = code.distinctUntilChanged()

  fun observeFormattedPhoneNumber(): Observable<String> {
    return observePhoneNumber().map {
      PhoneNumberUtils.formatNumber(it, countryCode.code)
    }
  }

  fun observePhoneNumber(): Observable<String> {
    return phone.distinctUntilChanged()
  }

  fun requestVerificationCode(): Observable<Unit> {
    return observePhoneNumber()
      .flatMap { phone ->
        requestVerificationCodeHandler.execute(useCase = RequestVerificationCode(phone))
      }
  }

  fun validateCode(): Observable<Boolean> {
    // take(1) fixes the code to its first value while the phone stays live, so each later distinct
    // phone triggers another check with that same code.
    return Observables.combineLatest(observePhoneNumber(), observeCode().take(1))
      .flatMap { input ->
        val phone = input.first
        val code = input.second
        checkVerificationCodeHandler.execute(useCase = CheckVerificationCode(phoneNumber = phone, verificationCode = code))
      }.map {
        // Only the verified flag of the check result reaches subscribers.
        it.verified
      }
  }
}
