/*
 * Builds an Intent for CreateNewContactActivity and emits it once, without starting it.
 * FLAG_ACTIVITY_NEW_TASK is added so the caller can start it from a Context that is not an
 * Activity.
 */
package md.medici.medici.data.useCases.contacts

import android.content.Intent
import io.reactivex.Observable
import md.medici.medici.chat.contacts.createNewContact.CreateNewContactActivity
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class CreateNewContactHandler @Inject constructor() : UseCaseHandler<Observable<Intent>, CreateNewContact> {
    override fun execute(useCase: CreateNewContact): Observable<Intent> =
        Observable.just(Intent(useCase.context, CreateNewContactActivity::class.java)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
}
