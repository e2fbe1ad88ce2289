/*
 * Gates each call request behind up to two dialogs and emits Unit only for requests allowed to go
 * ahead. The payment check runs first and the language check second. A request turned down at
 * either step emits nothing, and the request's data is dropped from the output.
 */
package md.medici.medici.chat

import android.app.Activity
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.medici.resultDialog.ResultDialog

class CallModalComposer(val activity: Activity) :
  ObservableTransformer<CallModalProperties, Unit> {

  override fun apply(upstream: Observable<CallModalProperties>): ObservableSource<Unit> {
    val payment = checkPayment(upstream)
    return checkLanguage(payment)
      .map {}

  }

  /**
   * Group calls and calls where both languages match pass straight through. Any other request
   * passes only if the confirmation dialog emits.
   */
  private fun checkLanguage(source: Observable<CallModalProperties>): Observable<CallModalProperties> {
    return source.flatMap {
      if (it.group) {
        Observable.just(it)
      } else if (it.selfLanguage == it.targetLanguage) {
        Observable.just(it)
      } else {
        showLanguageConfirmation(it).map { _ -> it }
      }
    }
  }

  private fun checkPayment(source: Observable<CallModalProperties>): Observable<CallModalProperties> {
    return source.flatMap {
      // Only an explicit true opens the payment issue dialog.
      if (it.hasPaymentIssue == true) {
        ResultDialog(
          activity,
          CallTroublingPatientViewModel(activity)
        )
          .toObservable()
          .flatMap { result ->
            when (result) {
              is IssueOption.CallIssueOption -> {
                Observable.just(it)
              }
              else -> {
                // Any dialog result other than the call option drops the request.
                Observable.empty()
              }
            }
          }
      } else {
        Observable.just(it)
      }
    }
  }

  private fun showLanguageConfirmation(properties: CallModalProperties): Observable<Unit> {
    // The positive button emits once and then completes. Cancel or dismiss complete without
    // emitting, which leaves the mapped request out of the stream.
    return Observable.create {
      MaterialAlertDialogBuilder(ContextThemeWrapper(activity, R.style.AppTheme))
        .setTitle(if (properties.patient == true) R.string.call_patient else R.string.call_colleague)
        .setMessage(if (properties.patient == true) R.string.call_patient_message else R.string.call_colleague_message)
        .setNegativeButton(R.string.cancel) { d, _ ->
          it.onComplete()
        }
        .setPositiveButton(R.string.yes_call) { d, _ ->
          it.onNext(Unit)
          it.onComplete()
        }
        .setOnDismissListener { _ ->
          it.onComplete()
        }
        .create()
        .show()
    }
  }
}
