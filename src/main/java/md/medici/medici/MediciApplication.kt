/*
 * Application entry point. onCreate injects shared services into an AppComponentTarget, then sets
 * up logging, debug tools, Places, connectivity and visibility monitoring, analytics, time sync,
 * state saving and RxJava error hooks. The dependency graph is built lazily on the first
 * getInjector call. Other code reaches the injected services through getAppScope. When the app
 * first becomes visible, the synchronizer starts.
 */
package md.medici.medici

import android.app.Application
import android.os.StrictMode
import com.facebook.stetho.Stetho
import com.google.android.libraries.places.api.Places
import com.medici.R
import io.reactivex.disposables.Disposable
import md.medici.medici.di.AppComponent
import md.medici.medici.di.AppComponent2
import md.medici.medici.di.AppModule2
import md.medici.medici.di.MediciComponentImpl
import md.medici.medici.utils.enableStateSaver
import md.medici.medici.utils.CrashlyticsTree
import md.medici.medici.utils.RxJava
import md.medici.medici.utils.TimeUtils
import md.medici.medici.utils.isProdBuild
import md.medici.medici.utils.isRobolectricRunning
import timber.log.Timber

open class MediciApplication : Application() {

    private val appScope: AppComponentTarget = AppComponentTarget()

    private val injector: Lazy<AppComponent2> = lazy {
        MediciComponentImpl.builder()
            .apply { appModule(AppModule2(this@MediciApplication)) }
            .build()
    }

    private fun plantLoggers() {
        // Debug logging is planted only outside production, while the Crashlytics tree is planted
        // in every build.
        if (!isProdBuild()) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.plant(CrashlyticsTree())
    }

    private fun initPlaces() {
        Places.initialize(this, getString(R.string.google_api_key))
    }

    private fun initStetho() {
        // Skipped in production and under Robolectric.
        if (!isProdBuild() && !isRobolectricRunning()) {
            Stetho.initializeWithDefaults(this)
        }
    }

    private fun initStrictMode() {
        if (!isProdBuild() && !isRobolectricRunning()) {
            val threadPolicy =
                StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                    .detectCustomSlowCalls().detectNetwork().penaltyLog().build()
            StrictMode.setThreadPolicy(threadPolicy)
            val vmPolicy = StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects().penaltyLog().build()
            StrictMode.setVmPolicy(vmPolicy)
        }
    }

    // Syncs once, the first time the app becomes visible
    private fun observeVisibility(): Disposable {
        return appScope.appMonitor
                .visibility
                .filter { it }
                .take(1)
                .subscribe {
                    appScope.appSynchronizer.start()
                }
    }

    override fun onCreate() {
        super.onCreate()
        // This injection must run first, because the registration, analytics and time steps below
        // read services that only this call sets on appScope.
        getInjector().injectBaseActivity(appScope)
        plantLoggers()
        initStetho()
        initStrictMode()
        initPlaces()
        appScope.connectionReceiver.register(this)
        appScope.appMonitor.register(this)
        appScope.analytics.onCreate()
        TimeUtils.initTrueTime(this, appScope.connectionStatusService)
        enableStateSaver(this)
        RxJava.setupErrorHooks()
        observeVisibility()
    }

    /**
     * It is open so a subclass can return a different component. The default builds the graph on
     * first access.
     */
    open fun getInjector(): AppComponent = injector.value

    companion object {

        /**
         * JvmStatic lets Java call this as a static method.
         */
        @JvmStatic
        fun getAppScope(application: MediciApplication): AppComponentTarget = application.appScope

    }

}
