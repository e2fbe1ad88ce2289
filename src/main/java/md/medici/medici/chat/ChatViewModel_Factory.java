/*
 * Supplies ChatViewModel objects, each wired with thirty-five dependencies: storage, chat,
 * contact, profile and availability models; message, document, consultation, prescription, payment
 * and call handlers; a chat web-socket client; and analytics. The constructor, also reached
 * through create, stores one provider per dependency. get() resolves every provider and passes the
 * results to newInstance, which forwards them to the ChatViewModel constructor. All of these list
 * the dependencies in one order and match them by position. Adding, removing or reordering one
 * therefore means editing the fields, the three parameter lists and the three calls together.
 */
package md.medici.medici.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.call.CallManager;
import md.medici.medici.data.models.AvailabilityModel;
import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.data.useCases.announcements.GetChatAnnouncementIntentHandler;
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler;
import md.medici.medici.data.useCases.call.LaunchWaitingRoomHandler;
import md.medici.medici.data.useCases.chat.AvatarsHandler;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;
import md.medici.medici.data.useCases.chat.GetChatMessageHandler;
import md.medici.medici.data.useCases.chat.LoadMessagesHandler;
import md.medici.medici.data.useCases.chat.MarkMessageAsReadHandler;
import md.medici.medici.data.useCases.chat.NewMessageHandler;
import md.medici.medici.data.useCases.chat.SendPrescriptionMessageHandler;
import md.medici.medici.data.useCases.consultations.CreateConsultationHandler;
import md.medici.medici.data.useCases.consultations.DosespotWindowHandler;
import md.medici.medici.data.useCases.consultations.EndConsultationHandler;
import md.medici.medici.data.useCases.consultations.GetConsultationHandler;
import md.medici.medici.data.useCases.customRates.UpdateFlexibleConsultRateHandler;
import md.medici.medici.data.useCases.files.DocumentInfoHandler;
import md.medici.medici.data.useCases.files.DownloadDocumentHandler;
import md.medici.medici.data.useCases.payment.CheckFundsHandler;
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler;
import md.medici.medici.data.useCases.prescriptions.CheckPrescribabilityHandler;
import md.medici.medici.data.useCases.prescriptions.PrescriptionAvailabilityHandler;
import md.medici.medici.data.useCases.translate.UpdateAutoTranslateHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Source of the Android Context, which is passed first to the view model and resolved before any
   * other dependency in get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AuthStorage, passed second and ahead of AppDataStorage, in the same order as the
   * ChatViewModel constructor.
   */
  private final Provider<AuthStorage> authStorageProvider;

  /**
   * Supplies the AppDataStorage, the third value handed to the view model;
   * ChatTranslations_Factory asks for the same type through its own provider.
   */
  private final Provider<AppDataStorage> appDataStorageProvider;

  /**
   * Supplies the ChatsModel, while the next field supplies a separate ChatMessagesModel; the two
   * must stay in this order in every list.
   */
  private final Provider<ChatsModel> chatsModelProvider;

  /**
   * Named messagesModelProvider, yet it supplies a ChatMessagesModel; newInstance calls the
   * matching parameter messagesModel.
   */
  private final Provider<ChatMessagesModel> messagesModelProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  /**
   * Supplies the ProfileModel; ChatTranslations_Factory requests this type too, so whether both
   * receive one instance depends on the providers given.
   */
  private final Provider<ProfileModel> profileModelProvider;

  /**
   * Supplies the AvailabilityModel, the last of the model dependencies before the handlers begin.
   */
  private final Provider<AvailabilityModel> availabilityModelProvider;

  /**
   * Supplies the ChatDetailsHandler, first of the handler dependencies that follow the models.
   */
  private final Provider<ChatDetailsHandler> chatDetailsHandlerProvider;

  /**
   * Supplies the LoadMessagesHandler under the name messagesHandlerProvider; the matching
   * newInstance parameter is messagesHandler.
   */
  private final Provider<LoadMessagesHandler> messagesHandlerProvider;

  /**
   * Supplies the NewMessageHandler under the name chatNewMessageHandlerProvider, matched by
   * position to chatNewMessageHandler in newInstance.
   */
  private final Provider<NewMessageHandler> chatNewMessageHandlerProvider;

  /**
   * Supplies the GetChatMessageHandler under the name getMessageHandlerProvider.
   */
  private final Provider<GetChatMessageHandler> getMessageHandlerProvider;

  private final Provider<AvatarsHandler> avatarsHandlerProvider;

  /**
   * Supplies the DocumentInfoHandler; the DownloadDocumentHandler comes from the next field, and
   * the two are passed in this order.
   */
  private final Provider<DocumentInfoHandler> documentInfoHandlerProvider;

  private final Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider;

  /**
   * Supplies the MarkMessageAsReadHandler, passed just before the auto-translate handler.
   */
  private final Provider<MarkMessageAsReadHandler> markMessageAsReadHandlerProvider;

  private final Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider;

  /**
   * Supplies the SendPrescriptionMessageHandler. Prescription availability and prescribability
   * handlers come from separate providers, one next and one further down.
   */
  private final Provider<SendPrescriptionMessageHandler> sendPrescriptionMessageHandlerProvider;

  private final Provider<PrescriptionAvailabilityHandler> prescriptionAvailabilityHandlerProvider;

  /**
   * Supplies the CreateConsultationHandler; the get and end consultation handlers follow in that
   * order, matching the constructor.
   */
  private final Provider<CreateConsultationHandler> createConsultationHandlerProvider;

  private final Provider<GetConsultationHandler> getConsultationHandlerProvider;

  private final Provider<EndConsultationHandler> endConsultationHandlerProvider;

  /**
   * Supplies the GetChatAnnouncementIntentHandler, placed between the consultation handlers and
   * the call launcher.
   */
  private final Provider<GetChatAnnouncementIntentHandler> getChatAnnouncementIntentHandlerProvider;

  /**
   * Supplies the LaunchCallActivityHandler; the LaunchWaitingRoomHandler is a separate dependency
   * near the end of the list.
   */
  private final Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider;

  private final Provider<DosespotWindowHandler> dosespotWindowHandlerProvider;

  /**
   * Supplies the CheckFundsHandler, passed right before the web-socket client.
   */
  private final Provider<CheckFundsHandler> checkFundsHandlerProvider;

  /**
   * Named webSocketsHolderProvider, yet it supplies a ChatWebSocketsClient; newInstance receives
   * the value as webSocketsClient.
   */
  private final Provider<ChatWebSocketsClient> webSocketsHolderProvider;

  /**
   * Supplies the CallManager, positioned between the web-socket client and the files manager.
   */
  private final Provider<CallManager> callManagerProvider;

  /**
   * Supplies the ChatFilesManager; ChatFilesManager_Factory implements Factory<ChatFilesManager>,
   * so it can serve as this provider.
   */
  private final Provider<ChatFilesManager> chatFilesManagerProvider;

  private final Provider<CheckPrescribabilityHandler> checkPrescribabilityHandlerProvider;

  /**
   * Supplies the InAppMessageManager, passed after the prescribability handler.
   */
  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  /**
   * Supplies the UpdateFlexibleConsultRateHandler, followed by the practitioner fetcher and the
   * waiting-room launcher.
   */
  private final Provider<UpdateFlexibleConsultRateHandler> updateFlexibleConsultRateHandlerProvider;

  private final Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider;

  private final Provider<LaunchWaitingRoomHandler> launchWaitingRoomHandlerProvider;

  /**
   * Supplies the AnalyticsHandler, the last argument in every list, so a new dependency added
   * after it must also go last everywhere.
   */
  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  /**
   * Only stores the references, and no provider is called here, so nothing is built until get()
   * runs. Providers are not checked for null, so a null one fails only when get() reaches it.
   */
  public ChatViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthStorage> authStorageProvider, Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<ChatMessagesModel> messagesModelProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<ProfileModel> profileModelProvider,
      Provider<AvailabilityModel> availabilityModelProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<LoadMessagesHandler> messagesHandlerProvider,
      Provider<NewMessageHandler> chatNewMessageHandlerProvider,
      Provider<GetChatMessageHandler> getMessageHandlerProvider,
      Provider<AvatarsHandler> avatarsHandlerProvider,
      Provider<DocumentInfoHandler> documentInfoHandlerProvider,
      Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider,
      Provider<MarkMessageAsReadHandler> markMessageAsReadHandlerProvider,
      Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider,
      Provider<SendPrescriptionMessageHandler> sendPrescriptionMessageHandlerProvider,
      Provider<PrescriptionAvailabilityHandler> prescriptionAvailabilityHandlerProvider,
      Provider<CreateConsultationHandler> createConsultationHandlerProvider,
      Provider<GetConsultationHandler> getConsultationHandlerProvider,
      Provider<EndConsultationHandler> endConsultationHandlerProvider,
      Provider<GetChatAnnouncementIntentHandler> getChatAnnouncementIntentHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider,
      Provider<DosespotWindowHandler> dosespotWindowHandlerProvider,
      Provider<CheckFundsHandler> checkFundsHandlerProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ChatFilesManager> chatFilesManagerProvider,
      Provider<CheckPrescribabilityHandler> checkPrescribabilityHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<UpdateFlexibleConsultRateHandler> updateFlexibleConsultRateHandlerProvider,
      Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider,
      Provider<LaunchWaitingRoomHandler> launchWaitingRoomHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    this.contextProvider = contextProvider;
    this.authStorageProvider = authStorageProvider;
    this.appDataStorageProvider = appDataStorageProvider;
    this.chatsModelProvider = chatsModelProvider;
    this.messagesModelProvider = messagesModelProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.profileModelProvider = profileModelProvider;
    this.availabilityModelProvider = availabilityModelProvider;
    this.chatDetailsHandlerProvider = chatDetailsHandlerProvider;
    this.messagesHandlerProvider = messagesHandlerProvider;
    this.chatNewMessageHandlerProvider = chatNewMessageHandlerProvider;
    this.getMessageHandlerProvider = getMessageHandlerProvider;
    this.avatarsHandlerProvider = avatarsHandlerProvider;
    this.documentInfoHandlerProvider = documentInfoHandlerProvider;
    this.downloadDocumentHandlerProvider = downloadDocumentHandlerProvider;
    this.markMessageAsReadHandlerProvider = markMessageAsReadHandlerProvider;
    this.updateAutoTranslateHandlerProvider = updateAutoTranslateHandlerProvider;
    this.sendPrescriptionMessageHandlerProvider = sendPrescriptionMessageHandlerProvider;
    this.prescriptionAvailabilityHandlerProvider = prescriptionAvailabilityHandlerProvider;
    this.createConsultationHandlerProvider = createConsultationHandlerProvider;
    this.getConsultationHandlerProvider = getConsultationHandlerProvider;
    this.endConsultationHandlerProvider = endConsultationHandlerProvider;
    this.getChatAnnouncementIntentHandlerProvider = getChatAnnouncementIntentHandlerProvider;
    this.launchCallActivityHandlerProvider = launchCallActivityHandlerProvider;
    this.dosespotWindowHandlerProvider = dosespotWindowHandlerProvider;
    this.checkFundsHandlerProvider = checkFundsHandlerProvider;
    this.webSocketsHolderProvider = webSocketsHolderProvider;
    this.callManagerProvider = callManagerProvider;
    this.chatFilesManagerProvider = chatFilesManagerProvider;
    this.checkPrescribabilityHandlerProvider = checkPrescribabilityHandlerProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.updateFlexibleConsultRateHandlerProvider = updateFlexibleConsultRateHandlerProvider;
    this.fetchPractitionerHandlerProvider = fetchPractitionerHandlerProvider;
    this.launchWaitingRoomHandlerProvider = launchWaitingRoomHandlerProvider;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  /**
   * Static entry equal to the constructor, taking the same thirty-five providers in the same
   * order; each call returns a new factory.
   */
  public static ChatViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthStorage> authStorageProvider, Provider<AppDataStorage> appDataStorageProvider,
      Provider<ChatsModel> chatsModelProvider,
      Provider<ChatMessagesModel> messagesModelProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<ProfileModel> profileModelProvider,
      Provider<AvailabilityModel> availabilityModelProvider,
      Provider<ChatDetailsHandler> chatDetailsHandlerProvider,
      Provider<LoadMessagesHandler> messagesHandlerProvider,
      Provider<NewMessageHandler> chatNewMessageHandlerProvider,
      Provider<GetChatMessageHandler> getMessageHandlerProvider,
      Provider<AvatarsHandler> avatarsHandlerProvider,
      Provider<DocumentInfoHandler> documentInfoHandlerProvider,
      Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider,
      Provider<MarkMessageAsReadHandler> markMessageAsReadHandlerProvider,
      Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider,
      Provider<SendPrescriptionMessageHandler> sendPrescriptionMessageHandlerProvider,
      Provider<PrescriptionAvailabilityHandler> prescriptionAvailabilityHandlerProvider,
      Provider<CreateConsultationHandler> createConsultationHandlerProvider,
      Provider<GetConsultationHandler> getConsultationHandlerProvider,
      Provider<EndConsultationHandler> endConsultationHandlerProvider,
      Provider<GetChatAnnouncementIntentHandler> getChatAnnouncementIntentHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider,
      Provider<DosespotWindowHandler> dosespotWindowHandlerProvider,
      Provider<CheckFundsHandler> checkFundsHandlerProvider,
      Provider<ChatWebSocketsClient> webSocketsHolderProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ChatFilesManager> chatFilesManagerProvider,
      Provider<CheckPrescribabilityHandler> checkPrescribabilityHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<UpdateFlexibleConsultRateHandler> updateFlexibleConsultRateHandlerProvider,
      Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider,
      Provider<LaunchWaitingRoomHandler> launchWaitingRoomHandlerProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new ChatViewModel_Factory(contextProvider, authStorageProvider, appDataStorageProvider, chatsModelProvider, messagesModelProvider, contactsModelProvider, profileModelProvider, availabilityModelProvider, chatDetailsHandlerProvider, messagesHandlerProvider, chatNewMessageHandlerProvider, getMessageHandlerProvider, avatarsHandlerProvider, documentInfoHandlerProvider, downloadDocumentHandlerProvider, markMessageAsReadHandlerProvider, updateAutoTranslateHandlerProvider, sendPrescriptionMessageHandlerProvider, prescriptionAvailabilityHandlerProvider, createConsultationHandlerProvider, getConsultationHandlerProvider, endConsultationHandlerProvider, getChatAnnouncementIntentHandlerProvider, launchCallActivityHandlerProvider, dosespotWindowHandlerProvider, checkFundsHandlerProvider, webSocketsHolderProvider, callManagerProvider, chatFilesManagerProvider, checkPrescribabilityHandlerProvider, inAppMessageManagerProvider, updateFlexibleConsultRateHandlerProvider, fetchPractitionerHandlerProvider, launchWaitingRoomHandlerProvider, analyticsHandlerProvider);
  }

  /**
   * Builds a view model from values that are already resolved, skipping the providers. Arguments
   * are forwarded by position in the order of the ChatViewModel constructor, and none is checked
   * for null here.
   */
  public static ChatViewModel newInstance(Context context, AuthStorage authStorage,
      AppDataStorage appDataStorage, ChatsModel chatsModel, ChatMessagesModel messagesModel,
      ContactsModel contactsModel, ProfileModel profileModel,
      AvailabilityModel availabilityModel, ChatDetailsHandler chatDetailsHandler,
      LoadMessagesHandler messagesHandler, NewMessageHandler chatNewMessageHandler,
      GetChatMessageHandler getMessageHandler, AvatarsHandler avatarsHandler,
      DocumentInfoHandler documentInfoHandler,
      DownloadDocumentHandler downloadDocumentHandler,
      MarkMessageAsReadHandler markMessageAsReadHandler,
      UpdateAutoTranslateHandler updateAutoTranslateHandler,
      SendPrescriptionMessageHandler sendPrescriptionMessageHandler,
      PrescriptionAvailabilityHandler prescriptionAvailabilityHandler,
      CreateConsultationHandler createConsultationHandler,
      GetConsultationHandler getConsultationHandler,
      EndConsultationHandler endConsultationHandler,
      GetChatAnnouncementIntentHandler getChatAnnouncementIntentHandler,
      LaunchCallActivityHandler launchCallActivityHandler,
      DosespotWindowHandler dosespotWindowHandler, CheckFundsHandler checkFundsHandler,
      ChatWebSocketsClient webSocketsClient, CallManager callManager,
      ChatFilesManager chatFilesManager, CheckPrescribabilityHandler checkPrescribabilityHandler,
      InAppMessageManager inAppMessageManager,
      UpdateFlexibleConsultRateHandler updateFlexibleConsultRateHandler,
      FetchPractitionerHandler fetchPractitionerHandler,
      LaunchWaitingRoomHandler launchWaitingRoomHandler,
      AnalyticsHandler analyticsHandler) {
    return new ChatViewModel(context, authStorage, appDataStorage, chatsModel, messagesModel, contactsModel, profileModel, availabilityModel, chatDetailsHandler, messagesHandler, chatNewMessageHandler, getMessageHandler, avatarsHandler, documentInfoHandler, downloadDocumentHandler, markMessageAsReadHandler, updateAutoTranslateHandler, sendPrescriptionMessageHandler, prescriptionAvailabilityHandler, createConsultationHandler, getConsultationHandler, endConsultationHandler, getChatAnnouncementIntentHandler, launchCallActivityHandler, dosespotWindowHandler, checkFundsHandler, webSocketsClient, callManager, chatFilesManager, checkPrescribabilityHandler, inAppMessageManager, updateFlexibleConsultRateHandler, fetchPractitionerHandler, launchWaitingRoomHandler, analyticsHandler);
  }

  /**
   * Calls every provider once per call, so each call returns a new ChatViewModel. Whether its
   * dependencies are shared instances or fresh ones depends on what each provider returns.
   */
  @Override
  public ChatViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order. If
    // one throws, the later ones are not called and no view model is made.
    return newInstance(contextProvider.get(), authStorageProvider.get(), appDataStorageProvider.get(), chatsModelProvider.get(), messagesModelProvider.get(), contactsModelProvider.get(), profileModelProvider.get(), availabilityModelProvider.get(), chatDetailsHandlerProvider.get(), messagesHandlerProvider.get(), chatNewMessageHandlerProvider.get(), getMessageHandlerProvider.get(), avatarsHandlerProvider.get(), documentInfoHandlerProvider.get(), downloadDocumentHandlerProvider.get(), markMessageAsReadHandlerProvider.get(), updateAutoTranslateHandlerProvider.get(), sendPrescriptionMessageHandlerProvider.get(), prescriptionAvailabilityHandlerProvider.get(), createConsultationHandlerProvider.get(), getConsultationHandlerProvider.get(), endConsultationHandlerProvider.get(), getChatAnnouncementIntentHandlerProvider.get(), launchCallActivityHandlerProvider.get(), dosespotWindowHandlerProvider.get(), checkFundsHandlerProvider.get(), webSocketsHolderProvider.get(), callManagerProvider.get(), chatFilesManagerProvider.get(), checkPrescribabilityHandlerProvider.get(), inAppMessageManagerProvider.get(), updateFlexibleConsultRateHandlerProvider.get(), fetchPractitionerHandlerProvider.get(), launchWaitingRoomHandlerProvider.get(), analyticsHandlerProvider.get());
  }
}
