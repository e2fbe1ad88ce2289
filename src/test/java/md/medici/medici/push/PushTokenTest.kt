/*
 * Checks that a token handed to the messaging service's onNewToken reaches the backend as the
 * patient's push token.
 */
package md.medici.medici.push

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new push token is sent to the backend as the device's state. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest : PushSteps() {

    @Test
    fun newTokenSentAsDeviceState() {
        val patient = loggedInPatient()
        val service = Robolectric.buildService(MediciFirebaseMessagingService::class.java).create().get()
        service.onNewToken("renewed-push-token")

        // Login already stored a token, so the poll waits for the value to change; the assert then
        // gives a clear failure message.
        waitFor { backend.pushTokenOf(patient) == "renewed-push-token" }
        assertEquals("renewed-push-token", backend.pushTokenOf(patient))
    }
}
