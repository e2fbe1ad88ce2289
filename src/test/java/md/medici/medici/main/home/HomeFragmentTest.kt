/*
 * Tests the home tab of MainActivity. It covers the doctors carousel filtered by the patient's
 * state, pending invitation rows, the state picker and the kept value, and the triage card. It
 * also covers finding a state when the profile has none: device location when permitted, the IP
 * lookup when not, and a dialog when neither yields a state. The home buttons, FAQ rows and
 * birthday prompt are tested too. Screens started from home are run and then handed back with
 * returnTo for the same request. Carousel reloads are counted in the backend's request log.
 */
package md.medici.medici.main.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.medici.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import md.medici.backend.str
import md.medici.medici.GeocoderStandIn
import md.medici.medici.chat.ChatActivity
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.addDoctors.AddDoctorsFragment
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity
import md.medici.medici.returnTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : MainTest() {

    /**
     * Clears the fused location after each test, so a location set in one test does not reach the
     * next.
     */
    @After
    fun noLocation() = LocationServices.setLocation(null)

    private fun HomeFragment.carousel() = view!!.findViewById<RecyclerView>(R.id.horizontal_recycler_view)!!

    @Test
    fun carouselShowsDoctorsOfThePatientsState() {
        val home = logInToMain(state = "California").fragment<HomeFragment>()
        val carousel = home.view!!.findViewById<RecyclerView>(R.id.horizontal_recycler_view)!!
        // The carousel is awaited before its rows are read. A doctor of another state must be
        // absent, and the state's abbreviation must be shown on the home view.
        waitFor { "Dr. Ana Lopez" in carousel.texts() }
        val texts = carousel.rowTexts().flatten()
        assertTrue(texts.toString(), "Dr. Ben Carter" in texts)
        assertFalse(texts.toString(), "Dr. Cara Diaz" in texts)
        assertTrue(home.view!!.texts().toString(), "CA" in home.view!!.texts())
    }

    /** The row of the home list (pending invitations, buttons, FAQ) that shows [text], once it is there. */
    private fun HomeFragment.rowWith(text: String): View =
        view!!.findViewById<RecyclerView>(R.id.vertical_recycler_view)!!.rowWith(text)

    @Test
    @Config(qualifiers = "w400dp-h2000dp") // both invitation rows laid out at once
    fun pendingInvitationsAcceptedAndDeclined() {
        register(email, "Secret123")
        backend.requestConnection("pr-ana-lopez", userId)
        backend.requestConnection("pr-cara-diaz", userId)
        val login = openLogin()
        login.logIn(email, "Secret123")
        val home = open<MainActivity>(nextStarted(login)).fragment<HomeFragment>()

        // Each button is taken from inside the row showing that doctor, so each click answers the
        // right invitation.
        home.rowWith("Dr. Ana Lopez").findViewById<View>(R.id.accept_button)!!.performClick()
        waitFor { backend.linkOf(userId, "pr-ana-lopez") == "linked" }
        home.rowWith("Dr. Cara Diaz").findViewById<View>(R.id.decline_button)!!.performClick()
        // The refusal is read with the doctor's id first, the direction of the original request.
        waitFor { backend.linkOf("pr-cara-diaz", userId) == "invitation_refused" }

        val list = home.view!!.findViewById<RecyclerView>(R.id.vertical_recycler_view)!!
        // Both doctors' rows leave the list once answered.
        waitFor { list.texts().none { it == "Dr. Ana Lopez" || it == "Dr. Cara Diaz" } }
    }

    @Test
    fun pickedStateIsKeptAndReloadsTheCarousel() {
        val main = logInToMain(state = "California")
        val home = main.fragment<HomeFragment>()
        waitFor { "Dr. Ana Lopez" in home.carousel().texts() }
        // The state selector starts the search screen, which is opened from the recorded intent.
        home.view!!.findViewById<View>(R.id.state_selector)!!.performClick()
        val request = nextStarted(main)
        val search = open<Activity>(request)
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery("New York", false)
        search.findViewById<RecyclerView>(R.id.recycler_view)!!.rowWith("New York (NY)").performClick()
        waitFor { search.isFinishing }
        // returnTo hands the finished search screen back to main for the same request; the
        // carousel then reloads for the new state.
        search.returnTo(main, request)

        waitFor { "Dr. Cara Diaz" in home.carousel().rowTexts().flatten() }
        // Doctors of the earlier state are gone from the reloaded carousel.
        assertFalse("Dr. Ben Carter" in home.carousel().rowTexts().flatten())
        assertTrue("NY" in home.view!!.texts())
        // The pick is kept in AppDataStorage, which the restart below reads.
        assertEquals("New York", AppDataStorage(application).stateName)

        // The next start of the main screen takes the kept state before the profile's.
        val again = open<MainActivity>(Intent(application, MainActivity::class.java)).fragment<HomeFragment>()
        waitFor { "NY" in again.view!!.texts() }
    }

    /** Logs in Ann, who gave no address, and taps "See doctors" on the empty card that the carousel shows her. */
    private fun seeDoctorsWithoutState(): HomeFragment {
        val home = logInToMain().fragment<HomeFragment>()
        var button: View? = null
        // Waits until the empty card's see-doctors button is laid out in the carousel.
        waitFor { button = home.carousel().withText(application.getString(R.string.see_doctors)); button != null }
        button!!.performClick()
        return home
    }

    @Test
    @Config(shadows = [GeocoderStandIn::class])
    fun seeDoctorsTakesTheStateOfTheDeviceLocation() {
        // The geocoder gets an address at the same coordinates as the fused location, and fine
        // location is granted, so New York comes from the device.
        GeocoderStandIn.addAddress(GeocoderStandIn.address("350", "8th Avenue", "New York", "New York", "10001", 40.7506, -73.9972))
        LocationServices.setLocation(Location("fused").apply { latitude = 40.7506; longitude = -73.9972 })
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = seeDoctorsWithoutState()
        waitFor { "Dr. Cara Diaz" in home.carousel().rowTexts().flatten() }
        assertEquals("New York", AppDataStorage(application).stateName)
    }

    @Test
    fun withoutLocationPermissionSeeDoctorsTakesTheStateOfTheIp() {
        // With location denied, the state comes from the backend's IP lookup, which gives
        // California here.
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = seeDoctorsWithoutState()
        waitFor { "Dr. Ana Lopez" in home.carousel().texts() }
        assertEquals("California", AppDataStorage(application).stateName)
    }

    @Test
    fun stateNotFoundIsToldInADialog() {
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The IP lookup is set to a place outside the US, so no state is found.
        backend.locationByIp = Json.parseToJsonElement(
            """{"country_code":"DE","region_name":"Bavaria","city":"Munich","latitude":48.137,"longitude":11.575}"""
        ).jsonObject
        val home = seeDoctorsWithoutState()
        val title = application.getString(R.string.state_not_detected)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.withText(title) != null } }
        // The see-doctors card is still shown behind the dialog.
        assertTrue(home.carousel().withText(application.getString(R.string.see_doctors)) != null)
    }

    @Test
    fun triageCardStartsAChatWithTheTriageNurse() {
        val main = logInToMain(state = "Washington")
        val carousel = main.fragment<HomeFragment>().carousel()
        var card: View? = null
        // The triage card is found by its medici_logo view, not by text.
        waitFor { card = (0 until carousel.childCount).map { carousel.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.medici_logo) != null }; card != null }
        card!!.findViewById<View>(R.id.button)!!.performClick()
        // The chat with the triage nurse's id must exist on the backend before the ChatActivity
        // intent is read.
        waitFor { backend.chatIdsOf(userId).any { "pr-triage-nurse" in backend.membersOf(it) } }
        assertEquals(ChatActivity::class.java.name, nextStarted(main).component!!.className)
    }

    /** How many times the home tab (no state: its own query) has loaded the carousel. */
    private fun homeCarouselLoads() = backend.requests.count { it == "GET /carousel?size=10" }

    /** Taps the home list's button [text] once the carousel has loaded; the intent that it starts. */
    private fun MainActivity.tapHomeButton(text: Int): Intent {
        val home = fragment<HomeFragment>()
        // Waiting for the see-doctors card means the first carousel load is done, so a later load
        // is a separate request.
        waitFor { home.carousel().withText(application.getString(R.string.see_doctors)) != null }
        home.rowWith(application.getString(text)).findViewById<View>(R.id.home_button_image_view)!!.performClick()
        return nextStarted(this)
    }

    @Test
    fun searchForDoctorOpensAddDoctorsAndTheCarouselReloadsOnReturn() {
        val main = logInToMain()
        val request = main.tapHomeButton(R.string.search_for_doctor)
        val search = open<FragmentContainerActivity>(request)
        search.fragment<AddDoctorsFragment>()
        // The count is taken after the add-doctors screen opened, so exactly one more load is
        // expected after it returns.
        val loads = homeCarouselLoads()
        search.finish()
        search.returnTo(main, request)
        waitFor { homeCarouselLoads() == loads + 1 }
    }

    @Test
    fun addCodeUsesTheCodeAndTheCarouselReloads() {
        val main = logInToMain()
        val request = main.tapHomeButton(R.string.add_code)
        val enter = open<EnterActivationCodeActivity>(request)
        enter.findViewById<EditText>(R.id.code_edit_text)!!.setText("WELCOME10")
        // The button turns enabled once a code is entered. The code must then appear in the user's
        // used activation codes.
        waitFor { enter.findViewById<View>(R.id.button)!!.isEnabled }
        enter.findViewById<View>(R.id.button)!!.performClick()
        waitFor { enter.isFinishing }
        assertEquals(listOf("WELCOME10"), backend.users.getValue(userId).usedActivationCodes)
        val loads = homeCarouselLoads()
        enter.returnTo(main, request)
        waitFor { homeCarouselLoads() == loads + 1 }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp") // the FAQ rows below the home buttons laid out at once
    fun faqRowOpensItsHelpPage() {
        val main = logInToMain()
        // The row is found by the text of the faq_how_much string.
        main.fragment<HomeFragment>().rowWith(application.getString(R.string.faq_how_much)).performClick()
        val page = open<Activity>(nextStarted(main))
        // The web view's last loaded URL, read from its shadow, must be the article's address.
        assertEquals("https://help.example/articles/how-much-does-this-cost", shadowOf(page.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
    }

    @Test
    fun missingBirthdayIsAskedForAndSaved() {
        logInToMain()
        // After login, a dialog with a birthday field appears for a profile without a birth date.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.dob_edit_text) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Entered as month/day/year, "04/05/1990" is stored as "1990-04-05", that is April 5.
        dialog.findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/05/1990")
        waitFor { dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }
        assertEquals("1990-04-05", backend.users.getValue(userId).profile.str("birthdate"))
    }

    @Test
    fun birthdayIsAskedForOnlyOnce() {
        logInToMain()
        // Counts every dialog shown so far that has a birthday field, across both main screens.
        fun dobDialogs() = ShadowDialog.getShownDialogs().count { it.findViewById<EditText>(R.id.dob_edit_text) != null }
        waitFor { dobDialogs() == 1 }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // A second main screen loads the carousel while the count stays at one, so the prompt is
        // not shown again.
        val home = open<MainActivity>(Intent(application, MainActivity::class.java)).fragment<HomeFragment>()
        waitFor { home.carousel().withText(application.getString(R.string.see_doctors)) != null }
        assertEquals(1, dobDialogs())
    }
}
