/*
 * Connection-failure listener handed to enableAutoManage by GoogleSignInHandler; every failure it
 * receives is dropped.
 */
package md.medici.medici.data.useCases.googleSignIn

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

internal object NoOpConnectionFailedListener :
    GoogleApiClient.OnConnectionFailedListener {

    override fun onConnectionFailed(it: ConnectionResult) {
        // Connection failures are ignored.
    }
}
