/*
 * Loads the help and support configuration for the current user's country and publishes it to the
 * screen. configuration is a BehaviorSubject, so each subscriber receives the latest value as soon
 * as it subscribes.
 */
package md.medici.medici.main.helpAndSupport

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.main.helpAndSupport.privacy.HelpAndSupportConfiguration
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.getHelpAndSupportConfiguration

class HelpAndSupportViewModel @Inject constructor(
    private val currentUserCountryHandler: CurrentUserCountryHandler
) : ViewModel() {
    val configuration: BehaviorSubject<HelpAndSupportConfiguration> = BehaviorSubject.create()

    @SuppressLint("CheckResult")
    fun initializeConfiguration(context: Context): Disposable {
        // Each country value is turned into a configuration and pushed with onNext only, so this
        // chain never completes the subject; if no country value arrives, configuration stays
        // empty.
        return currentUserCountryHandler.execute(CurrentUserCountry())
            .catchErrorJustComplete(null)
            .map { it.getHelpAndSupportConfiguration(context) }
            .subscribe(configuration::onNext)
    }
}
