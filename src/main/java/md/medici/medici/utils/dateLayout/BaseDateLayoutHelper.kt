/*
 * Binds a TextInputLayout's edit text to a reactive date stream. observeDate installs a date
 * format mask, keeps the hint and error text in step with the field, and emits the validated date
 * for each text change after subscription. Subclasses supply the hint resource for each
 * focus-or-content state and the validation chain. Observable.using ties every listener and
 * subscription to the returned observable, so they are set up on subscribe and removed on dispose.
 */
package md.medici.medici.utils.dateLayout

import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import java.time.LocalDate
import java.util.Optional
import java.util.concurrent.TimeUnit

import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.textWatcher.DateFormatMask
import md.medici.medici.validation2.ValidationResult

abstract class BaseDateLayoutHelper(private val dateLayout: TextInputLayout) {

    /**
     * Holds the latest error message, where empty means no error. The validation stream writes to
     * it and the error subscription reads from it.
     */
    private val errorSubject = BehaviorSubject.createDefault("")
    /**
     * The layout must already contain an EditText, or the non-null assertion throws during
     * construction.
     */
    private val dateFormatMask = DateFormatMask(dateLayout.editText!!)

    /**
     * The input is true while the field is focused or non-empty, and it emits only on change. The
     * output must be string resource ids, because each one is resolved with getString.
     */
    abstract fun hintFor(focused: Observable<Boolean>): Observable<Int>

    /**
     * Gets the raw text for each edit. A result that is not valid becomes the shown error, and a
     * null value becomes an empty Optional.
     */
    abstract fun validateInput(input: Observable<String>): Observable<ValidationResult<LocalDate>>

    fun observeDate(): Observable<Optional<LocalDate>> {
        val disposables = CompositeDisposable()
        val resource = { dateLayout.editText!! }
        val disposer = { dobEditText: EditText ->
            dobEditText.removeTextChangedListener(dateFormatMask)
            disposables.clear()
        }
        // Hint and error subscriptions run as side effects held in disposables, and only the
        // validation stream is returned to the subscriber.
        val observable = { dobEditText: EditText ->
            dobEditText.addTextChangedListener(dateFormatMask)

            Observables.combineLatest(dobEditText.focusChanges(), dobEditText.textChanges())
                .map { (focused, text) -> focused || text.isNotEmpty() }
                .distinctUntilChanged()
                .let { focusedOrNotEmpty ->
                    hintFor(focusedOrNotEmpty)
                        .distinctUntilChanged()
                        .subscribe {
                            dateLayout.hint = dateLayout.context.getString(it)
                        }
                        .addTo(disposables)
                }.also { hintDisposable ->
                    errorSubject
                        .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { error ->
                            dateLayout.error = error.takeIfNotEmpty()
                        }
                        .addTo(disposables)
                }

            dobEditText
                .textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .let(::validateInput)
                .doOnNext { result ->
                    errorSubject.onNext(
                        if (result.isValid) ""
                        else result.error.getText(dateLayout.context).toString()
                    )
                }
                .map { Optional.ofNullable(it.value) }
        }
        // The disposer runs when the subscriber disposes or the stream ends, which removes the
        // mask and clears both side subscriptions.
        return Observable.using(resource, observable, disposer)
    }
}
