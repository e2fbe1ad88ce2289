/*
 * Holds the state of the language picker screen. loadSelectedLanguage seeds selectedLanguage from
 * the profile's current language. listenValidation then compares the two to toggle the button's
 * validity, and updateLanguage reads the selection once and sends it through
 * UpdateLanguageHandler. Each method that returns a Disposable leaves disposal to its caller.
 */
package md.medici.medici.main.settings.language

import android.content.Context

import androidx.lifecycle.ViewModel

import com.medici.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.Language
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.user.UpdateLanguage
import md.medici.medici.data.useCases.user.UpdateLanguageHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.toDisplayName
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class SetLanguageViewModel @Inject constructor(
    private val context: Context,
    private val profileModel: ProfileModel,
    private val updateLanguageHandler: UpdateLanguageHandler,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.set_language, false)

    val activityIndicator = RxActivityIndicator()

    /**
     * Languages flagged as alternative are never offered as choices.
     */
    val supportedLanguages = Language.supportedLanguages.filter {
        !it.isAlternative
    }

    /**
     * Keeps the latest pick and stays empty until loadSelectedLanguage or a selection emits, so
     * validation and updateLanguage wait until then.
     */
    val selectedLanguage = BehaviorSubject.create<Language>()

    // The button is only enabled when the selection differs from the profile's language
    fun listenValidation(): Disposable {
        // combineLatest emits nothing until both the profile language and the selection have
        // produced a value.
        return Observables.combineLatest(profileModel.language, selectedLanguage)
            .map { it.first != it.second }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                buttonLoadingIndicator.valid = it
            }
    }

    fun loadSelectedLanguage(): Disposable {
        // take(1) copies only the current profile language, so later profile emissions do not
        // overwrite the user's pick.
        return profileModel.language.take(1)
            .doOnNext {
                selectedLanguage.onNext(it)
            }
            .subscribe()
    }

    fun logLanguage(language: Language) {
        onTrackEvent(TrackedEvent.ChatTranslateLanguageSelected(language.toDisplayName(context)))
    }

    fun updateLanguage(errorHandler: ErrorHandler): Observable<Unit> {
        // take(1) sends the current selection once and completes. Errors go to errorHandler and
        // end the stream without emitting, while activityIndicator tracks the request.
        return selectedLanguage.take(1)
            .flatMap {
                updateLanguageHandler.execute(UpdateLanguage(it))
            }
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }
}
