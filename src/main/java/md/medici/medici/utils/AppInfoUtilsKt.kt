/*
 * Build flavor and version helpers, plus lazily cached checks that report whether Espresso or
 * Robolectric classes can be loaded.
 */
package md.medici.medici.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.medici.R

/**
 * Evaluated once, on first access; a class that exists but whose static initializer fails also
 * counts as absent.
 */
private val espressoCheck by lazy {
    try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: ExceptionInInitializerError) {
        false
    }
}

private val robolectricCheck by lazy {
    try {
        Class.forName("org.robolectric.RobolectricTestRunner")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

fun runIfPractitionersFlavor(action: () -> Unit) {
    if (isPractitionersFlavor()) {
        action()
    }
}

// Flavor values are fixed at build time.
fun isPatientsBuild(): Boolean {
    return "patients" == "patients"
}

fun isProdBuild(): Boolean {
    return "prod" == "prod"
}

fun isPractitionersFlavor(): Boolean {
    return "patients" == "practitioners"
}

/**
 * True only when the system setting with this key holds exactly "true"; a missing setting returns
 * null and gives false.
 */
fun isFirebaseTestLab(context: Context): Boolean {
    return "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")
}

private val isRunningOnEmulator by lazy {
    Build.FINGERPRINT.contains("generic")
}

/**
 * Prod builds show the bare version number; other builds append a bracketed suffix to it.
 */
fun versionText(context: Context): String {
    return context.getString(
        R.string.version_x,
        if (isProdBuild()) "1.58.0"
        else "1.58.0 (1806004292)"
    )
}

fun isEspressoRunning() = espressoCheck

fun isRobolectricRunning() = robolectricCheck
