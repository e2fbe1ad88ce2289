package md.medici.medici.chat

import h.d.a.a_2
import io.reactivex.functions.Function
import md.medici.medici.main.endConsult.EndConsultDialogAction

object ReferralResultMapper : Function<a_2, EndConsultDialogAction> {
    /**
     * Expects items already passed by ReferralResultFilter; without the extra, the !! throws a
     * NullPointerException.
     */
    override fun apply(it: a_2): EndConsultDialogAction {
        val intent = it.a()
        val endConsultAction = when (intent.hasExtra(EndConsultDialogAction::class.java.simpleName)
            && intent.getSerializableExtra(EndConsultDialogAction::class.java.simpleName) != null) {
            true -> intent.getSerializableExtra(EndConsultDialogAction::class.java.simpleName) as EndConsultDialogAction
            else -> null
        }

        return endConsultAction!!
    }
}
