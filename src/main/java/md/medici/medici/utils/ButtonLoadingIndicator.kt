/*
 * Holds a button's title, loading and enabled state, and exposes each one as an Observable that
 * replays its latest value. Loading arrives through accept and validity through the valid
 * property. Enabled is recomputed from both, so it is true only when the button is valid and not
 * loading. Each setter emits only when its value actually changes.
 */
package md.medici.medici.utils

import androidx.annotation.StringRes
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class ButtonLoadingIndicator(buttonTitle: Title, isValid: Boolean = true) : Consumer<Boolean> {

    /**
     * BehaviorSubjects hand their current value to each new subscriber, so a view bound late still
     * receives the current state.
     */
    private val titleSubject: BehaviorSubject<Title> = BehaviorSubject.createDefault(buttonTitle)
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isValid)

    constructor(@StringRes resId: Int, isValid: Boolean = true) : this(Title.ResourceText(resId), isValid)
    constructor(text: String, isValid: Boolean = true) : this(Title.PlainText(text), isValid)

    var loading: Boolean = false
        private set(value) {
            if (field != value) {
                field = value
                loadingSubject.onNext(value)
            }
        }

    var title: Title = buttonTitle
        private set(value) {
            if (field != value) {
                field = value
                titleSubject.onNext(value)
            }
        }

    var enabled: Boolean = isValid
        private set(value) {
            if (field != value) {
                field = value
                enabledSubject.onNext(value)
            }
        }

    var valid: Boolean = isValid
        set(value) {
            if (field != value) {
                field = value
                checkEnabled()
            }
        }

    /**
     * The public setter forwards to the private title, which emits the new value to observers.
     */
    var buttonTitle: Title = buttonTitle
        set(value) {
            if (field != value) {
                field = value
                title = value
            }
        }

    private fun checkEnabled() {
        enabled = !loading && valid
    }

    /**
     * A null or false value means not loading; for example, accept(true) with valid true sets
     * enabled to false.
     */
    override fun accept(t: Boolean?) {
        loading = t == true
        checkEnabled()
    }

    fun observeEnabled(): Observable<Boolean> = enabledSubject.hide()

    fun observeLoading(): Observable<Boolean> = loadingSubject.hide()

    fun observeTitle(): Observable<Title> = titleSubject.hide()

}
