/*
 * Shows three password requirement hints and reports whether the typed password meets them. A
 * PasswordRequirementsWatcher on the password field pushes each check into its own
 * BehaviorSubject. Each subject drives one hint item through HintCheckComposer, and the overall
 * result comes from passwordValid. The watcher and the hint subscriptions exist only while the
 * returned Observable is subscribed.
 */
package md.medici.medici.utils

import com.google.android.material.textfield.TextInputEditText
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.binding.HintsBinding
import md.medici.medici.utils.rx.HintCheckComposer

class PasswordHintsHelper(private val binding: HintsBinding) {
    /**
     * The subjects start at false, so the hints begin unchecked and new subscribers get false
     * before any typing. They also outlive each subscription, so a later subscriber sees the last
     * state.
     */
    private val lengthChecked = BehaviorSubject.createDefault(false)
    private val numbersPatternChecked = BehaviorSubject.createDefault(false)
    private val uppercasePatternChecked = BehaviorSubject.createDefault(false)
    private val passwordValid = BehaviorSubject.createDefault(false)

    init {
        binding.hint1Item.textView.setText(R.string.registration_password_hint_1)
        binding.hint2Item.textView.setText(R.string.registration_password_hint_2)
        binding.hint3Item.textView.setText(R.string.registration_password_hint_3)
    }

    fun isPasswordValid(passwordView: TextInputEditText): Observable<Boolean> {
        // Holds the hint subscriptions; disposed together with the text watcher.
        val disposables = CompositeDisposable()

        val resource = {
            PasswordRequirementsWatcher(
                    numbersPatternChecked::onNext,
                    uppercasePatternChecked::onNext,
                    lengthChecked::onNext,
                    passwordValid::onNext)
        }

        val disposer = { rulesChecker: PasswordRequirementsWatcher ->
            passwordView.removeTextChangedListener(rulesChecker)
            disposables.clear()
        }

        val observable = { rulesChecker: PasswordRequirementsWatcher ->
            lengthChecked
                    .compose(HintCheckComposer(binding.hint1Item))
                    .subscribe()
                    .addTo(disposables)

            numbersPatternChecked
                    .compose(HintCheckComposer(binding.hint2Item))
                    .subscribe()
                    .addTo(disposables)

            uppercasePatternChecked
                    .compose(HintCheckComposer(binding.hint3Item))
                    .subscribe()
                    .addTo(disposables)

            passwordView.addTextChangedListener(rulesChecker)

            passwordValid
        }

        // Observable.using builds a fresh watcher for each subscription. It runs the disposer on
        // dispose or termination, which removes the text listener and clears the hint
        // subscriptions.
        return Observable.using(resource, observable, disposer)
    }
}
