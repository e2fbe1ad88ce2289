/*
 * Fills the dependency fields of a TappedNotificationService instance after it already exists,
 * rather than through a constructor. The injector keeps eight providers. injectMembers reads them
 * in a fixed order and passes each result, or for two fields the provider itself, to a static
 * setter that writes straight into the service's field. The setters are public and static, so they
 * can also be called one at a time. Nothing is cached here: each injectMembers call resolves the
 * providers again.
 */
package md.medici.medici.inapp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;
import md.medici.medici.data.linking.LinkingRegistry;
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.inapp.handlers.NotificationCanceller;
import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.LinkedContentProvider;
import md.medici.medici.utils.NotificationVisibilityChecker;

public final class TappedNotificationService_MembersInjector implements MembersInjector<TappedNotificationService> {
  private final Provider<ActivityTracker> appMonitorProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Unlike most of these, this provider is handed to the service as is, so the service decides
   * when, and how often, to resolve a LinkedContentProvider.
   */
  private final Provider<LinkedContentProvider> contactsMonitorProvider;

  /**
   * Also passed through unresolved; the service reaches its NotificationVisibilityChecker through
   * it on demand.
   */
  private final Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider;

  private final Provider<NotificationCanceller> dismissNotificationHandlerProvider;

  private final Provider<LinkingRegistry> linkingRegistryProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  private final Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public TappedNotificationService_MembersInjector(Provider<ActivityTracker> appMonitorProvider,
      Provider<CallManager> callManagerProvider,
      Provider<LinkedContentProvider> contactsMonitorProvider,
      Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider,
      Provider<NotificationCanceller> dismissNotificationHandlerProvider,
      Provider<LinkingRegistry> linkingRegistryProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider) {
    this.appMonitorProvider = appMonitorProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactsMonitorProvider = contactsMonitorProvider;
    this.notificationInboxMonitorProvider = notificationInboxMonitorProvider;
    this.dismissNotificationHandlerProvider = dismissNotificationHandlerProvider;
    this.linkingRegistryProvider = linkingRegistryProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.launchCallActivityHandlerProvider = launchCallActivityHandlerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers. The
   * parameter order must match the constructor's.
   */
  public static MembersInjector<TappedNotificationService> create(
      Provider<ActivityTracker> appMonitorProvider, Provider<CallManager> callManagerProvider,
      Provider<LinkedContentProvider> contactsMonitorProvider,
      Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider,
      Provider<NotificationCanceller> dismissNotificationHandlerProvider,
      Provider<LinkingRegistry> linkingRegistryProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider) {
    return new TappedNotificationService_MembersInjector(appMonitorProvider, callManagerProvider, contactsMonitorProvider, notificationInboxMonitorProvider, dismissNotificationHandlerProvider, linkingRegistryProvider, launchChatActivityHandlerProvider, launchCallActivityHandlerProvider);
  }

  @Override
  public void injectMembers(TappedNotificationService instance) {
    // Fields are filled in this order. If a provider throws, the fields set above stay set and
    // those below stay unset, leaving the service partly injected.
    injectAppMonitor(instance, appMonitorProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    // The provider, not its value, is stored, so each lookup happens later inside the service.
    // Whether repeated get() calls return one object depends on how that provider is scoped.
    injectContactsMonitor(instance, contactsMonitorProvider);
    injectNotificationInboxMonitor(instance, notificationInboxMonitorProvider);
    injectDismissNotificationHandler(instance, dismissNotificationHandlerProvider.get());
    injectLinkingRegistry(instance, linkingRegistryProvider.get());
    injectLaunchChatActivityHandler(instance, launchChatActivityHandlerProvider.get());
    injectLaunchCallActivityHandler(instance, launchCallActivityHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.appMonitor")
  public static void injectAppMonitor(TappedNotificationService instance,
      ActivityTracker appMonitor) {
    // This is a direct field assignment from another class, so the field cannot be private or
    // final in the service.
    instance.appMonitor = appMonitor;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.callManager")
  public static void injectCallManager(TappedNotificationService instance,
      CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.contactsMonitor")
  public static void injectContactsMonitor(TappedNotificationService instance,
      Provider<LinkedContentProvider> contactsMonitor) {
    // Stores the provider itself; the field's type is Provider<LinkedContentProvider>, not the
    // content provider.
    instance.contactsMonitor = contactsMonitor;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.notificationInboxMonitor")
  public static void injectNotificationInboxMonitor(TappedNotificationService instance,
      Provider<NotificationVisibilityChecker> notificationInboxMonitor) {
    instance.notificationInboxMonitor = notificationInboxMonitor;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.dismissNotificationHandler")
  public static void injectDismissNotificationHandler(TappedNotificationService instance,
      NotificationCanceller dismissNotificationHandler) {
    // Like every setter here, this overwrites whatever the field held, so calling it twice keeps
    // the last value.
    instance.dismissNotificationHandler = dismissNotificationHandler;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.linkingRegistry")
  public static void injectLinkingRegistry(TappedNotificationService instance,
      LinkingRegistry linkingRegistry) {
    instance.linkingRegistry = linkingRegistry;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.launchChatActivityHandler")
  public static void injectLaunchChatActivityHandler(TappedNotificationService instance,
      LaunchChatActivityHandler launchChatActivityHandler) {
    instance.launchChatActivityHandler = launchChatActivityHandler;
  }

  @InjectedFieldSignature("md.medici.medici.inapp.TappedNotificationService.launchCallActivityHandler")
  public static void injectLaunchCallActivityHandler(TappedNotificationService instance,
      LaunchCallActivityHandler launchCallActivityHandler) {
    instance.launchCallActivityHandler = launchCallActivityHandler;
  }
}
