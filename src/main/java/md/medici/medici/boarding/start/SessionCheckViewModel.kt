package md.medici.medici.boarding.start

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import md.medici.medici.data.storage.SessionValidator
import javax.inject.Inject

class SessionCheckViewModel @Inject constructor(private val sessionHelper: SessionValidator) : ViewModel() {

    fun observeHasSession(): Observable<Boolean> {
        // The session is read once per call, so later session changes are not emitted.
        return Observable.just(sessionHelper.isSessionActive())
    }
}
