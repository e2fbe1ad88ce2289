/*
 * Entry point for incoming links that shows no content of its own. It asks the view model to
 * resolve the launching intent, then chooses the next screen from the result and the login state.
 * It starts that screen in a new task and finishes itself in every case. Resolution runs on the IO
 * scheduler and the launch on the main thread, so isLoggedIn is also called off the main thread.
 */
package md.medici.medici.linking

import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import md.medici.medici.MediciActivity
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.binding.DynamicLinkingBinding
import md.medici.medici.main.MainActivity
import md.medici.medici.utils.extensions.getDeviceBrowserIntent
import io.reactivex.Observable

class DynamicLinkingActivity: MediciActivity<DynamicLinkingBinding, DynamicLinkingViewModel>(
    DynamicLinkingViewModel::class.java,
    DynamicLinkingBinding::inflate
) {

    override val supportedDeepLinkTypes: Array<LinkedContentType> = arrayOf()


    override fun listenToRatingRequests() = Observable.just(false)

    override fun initView() {
        viewModel.checkLinks(intent)
            .map {
                Optional.ofNullable(
                    when {
                        // If other activities are already below this one in the task, nothing is
                        // started and finishing returns the user to that task.
                        !isTaskRoot -> null
                        // A link the registry could not match is handed to the device browser.
                        it == LinkResultStatus.NO_MATCH && intent.data != null -> this.getDeviceBrowserIntent(
                            intent.data!!
                        )
                        viewModel.isLoggedIn() -> Intent(this, MainActivity::class.java)
                        else -> Intent(this, StartDecisionActivity::class.java)
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.ifPresent { intent -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(intent) }
                finish()
            }
            .addTo(disposables)
    }

}
