/*
 * Holds the chat translation state for the screen. Two profile listeners copy the language, as a
 * display name, and the auto-translate flag into subjects on the main thread. checkAutoTranslate
 * asks the server for the flag. toggleAutoTranslate flips the flag at once and then sends the
 * update. Errors from both requests go to the given handler and end the stream quietly, and both
 * requests share activityIndicator.
 */
package md.medici.medici.main.settings.chatTranslation

import android.content.Context
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.translate.CheckAutoTranslate
import md.medici.medici.data.useCases.translate.CheckAutoTranslateHandler
import md.medici.medici.data.useCases.translate.UpdateAutoTranslate
import md.medici.medici.data.useCases.translate.UpdateAutoTranslateHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.toDisplayName
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ChatTranslationViewModel @Inject constructor(
    private val context: Context,
    private val profileModel: ProfileModel,
    private val checkAutoTranslateHandler: CheckAutoTranslateHandler,
    private val updateAutoTranslateHandler: UpdateAutoTranslateHandler,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder
{
    val language = BehaviorSubject.create<String>()
    // These subjects have no default value, so the view gets nothing until the profile emits.
    // toggleAutoTranslate treats a missing flag as false.
    val autoTranslated = BehaviorSubject.create<Boolean>()
    val activityIndicator = RxActivityIndicator()

    private fun listenAutoTranslate(): Disposable
    {
        return profileModel.autoTranslate
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { autoTranslated.onNext(it) }
    }

    private fun listenLanguage(): Disposable
    {
        return profileModel.language
            .map { it.toDisplayName(context) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { language.onNext(it) }
    }

    // The result is discarded here, and only errors, through errorHandler, and the loading state
    // are visible.
    fun checkAutoTranslate(errorHandler: ErrorHandler): Disposable
    {
        return this.checkAutoTranslateHandler
            .execute(CheckAutoTranslate())
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
            .subscribe()
    }

    fun createSubscriptions(): Disposable
    {
        // Bundles both listeners so that one dispose stops them, and the caller owns the returned
        // disposable.
        val subscriptions = CompositeDisposable()
        listenLanguage().addTo(subscriptions)
        listenAutoTranslate().addTo(subscriptions)
        return subscriptions
    }

    fun trackAutoTranslate(checked: Boolean)
    {
        // Receives the requested state, so true is logged as on.
        onTrackEvent(TrackedEvent.ChatAutoTranslateClicked(if (checked) "on" else "off"))
    }

    fun toggleAutoTranslate(errorHandler: ErrorHandler): Observable<Unit>
    {
        // For example, with the flag true, the switch shows false at once and false is sent. If
        // the request fails, true is pushed back.
        val autoTranslate = autoTranslated.value ?: false
        autoTranslated.onNext(!autoTranslate)

        // Restore the previous state if the update fails
        return updateAutoTranslateHandler
            .execute(UpdateAutoTranslate(!autoTranslate))
            .doOnError { autoTranslated.onNext(autoTranslate) }
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }
}
