package md.medici.medici.boarding.start

import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J3 launch routing: the launcher sends a user with no session to the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class StartDecisionActivityTest : AppTest() {

    @Test
    fun noSessionOpensStartActivity() {
        val launcher = Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()
        assertEquals(StartActivity::class.java.name, nextStarted(launcher).component!!.className)
    }
}
