/*
 * Builds a ChatMonitor from an ActivityTracker. get() resolves the tracker through
 * appMonitorProvider, passes it to AppServicesModule.provideChatMonitor and null-checks the
 * monitor. The tracker is resolved again on every get(), before the module method runs.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.ChatMonitor;

public final class InAppMessageModule_ProvideChatMonitorFactory implements Factory<ChatMonitor> {
    private final Provider<ActivityTracker> appMonitorProvider;
    private final AppServicesModule module;

    public InAppMessageModule_ProvideChatMonitorFactory(AppServicesModule appServicesModule, Provider<ActivityTracker> appMonitorProvider) {
        this.module = appServicesModule;
        this.appMonitorProvider = appMonitorProvider;
    }

    public static InAppMessageModule_ProvideChatMonitorFactory create(AppServicesModule appServicesModule, Provider<ActivityTracker> appMonitorProvider) {
        return new InAppMessageModule_ProvideChatMonitorFactory(appServicesModule, appMonitorProvider);
    }

    /**
     * Accepts an already-resolved ActivityTracker, so other code can build a monitor without a
     * Provider. If the module returns a null ChatMonitor, a NullPointerException is thrown.
     */
    public static ChatMonitor provideChatMonitor(AppServicesModule appServicesModule, ActivityTracker activityTracker) {
        ChatMonitor provideChatMonitor = appServicesModule.provideChatMonitor(activityTracker);
        dagger.internal.Preconditions.checkNotNullFromProvides(provideChatMonitor);
        return provideChatMonitor;
    }

    @Override
    public ChatMonitor get() {
        return provideChatMonitor(this.module, this.appMonitorProvider.get());
    }
}
