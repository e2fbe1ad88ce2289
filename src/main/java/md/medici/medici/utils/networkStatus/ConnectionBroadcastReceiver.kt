/*
 * Turns system connectivity broadcasts into a connected or disconnected flag and pushes it to the
 * shared ConnectionStatusService. Callers register it with a Context and must later unregister it
 * from the same Context.
 */
package md.medici.medici.utils.networkStatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionBroadcastReceiver @Inject constructor(
    private val connectionStatusService: ConnectionStatusService
) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    private val networkIntentFilter = IntentFilter().apply {
        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast that lacks the no-connectivity extra counts as connected, because the
        // default false is negated to true.
        @Suppress("DEPRECATION")
        val hasNoConnection = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        connectionStatusService.setConnected(!hasNoConnection)
    }

    fun register(context: Context) {
        context.registerReceiver(this, networkIntentFilter)
    }

    fun unregister(context: Context) {
        // Android throws if this receiver was not registered with this context first.
        context.unregisterReceiver(this)
    }
}
