/*
 * Passes an activity result only when its intent carries a non-null EndConsultDialogAction extra
 * keyed by that class's simple name, the same key ReferralResultMapper reads.
 */
package md.medici.medici.chat

import com.petarmarijanovic.rxactivityresult.ActivityResult
import io.reactivex.functions.Predicate
import md.medici.medici.main.endConsult.EndConsultDialogAction

object ReferralResultFilter : Predicate<ActivityResult> {
    override fun test(it: ActivityResult): Boolean {
        val intent = it.data
        var endConsultAction: EndConsultDialogAction? = null
        // The intent null check keeps a result with no data from throwing; the extra is read once
        // to test for null and again to cast.
        if (intent !== null && intent.hasExtra(EndConsultDialogAction::class.java.simpleName)
            && intent.getSerializableExtra(EndConsultDialogAction::class.java.simpleName) != null
        ) {
            endConsultAction =
                intent.getSerializableExtra(EndConsultDialogAction::class.java.simpleName) as EndConsultDialogAction
        }
        return endConsultAction != null
    }
}
