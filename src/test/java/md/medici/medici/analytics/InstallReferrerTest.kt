package md.medici.medici.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import md.medici.medici.AppTest
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.data.storage.AppDataStorage
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The install referrer is asked for once at start; without the Play Store nothing is read or logged. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest : AppTest() {

    @Test
    fun playStoreAbsentLeavesReferrerUnread() {
        Robolectric.buildActivity(StartDecisionActivity::class.java).setup()
        waitFor { true }

        assertFalse(AppDataStorage(application).installReferrerVerified)
        assertFalse(FirebaseAnalytics.getInstance(application).loggedEvents().any { it.name == "install_referrer" })
    }
}
