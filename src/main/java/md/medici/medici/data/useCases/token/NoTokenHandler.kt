/*
 * Ends the signed-in session when no token is available. It captures the top activity, finishes
 * every tracked activity, clears session data, and then opens StartActivity from the captured
 * activity.
 */
package md.medici.medici.data.useCases.token

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.logout.ClearSessionData
import md.medici.medici.data.useCases.logout.ClearSessionDataHandler
import md.medici.medici.utils.ActivityTracker

@OpenForTesting
class NoTokenHandler @Inject constructor(
    private val context: Context,
    private val appMonitor: ActivityTracker,
    private val clearSessionDataHandler: ClearSessionDataHandler
) : UseCaseHandler<Unit, NoToken> {

    override fun execute(useCase: NoToken) {
        val intent = Intent(context, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The top activity is captured before the loop finishes it, because it is still needed to
        // launch the intent. If it is null, no start screen opens.
        val currentActivity = appMonitor.getTopActivity()
        for (activity in appMonitor.getActivities()) {
            activity.finish()
        }
        clearSessionDataHandler.execute(ClearSessionData())
        currentActivity?.startActivity(intent)
    }
}
