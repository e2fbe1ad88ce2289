/*
 * Contract for the analytics backend: setup, push token, patient traits and their reset, screen
 * views, two event types and install referrers.
 */
package md.medici.medici.analytics

import md.medici.medici.data.dto.Patient

interface Analytics {
    fun onCreate()
    fun setPushToken(token: String)

    fun logPatient(patient: Patient)
    fun resetTraits()

    fun logScreenView(screenType: ScreenViewType)
    fun logEvent(event: TrackedEvent)
    fun logEvent(event: AdjustEvent)
    fun logInstallReferrer(referrer: String)
}
