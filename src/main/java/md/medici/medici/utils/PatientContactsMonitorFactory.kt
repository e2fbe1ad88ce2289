/*
 * Builds a PatientContactsMonitor around the given ActivityTracker and exposes it only as a
 * LinkedContentProvider.
 */
package md.medici.medici.utils

fun createPatientContactsMonitor(appMonitor: ActivityTracker): LinkedContentProvider {
    return PatientContactsMonitor(appMonitor)
}
