/*
 * Dagger member injector that fills ten fields of an AppComponentTarget, covering an activity
 * tracker, a connectivity receiver, Picasso, storage, analytics and more. create or the
 * constructor stores one Provider per field. injectMembers then asks each provider once, in a
 * fixed order, and passes each value to a matching static inject method that performs a single
 * field write. The static methods can also be called directly with ready values, and because they
 * write the target's fields from another class, those fields cannot be private.
 */
package md.medici.medici;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import md.medici.medici.analytics.Analytics;
import md.medici.medici.analytics.InstallReferrerTracker;
import md.medici.medici.call.CallDisplayListener;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.sync.SyncCoordinator;
import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.ApiConfig;
import md.medici.medici.utils.networkStatus.ConnectionBroadcastReceiver;
import md.medici.medici.utils.networkStatus.ConnectionStatusService;

public final class MediciApplicationInjectTarget_MembersInjector implements MembersInjector<AppComponentTarget> {
  /**
   * Ten final providers, one per injected field, set only by the constructor and read only in
   * injectMembers.
   */
  private final Provider<ActivityTracker> appMonitorProvider;

  private final Provider<ConnectionBroadcastReceiver> connectionReceiverProvider;

  private final Provider<ConnectionStatusService> connectionStatusServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<InstallReferrerTracker> installReferrerProvider;

  private final Provider<CallDisplayListener> callDisplayListenerProvider;

  private final Provider<ApiConfig> environmentSelectorProvider;

  private final Provider<SyncCoordinator> appSynchronizerProvider;

  private final Provider<AppDataStorage> appDataStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public MediciApplicationInjectTarget_MembersInjector(Provider<ActivityTracker> appMonitorProvider,
      Provider<ConnectionBroadcastReceiver> connectionReceiverProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<Picasso> picassoProvider, Provider<InstallReferrerTracker> installReferrerProvider,
      Provider<CallDisplayListener> callDisplayListenerProvider,
      Provider<ApiConfig> environmentSelectorProvider,
      Provider<SyncCoordinator> appSynchronizerProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<Analytics> analyticsProvider) {
    this.appMonitorProvider = appMonitorProvider;
    this.connectionReceiverProvider = connectionReceiverProvider;
    this.connectionStatusServiceProvider = connectionStatusServiceProvider;
    this.picassoProvider = picassoProvider;
    this.installReferrerProvider = installReferrerProvider;
    this.callDisplayListenerProvider = callDisplayListenerProvider;
    this.environmentSelectorProvider = environmentSelectorProvider;
    this.appSynchronizerProvider = appSynchronizerProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<AppComponentTarget> create(
      Provider<ActivityTracker> appMonitorProvider,
      Provider<ConnectionBroadcastReceiver> connectionReceiverProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<Picasso> picassoProvider, Provider<InstallReferrerTracker> installReferrerProvider,
      Provider<CallDisplayListener> callDisplayListenerProvider,
      Provider<ApiConfig> environmentSelectorProvider,
      Provider<SyncCoordinator> appSynchronizerProvider,
      Provider<AppDataStorage> appDataStorageProvider, Provider<Analytics> analyticsProvider) {
    return new MediciApplicationInjectTarget_MembersInjector(appMonitorProvider, connectionReceiverProvider, connectionStatusServiceProvider, picassoProvider, installReferrerProvider, callDisplayListenerProvider, environmentSelectorProvider, appSynchronizerProvider, appDataStorageProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AppComponentTarget instance) {
    // Fields are set one at a time in this order, each right after its provider returns. If one
    // provider throws, the fields above it are already assigned and the rest keep their previous
    // values. Calling injectMembers again on the same target overwrites all ten fields with new
    // provider results.
    injectAppMonitor(instance, appMonitorProvider.get());
    // The receiver is only assigned, not registered, by this injector.
    injectConnectionReceiver(instance, connectionReceiverProvider.get());
    injectConnectionStatusService(instance, connectionStatusServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectInstallReferrer(instance, installReferrerProvider.get());
    // The call display listener is only stored here; nothing in this injector attaches it to
    // anything.
    injectCallDisplayListener(instance, callDisplayListenerProvider.get());
    injectEnvironmentSelector(instance, environmentSelectorProvider.get());
    injectAppSynchronizer(instance, appSynchronizerProvider.get());
    injectAppDataStorage(instance, appDataStorageProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.appMonitor")
  public static void injectAppMonitor(AppComponentTarget instance, ActivityTracker appMonitor) {
    // Each static inject method below is a single unchecked assignment, so a null argument is
    // stored as null.
    instance.appMonitor = appMonitor;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.connectionReceiver")
  public static void injectConnectionReceiver(AppComponentTarget instance,
      ConnectionBroadcastReceiver connectionReceiver) {
    instance.connectionReceiver = connectionReceiver;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.connectionStatusService")
  public static void injectConnectionStatusService(AppComponentTarget instance,
      ConnectionStatusService connectionStatus) {
    instance.connectionStatusService = connectionStatus;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.picasso")
  public static void injectPicasso(AppComponentTarget instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.installReferrer")
  public static void injectInstallReferrer(AppComponentTarget instance,
      InstallReferrerTracker analyticsTracker) {
    // The tracker lands in the target's analyticsTracker field, not a field named installReferrer,
    // so code on the target reads it under that name.
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.callDisplayListener")
  public static void injectCallDisplayListener(AppComponentTarget instance,
      CallDisplayListener callDisplayListener) {
    instance.callDisplayListener = callDisplayListener;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.environmentSelector")
  public static void injectEnvironmentSelector(AppComponentTarget instance, ApiConfig utilityHelper) {
    // The ApiConfig value is stored in the target's utilityHelper field, which is where the target
    // must read it from.
    instance.utilityHelper = utilityHelper;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.appSynchronizer")
  public static void injectAppSynchronizer(AppComponentTarget instance,
      SyncCoordinator appSynchronizer) {
    instance.appSynchronizer = appSynchronizer;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.appDataStorage")
  public static void injectAppDataStorage(AppComponentTarget instance,
      AppDataStorage appDataStorage) {
    instance.appDataStorage = appDataStorage;
  }

  @InjectedFieldSignature("md.medici.medici.MediciApplicationInjectTarget.analytics")
  public static void injectAnalytics(AppComponentTarget instance, Analytics analytics) {
    // Last write of injectMembers; after it returns, all ten fields hold provider results.
    instance.analytics = analytics;
  }
}
