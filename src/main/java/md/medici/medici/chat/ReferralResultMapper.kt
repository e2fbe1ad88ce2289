/*
 * Pulls the EndConsultDialogAction out of an activity result's intent, using the class's simple
 * name as the extra key.
 */
package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Function
import md.medici.medici.main.endConsult.EndConsultDialogAction

object ReferralResultMapper : Function<ActivityResult, EndConsultDialogAction> {
    override fun apply(it: ActivityResult): EndConsultDialogAction {
        val intent = it.data
        val endConsultAction = when (intent.hasExtra(EndConsultDialogAction::class.java.simpleName)
            && intent.getSerializableExtra(EndConsultDialogAction::class.java.simpleName) != null) {
            true -> intent.getSerializableExtra(EndConsultDialogAction::class.java.simpleName) as EndConsultDialogAction
            else -> null
        }

        // The intent is not null-checked and !! throws when the extra is absent, so this must run
        // only on results that ReferralResultFilter has passed.
        return endConsultAction!!
    }
}
