package md.medici.medici.registration.verification

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class VerificationComposer @Inject constructor() : ObservableTransformer<FragmentActivity, Unit> {
    override fun apply(upstream: Observable<FragmentActivity>): ObservableSource<Unit> {
        // This build asks for no further verification, so every activity passes as verified.
        return upstream.map { Unit }
    }
}
