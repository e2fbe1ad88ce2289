/*
 * Holds application-wide services as @Inject fields for a dependency injector to fill in one step:
 * activity tracking, the connectivity receiver and status service, the Picasso image loader,
 * referrer and event analytics, call display, sync coordination and data storage.
 */
package md.medici.medici

import com.squareup.picasso.Picasso
import javax.inject.Inject
import md.medici.medici.analytics.Analytics
import md.medici.medici.analytics.InstallReferrerTracker
import md.medici.medici.call.CallDisplayListener
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.sync.SyncCoordinator
import md.medici.medici.utils.ActivityTracker
import md.medici.medici.utils.ApiConfig
import md.medici.medici.utils.networkStatus.ConnectionBroadcastReceiver
import md.medici.medici.utils.networkStatus.ConnectionStatusService

/**
 * Every field is lateinit, so reading one before the injector has populated this object throws
 * UninitializedPropertyAccessException.
 */
class AppComponentTarget {
    @Inject lateinit var appMonitor: ActivityTracker
    @Inject lateinit var connectionReceiver: ConnectionBroadcastReceiver
    @Inject lateinit var connectionStatusService: ConnectionStatusService
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var analyticsTracker: InstallReferrerTracker
    @Inject lateinit var callDisplayListener: CallDisplayListener
    @Inject lateinit var utilityHelper: ApiConfig
    @Inject lateinit var appSynchronizer: SyncCoordinator
    @Inject lateinit var appDataStorage: AppDataStorage
    @Inject lateinit var analytics: Analytics
}
