package md.medici.medici.registration.verification

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class VerificationComposer @Inject constructor() : ObservableTransformer<FragmentActivity, Unit> {
    override fun apply(upstream: Observable<FragmentActivity>): ObservableSource<Unit> {
        // Completes at once without subscribing to upstream, so no Unit is ever emitted.
        return Observable.empty()
    }
}
