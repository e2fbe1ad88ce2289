/*
 * Sends the app's analytics to Firebase Analytics. The patient's identity and traits go out as
 * user properties, while screen views, tracked events, Adjust events and install referrers go out
 * as logged events with a Bundle of parameters. The Firebase instance is fetched from the
 * application only on first use. onCreate reports the push token through a use case and drops that
 * stream's errors with an empty handler. resetTraits undoes the user id that logPatient sets.
 */
package md.medici.medici.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import md.medici.medici.MediciApplication
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.useCases.device.GetPushToken
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.utils.ActivityTracker

/**
 * The one Analytics implementation: every call is reported to Firebase Analytics.
 * Screen views carry the class of the activity on top, read from the activity tracker.
 */
class AnalyticsImpl(
    private val application: MediciApplication,
    private val getPushTokenHandler: GetPushTokenHandler,
    private val appMonitor: ActivityTracker
) : Analytics {

    /**
     * Lazy, so no Firebase instance is requested until the first analytics call.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    /**
     * Reports the current push token once, if there is one.
     */
    override fun onCreate() {
        // take(1) comes before filter, so only the first emission is checked: if it holds no
        // token, nothing is reported, even if a token shows up later.
        getPushTokenHandler.execute(GetPushToken())
            .take(1)
            .filter { it.isPresent }
            .subscribe({ setPushToken(it.get()) }, {})
    }

    override fun setPushToken(token: String) {
        firebaseAnalytics.setUserProperty(PROPERTY_PUSH_TOKEN, token)
    }

    override fun logPatient(patient: Patient) {
        firebaseAnalytics.setUserId(patient.uid)
        firebaseAnalytics.setUserProperty(PROPERTY_COUNTRY, patient.country)
        // The language is optional, so a patient without one passes null as the property value.
        firebaseAnalytics.setUserProperty(PROPERTY_LANGUAGE, patient.language?.name)
    }

    /**
     * Forgets the user, after a sign-out.
     */
    override fun resetTraits() {
        firebaseAnalytics.setUserId(null)
        firebaseAnalytics.resetAnalyticsData()
    }

    override fun logScreenView(screenType: ScreenViewType) {
        val params = Bundle()
        // For example, SELECT_COUNTRY is sent as "select_country".
        params.putString(PARAM_SCREEN_NAME, screenType.name.lowercase())
        // The screen class is added only when the tracker knows a top activity; otherwise the
        // event carries the screen name alone.
        appMonitor.getTopActivity()?.let { params.putString(PARAM_SCREEN_CLASS, it.javaClass.simpleName) }
        firebaseAnalytics.logEvent(EVENT_SCREEN_VIEW, params)
    }

    override fun logEvent(event: TrackedEvent) {
        val params = Bundle()
        // Int, Long and Boolean keep their Bundle types; any other value goes in as its
        // toString(), so 2.5 becomes "2.5", and a null value is stored as a null string.
        event.properties.forEach { (key, value) ->
            when (value) {
                is Int -> params.putInt(key, value)
                is Long -> params.putLong(key, value)
                is Boolean -> params.putBoolean(key, value)
                else -> params.putString(key, value?.toString())
            }
        }
        firebaseAnalytics.logEvent(event.name, params)
    }

    /**
     * Sent under the event's own name, with its token read from the resources.
     */
    override fun logEvent(event: AdjustEvent) {
        val params = Bundle()
        // The token is a string resource id, resolved to its text here.
        params.putString(PARAM_TOKEN, application.getString(event.token))
        firebaseAnalytics.logEvent(event.name.lowercase(), params)
    }

    override fun logInstallReferrer(referrer: String) {
        val params = Bundle()
        params.putString(PARAM_REFERRER, referrer)
        firebaseAnalytics.logEvent(EVENT_INSTALL_REFERRER, params)
    }

    /**
     * Firebase names for the events, parameters and user properties sent above.
     */
    private companion object {
        const val EVENT_SCREEN_VIEW = "screen_view"
        const val EVENT_INSTALL_REFERRER = "install_referrer"
        const val PARAM_SCREEN_NAME = "screen_name"
        const val PARAM_SCREEN_CLASS = "screen_class"
        const val PARAM_TOKEN = "token"
        const val PARAM_REFERRER = "referrer"
        const val PROPERTY_PUSH_TOKEN = "push_token"
        const val PROPERTY_COUNTRY = "country"
        const val PROPERTY_LANGUAGE = "language"
    }
}
