/*
 * Decides the first screen at launch. It reads the session state once from SessionCheckViewModel
 * and opens MainActivity when a session is active, or StartActivity otherwise. Since
 * observeHasSession emits a single value, one screen is started for each initView.
 */
package md.medici.medici.boarding.start

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.binding.ActivityStartDecisionBinding
import md.medici.medici.main.MainActivity
import md.medici.medici.utils.extensions.startActivity

class StartDecisionActivity : MediciActivity<ActivityStartDecisionBinding, SessionCheckViewModel>(
        SessionCheckViewModel::class.java,
        ActivityStartDecisionBinding::inflate
) {

    /**
     * The empty array means this screen declares no deep link types.
     */
    override val supportedDeepLinkTypes: Array<LinkedContentType> = arrayOf()

    override fun initView() {
        viewModel.observeHasSession()
                .map { isSessionActive -> if (isSessionActive) MainActivity::class else StartActivity::class }
                .subscribe { activityToStart -> startActivity(activityToStart, true) }
                .addTo(disposables)
    }

    /**
     * Always emits false, so no rating request comes from this screen.
     */
    override fun listenToRatingRequests(): Observable<Boolean> = Observable.just(false)
}
