package md.medici.medici

import android.app.Application
import md.medici.medici.di.AppComponent

/**
 * Throws ClassCastException unless this application is a MediciApplication.
 */
val Application.injector: AppComponent
    get() = (this as MediciApplication).injector
