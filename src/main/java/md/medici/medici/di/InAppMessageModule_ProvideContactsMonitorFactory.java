/*
 * Turns an ActivityTracker into a LinkedContentProvider. get() resolves the tracker from
 * appMonitorProvider and hands it to AppServicesModule.provideChatStateStore, whose result is
 * null-checked before Dagger receives it. The chat-monitor and notification-monitor factories
 * follow the same tracker-to-module pattern, each calling a different module method.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.LinkedContentProvider;

public final class InAppMessageModule_ProvideContactsMonitorFactory implements Factory<LinkedContentProvider> {
    private final Provider<ActivityTracker> appMonitorProvider;
    private final AppServicesModule module;

    public InAppMessageModule_ProvideContactsMonitorFactory(AppServicesModule appServicesModule, Provider<ActivityTracker> appMonitorProvider) {
        this.module = appServicesModule;
        this.appMonitorProvider = appMonitorProvider;
    }

    public static InAppMessageModule_ProvideContactsMonitorFactory create(AppServicesModule appServicesModule, Provider<ActivityTracker> appMonitorProvider) {
        return new InAppMessageModule_ProvideContactsMonitorFactory(appServicesModule, appMonitorProvider);
    }

    /**
     * The module method called is provideChatStateStore. The returned LinkedContentProvider must
     * be non-null, or checkNotNullFromProvides throws a NullPointerException.
     */
    public static LinkedContentProvider provideContactsMonitor(AppServicesModule appServicesModule, ActivityTracker activityTracker) {
        LinkedContentProvider provideChatStateStore = appServicesModule.provideChatStateStore(activityTracker);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideChatStateStore);
        return provideChatStateStore;
    }

    @Override
    public LinkedContentProvider get() {
        return provideContactsMonitor(this.module, this.appMonitorProvider.get());
    }
}
