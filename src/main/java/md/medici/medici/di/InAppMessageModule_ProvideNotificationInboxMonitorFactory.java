/*
 * Supplies a NotificationVisibilityChecker built from an ActivityTracker. get() resolves the
 * tracker through appMonitorProvider and calls AppServicesModule.provideAppMonitorHelper with it;
 * a null checker is rejected. Each get() repeats both steps, so nothing is cached in this factory.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.NotificationVisibilityChecker;

public final class InAppMessageModule_ProvideNotificationInboxMonitorFactory implements Factory<NotificationVisibilityChecker> {
    private final Provider<ActivityTracker> appMonitorProvider;
    private final AppServicesModule module;

    /**
     * The constructor stores both references without checking them. A null provider would fail
     * only later, at the first get().
     */
    public InAppMessageModule_ProvideNotificationInboxMonitorFactory(AppServicesModule appServicesModule, Provider<ActivityTracker> appMonitorProvider) {
        this.module = appServicesModule;
        this.appMonitorProvider = appMonitorProvider;
    }

    public static InAppMessageModule_ProvideNotificationInboxMonitorFactory create(AppServicesModule appServicesModule, Provider<ActivityTracker> appMonitorProvider) {
        return new InAppMessageModule_ProvideNotificationInboxMonitorFactory(appServicesModule, appMonitorProvider);
    }

    /**
     * get() uses this static variant, which takes the already-resolved tracker.
     */
    public static NotificationVisibilityChecker provideNotificationInboxMonitor(AppServicesModule appServicesModule, ActivityTracker activityTracker) {
        NotificationVisibilityChecker provideAppMonitorHelper = appServicesModule.provideAppMonitorHelper(activityTracker);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideAppMonitorHelper);
        return provideAppMonitorHelper;
    }

    @Override
    public NotificationVisibilityChecker get() {
        return provideNotificationInboxMonitor(this.module, this.appMonitorProvider.get());
    }
}
