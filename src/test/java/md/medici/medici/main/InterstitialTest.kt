package md.medici.medici.main

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.widget.TextView
import md.medici.medici.boarding.start.StartDecisionActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

/** J38: on a device with a fingerprint reader, the app's second start shows the "what's new" result dialog; "Not now" closes it. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest : MainTest() {

    @Test
    fun interstitialIsShownOnSecondStartAndPutOff() {
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(application.getSystemService(FingerprintManager::class.java)).setIsHardwareDetected(true)
        logInToMain()
        // The patient opens the app again from the launcher.
        val start = Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()
        open<Activity>(nextStarted(start))

        val texts = listOf("What's new", "There is something new in Medici.", "You can change this later in settings.", "Continue", "Not now")
        var dialog: Dialog? = null
        waitFor { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.texts().containsAll(texts) }; dialog != null }
        dialog!!.window!!.decorView.withText("Not now")!!.performClick()
        waitFor { !dialog!!.isShowing }
    }
}
