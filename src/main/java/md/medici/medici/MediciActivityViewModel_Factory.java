/*
 * Dagger factory that builds a MediciActivityViewModel from thirteen dependencies. The constructor
 * and create only store the providers, and nothing is resolved until get runs. get asks every
 * provider for a value and hands them all to newInstance, the one place that calls the view model
 * constructor. newInstance is static, so code that already holds the dependencies can build the
 * view model without providers. The argument order is the same in the fields, constructor, create,
 * get and newInstance, and must stay aligned with the MediciActivityViewModel constructor.
 */
package md.medici.medici;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.call.CallManager;
import md.medici.medici.data.linking.LinkingRegistry;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler;
import md.medici.medici.data.useCases.chat.GetLinkedChatHandler;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.contacts.ContactsHandler;
import md.medici.medici.data.useCases.uploadPatients.GetPatientUploadStatusHandler;
import md.medici.medici.inapp.InAppMessageManager;
import md.medici.medici.registration.verification.VerificationComposer;
import md.medici.medici.utils.VersionAlertController;
import md.medici.medici.utils.networkStatus.ConnectionStatusService;

public final class MediciActivityViewModel_Factory implements Factory<MediciActivityViewModel> {
  /**
   * Each of the thirteen fields below holds one Provider for a constructor argument; they are
   * final and set only by the constructor, so a factory instance always uses the same providers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<LinkingRegistry> linkingRegistryProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<GetLinkedChatHandler> linkedChatHandlerProvider;

  /**
   * Supplies the VersionAlertController passed as the sixth view model argument.
   */
  private final Provider<VersionAlertController> versionMonitorProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  private final Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<GetPatientUploadStatusHandler> getPatientUploadStatusHandlerProvider;

  private final Provider<ContactsHandler> contactsHandlerProvider;

  private final Provider<ConnectionStatusService> connectionStatusServiceProvider;

  private final Provider<VerificationComposer> verificationComposerProvider;

  /**
   * Only stores the providers; none of their get methods run here, so creating the dependencies is
   * deferred to get.
   */
  public MediciActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<LinkingRegistry> linkingRegistryProvider, Provider<ProfileModel> profileModelProvider,
      Provider<GetLinkedChatHandler> linkedChatHandlerProvider,
      Provider<VersionAlertController> versionMonitorProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<GetPatientUploadStatusHandler> getPatientUploadStatusHandlerProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<VerificationComposer> verificationComposerProvider) {
    this.contextProvider = contextProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.linkingRegistryProvider = linkingRegistryProvider;
    this.profileModelProvider = profileModelProvider;
    this.linkedChatHandlerProvider = linkedChatHandlerProvider;
    this.versionMonitorProvider = versionMonitorProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.launchCallActivityHandlerProvider = launchCallActivityHandlerProvider;
    this.callManagerProvider = callManagerProvider;
    this.getPatientUploadStatusHandlerProvider = getPatientUploadStatusHandlerProvider;
    this.contactsHandlerProvider = contactsHandlerProvider;
    this.connectionStatusServiceProvider = connectionStatusServiceProvider;
    this.verificationComposerProvider = verificationComposerProvider;
  }

  @Override
  public MediciActivityViewModel get() {
    // Resolves the providers left to right in parameter order and builds a new view model on each
    // call, because newInstance always uses new. Calling get twice therefore gives two distinct
    // MediciActivityViewModel objects, even if every provider returns the same instances. If a
    // provider throws, the ones after it are not asked and no view model is made.
    return newInstance(contextProvider.get(), inAppMessageManagerProvider.get(), linkingRegistryProvider.get(), profileModelProvider.get(), linkedChatHandlerProvider.get(), versionMonitorProvider.get(), launchChatActivityHandlerProvider.get(), launchCallActivityHandlerProvider.get(), callManagerProvider.get(), getPatientUploadStatusHandlerProvider.get(), contactsHandlerProvider.get(), connectionStatusServiceProvider.get(), verificationComposerProvider.get());
  }

  /**
   * Static entry point that matches the constructor one-to-one, so callers can obtain a factory
   * without naming the constructor.
   */
  public static MediciActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<LinkingRegistry> linkingRegistryProvider, Provider<ProfileModel> profileModelProvider,
      Provider<GetLinkedChatHandler> linkedChatHandlerProvider,
      Provider<VersionAlertController> versionMonitorProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<GetPatientUploadStatusHandler> getPatientUploadStatusHandlerProvider,
      Provider<ContactsHandler> contactsHandlerProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<VerificationComposer> verificationComposerProvider) {
    return new MediciActivityViewModel_Factory(contextProvider, inAppMessageManagerProvider, linkingRegistryProvider, profileModelProvider, linkedChatHandlerProvider, versionMonitorProvider, launchChatActivityHandlerProvider, launchCallActivityHandlerProvider, callManagerProvider, getPatientUploadStatusHandlerProvider, contactsHandlerProvider, connectionStatusServiceProvider, verificationComposerProvider);
  }

  /**
   * Builds the view model straight from ready values, skipping providers entirely; get routes
   * through it so there is one construction path.
   */
  public static MediciActivityViewModel newInstance(Context context,
      InAppMessageManager inAppMessageManager, LinkingRegistry linkingRegistry,
      ProfileModel profileModel, GetLinkedChatHandler linkedChatHandler,
      VersionAlertController versionMonitor, LaunchChatActivityHandler launchChatActivityHandler,
      LaunchCallActivityHandler launchCallActivityHandler, CallManager callManager,
      GetPatientUploadStatusHandler getPatientUploadStatusHandler, ContactsHandler contactsHandler,
      ConnectionStatusService connectionStatusService,
      VerificationComposer verificationComposer) {
    // Passes the arguments on in the same order they arrived; any reordering here must match the
    // view model constructor's parameter list.
    return new MediciActivityViewModel(context, inAppMessageManager, linkingRegistry, profileModel, linkedChatHandler, versionMonitor, launchChatActivityHandler, launchCallActivityHandler, callManager, getPatientUploadStatusHandler, contactsHandler, connectionStatusService, verificationComposer);
  }
}
