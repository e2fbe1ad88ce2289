package md.medici.medici

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** Steps shared by the tests of the pickers that a screen starts for a result. */
object PickerSteps {
    const val EMAIL = "ann@example.com"
    const val PASSWORD = "Secret123"
}

/** Logs in as a new patient and opens the profile screen as the settings tab does. */
fun AppTest.openProfile(): Activity {
    register(PickerSteps.EMAIL, PickerSteps.PASSWORD)
    val login = openLogin()
    login.logIn(PickerSteps.EMAIL, PickerSteps.PASSWORD)
    nextStarted(login)
    return open(FragmentContainerActivity.createIntent(application, FragmentContainerActivityStartItem.PROFILE))
}

/** Taps the row or button [id] once it is shown; the intent that it starts. */
fun AppTest.tapAndFollow(activity: Activity, id: Int): Intent {
    waitFor { activity.findViewById<View>(id) != null }
    activity.findViewById<View>(id)!!.performClick()
    return nextStarted(activity)
}

/**
 * Registers a street address with the Places stand-in (US) and the place's address with the
 * geocoder stand-in (tests that pick one use `@Config(shadows = [GeocoderStandIn::class])`).
 */
fun addPlace(id: String, name: String, lat: Double, lng: Double, geocoded: android.location.Address) {
    Places.addPlace(
        Place.builder().setId(id).setName(name).setAddress("$name, San Francisco, CA 94110, USA")
            .setLatLng(LatLng(lat, lng)).setTypes(listOf(Place.Type.STREET_ADDRESS)).build(), "us"
    )
    GeocoderStandIn.addAddress(geocoded)
}

/** Hands the result that this finished screen set back to [caller], as Android does. */
fun Activity.returnTo(caller: Activity, request: Intent) {
    shadowOf(caller).receiveResult(request, shadowOf(this).resultCode, shadowOf(this).resultIntent)
}

/** The logged-in patient's profile as the backend keeps it. */
fun AppTest.patientOnBackend(): JsonObject {
    val client = OkHttpClient()
    val login = """{"email":"${PickerSteps.EMAIL}","password":"${SHA512().hash(PickerSteps.PASSWORD)}"}"""
    val token = client.newCall(
        Request.Builder().url("${backend.apiUrl}patients/login").post(login.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject["access_token"]!!.jsonPrimitive.content }
    return client.newCall(Request.Builder().url("${backend.apiUrl}patients/current").header("Authorization", "Bearer $token").build())
        .execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
}
