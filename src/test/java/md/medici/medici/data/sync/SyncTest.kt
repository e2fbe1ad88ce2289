/*
 * Connects two doctors to a new patient, logs the patient in, and waits until the local Contacts
 * table holds a row for each doctor.
 */
package md.medici.medici.data.sync

import md.medici.medici.push.PushSteps
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync that login starts stores the patient's contacts locally. */
@RunWith(RobolectricTestRunner::class)
class SyncTest : PushSteps() {

    @Test
    fun contactsStoredAfterLogin() {
        register("ann@example.com", "Secret123")
        val patient = backend.userIdOf("ann@example.com")!!
        backend.requestConnection("pr-ana-lopez", patient)
        backend.replyToConnection(patient, "pr-ana-lopez", true)
        backend.requestConnection("pr-ben-carter", patient)
        backend.replyToConnection(patient, "pr-ben-carter", true)
        logInPatient("ann@example.com", "Secret123")

        // The sync runs after login, so the count is awaited rather than read once; both ids are
        // bound as query parameters.
        waitForCount(2) { count("SELECT COUNT(*) FROM Contacts WHERE userUid IN (?, ?)", "pr-ana-lopez", "pr-ben-carter") }
    }
}
