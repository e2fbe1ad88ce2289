/*
 * Reads the Play install referrer and reports it to Analytics until storage marks it verified.
 * Construction opens a connection only when the verified flag is unset. The client then calls
 * onInstallReferrerSetupFinished. On OK, that reads the referrer, logs a non-empty value, sets the
 * flag and closes the connection. Any other outcome only logs, so a later construction tries
 * again.
 */
package md.medici.medici.analytics

import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import timber.log.Timber

import md.medici.medici.MediciApplication
import md.medici.medici.data.storage.AppDataStorage

class InstallReferrerTracker(
    application: MediciApplication,
    private val appDataStorage: AppDataStorage,
    private val analytics: Analytics
) : InstallReferrerStateListener {

    /**
     * Assigned only in init when the referrer is unverified; the setup callback that leads to
     * readReferrer comes only from that connection, so it is set by then.
     */
    private lateinit var client: InstallReferrerClient

    init {
        // Once the flag is true, no client is built and no callback ever arrives.
        if (!appDataStorage.installReferrerVerified) {
            client = InstallReferrerClient.newBuilder(application).build()
            try {
                client.startConnection(this)
            } catch (e: SecurityException) {
                Timber.e(e, "Referrer connection has failed")
            }
        }
    }


    private fun readReferrer() {
        if (client.isReady) {
            try {
                val referrerResponse: ReferrerDetails = client.installReferrer
                val referrer: String? = referrerResponse.installReferrer
                // Null and empty both count as no referrer, and in both cases the flag below is
                // still set, so the lookup is not repeated.
                if (referrer?.isNotEmpty() == true) {
                    Timber.d("Referrer is $referrer")
                    analytics.logInstallReferrer(referrer)
                } else {
                    Timber.d("Referrer is empty")
                }
                // Not reached when reading throws, so the referrer stays unverified and is retried
                // on the next construction.
                appDataStorage.installReferrerVerified = true
            } catch (e: RemoteException) {
                Timber.e(e, "Referrer is gone")
            } catch (e: NullPointerException) {
                Timber.e(e, "Referrer is null")
            }
            // Runs after a successful read or a caught exception, so the connection is released
            // either way.
            client.endConnection()
        } else {
            Timber.i("Attempt to read referrer while client is not ready")
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            // Only OK leads to a read; the other listed codes are just logged, and codes not
            // listed are ignored.
            InstallReferrerClient.InstallReferrerResponse.OK -> readReferrer()
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                Timber.i("Feature not supported")
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                Timber.i("Service unavailable")
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR ->
                Timber.i("Developer error")
            -1 ->
                Timber.i("Disconnected")
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
