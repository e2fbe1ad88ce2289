/*
 * Supplies an ActivityTracker to Dagger by delegating to the module's provideLogger method and
 * rejecting a null result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.utils.ActivityTracker;

public final class AppModule_ProvideAppVisibilityMonitorFactory implements Factory<ActivityTracker> {
    private final AppModule2 module;

    public AppModule_ProvideAppVisibilityMonitorFactory(AppModule2 appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvideAppVisibilityMonitorFactory create(AppModule2 appModule) {
        return new AppModule_ProvideAppVisibilityMonitorFactory(appModule);
    }

    /**
     * This static entry point can be called without a factory instance. If provideLogger returns
     * null, checkNotNullFromProvides throws a NullPointerException instead of passing null into
     * the graph.
     */
    public static ActivityTracker provideAppVisibilityMonitor(AppModule2 appModule) {
        ActivityTracker provideAppVisibilityMonitor = appModule.provideLogger();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideAppVisibilityMonitor);
        return provideAppVisibilityMonitor;
    }

    @Override
    public ActivityTracker get() {
        // The factory keeps no instance, so every get() calls the module method again.
        return provideAppVisibilityMonitor(this.module);
    }
}
