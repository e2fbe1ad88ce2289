package md.medici.medici

import android.app.Application
import md.medici.medici.di.AppComponent

/**
 * Throws ClassCastException unless this application is a MediciApplication.
 */
val Application.injector: AppComponent
    get() = (this as MediciApplication).getInjector()

/**
 * Same as the injector property, for callers that hold the application as a parameter.
 */
@JvmName("injectorFor")
fun getInjector(application: Application): AppComponent = application.injector

/**
 * Same as the injector property, in function form.
 */
@JvmName("injectorOf")
fun Application.getInjector(): AppComponent = injector
