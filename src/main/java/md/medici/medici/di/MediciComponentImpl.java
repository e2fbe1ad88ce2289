/*
 * Builds one application-wide object graph and hands its objects to callers. A Builder takes the
 * required app module and supplies defaults for the twelve other modules, then the private
 * constructor runs four initialize methods in a fixed order. Each of those methods assigns
 * Provider fields by passing module and class factories the providers assigned before them. Shared
 * services such as the database, storages, HTTP clients, Retrofit instances and repositories are
 * wrapped in DoubleCheck, so each component keeps one of each, while most handlers and view models
 * are unwrapped and rebuilt on each get(). Eight DelegateFactory placeholders stand in for
 * providers that are needed before they can be built and are filled later in construction;
 * afterwards the public inject methods push instances into targets, and two maps route view-model
 * classes and in-app message types to their providers.
 */
package md.medici.medici.di;

import android.content.Context;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;

import com.squareup.picasso.Picasso;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import md.medici.medici.AppComponentTarget;
import md.medici.medici.MediciActivityInjectTarget_MembersInjector;
import md.medici.medici.MediciActivityViewModel;
import md.medici.medici.MediciActivityViewModel_Factory;
import md.medici.medici.MediciApplication;
import md.medici.medici.MediciApplicationInjectTarget_MembersInjector;
import md.medici.medici.MediciFragmentInjectTarget_MembersInjector;
import md.medici.medici.ViewModelFactoryHolder;
import md.medici.medici.ViewModelFactoryTarget;
import md.medici.medici.activity.WebViewViewModel;
import md.medici.medici.activity.WebViewViewModel_Factory;
import md.medici.medici.analytics.Analytics;
import md.medici.medici.analytics.AnalyticsHandler;
import md.medici.medici.analytics.AnalyticsHandler_Factory;
import md.medici.medici.analytics.InstallReferrerTracker;
import md.medici.medici.boarding.forgotpassword.ForgotPasswordViewModel;
import md.medici.medici.boarding.forgotpassword.ForgotPasswordViewModel_Factory;
import md.medici.medici.boarding.login.LoginViewModel;
import md.medici.medici.boarding.login.LoginViewModel_Factory;
import md.medici.medici.boarding.resetpassword.ResetPasswordViewModel;
import md.medici.medici.boarding.resetpassword.ResetPasswordViewModel_Factory;
import md.medici.medici.boarding.start.SessionCheckViewModel;
import md.medici.medici.boarding.start.StartDecisionViewModel_Factory;
import md.medici.medici.boarding.start.StartViewModel;
import md.medici.medici.boarding.start.StartViewModel_Factory;
import md.medici.medici.call.AudioRouter;
import md.medici.medici.call.CallDisplayListener;
import md.medici.medici.call.CallDisplayListener_Factory;
import md.medici.medici.call.CallManager;
import md.medici.medici.call.CallManager_Factory;
import md.medici.medici.call.CallViewModel;
import md.medici.medici.call.CallViewModel_Factory;
import md.medici.medici.call.CallWrapperFactory;
import md.medici.medici.call.CallWrapperFactory_Factory;
import md.medici.medici.call.VideoRoomController;
import md.medici.medici.call.TwilioCallWrapper;
import md.medici.medici.call.TwilioCallWrapper_Factory;
import md.medici.medici.chat.ChatFilesManager;
import md.medici.medici.chat.ChatFilesManager_Factory;
import md.medici.medici.chat.ChatTranslations;
import md.medici.medici.chat.ChatTranslations_Factory;
import md.medici.medici.chat.ChatViewModel;
import md.medici.medici.chat.ChatViewModel_Factory;
import md.medici.medici.chat.ChatWebSocketsClient;
import md.medici.medici.chat.composeNew.ComposeNewMessageViewModel;
import md.medici.medici.chat.composeNew.ComposeNewMessageViewModel_Factory;
import md.medici.medici.chat.contacts.createNewContact.CreateNewContactViewModel;
import md.medici.medici.chat.contacts.createNewContact.CreateNewContactViewModel_Factory;
import md.medici.medici.chat.group.GroupDetailsViewModel;
import md.medici.medici.chat.group.GroupDetailsViewModel_Factory;
import md.medici.medici.chat.group.GroupNameViewModel;
import md.medici.medici.chat.group.GroupNameViewModel_Factory;
import md.medici.medici.chat.missingInfo.MissingInfoViewModel;
import md.medici.medici.chat.missingInfo.MissingInfoViewModel_Factory;
import md.medici.medici.data.cache.KeyValueCache;
import md.medici.medici.data.dto.UsedTokens;
import md.medici.medici.data.dto.inapp.InAppMessageType;
import md.medici.medici.data.interceptors.ClientIdInterceptor;
import md.medici.medici.data.interceptors.CustomHeadersInterceptor;
import md.medici.medici.data.interceptors.DeviceIdInterceptor;
import md.medici.medici.data.interceptors.EmptyBodyInterceptor;
import md.medici.medici.data.interceptors.RequestDecorator;
import md.medici.medici.data.interceptors.UnauthorizedHandler;
import md.medici.medici.data.interceptors.VersionCheckInterceptor;
import md.medici.medici.data.linking.LinkingRegistry;
import md.medici.medici.data.linking.LinkingRegistry_Factory;
import md.medici.medici.data.models.NoOpModel;
import md.medici.medici.data.models.AnnouncementModel_Factory;
import md.medici.medici.data.models.AvailabilityModel;
import md.medici.medici.data.models.AvailabilityModel_Factory;
import md.medici.medici.data.models.ChatMessagesModel;
import md.medici.medici.data.models.ChatMessagesModel_Factory;
import md.medici.medici.data.models.ChatsModel;
import md.medici.medici.data.models.ChatsModel_Factory;
import md.medici.medici.data.models.ConsultationsModel;
import md.medici.medici.data.models.ConsultationsModel_Factory;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ContactsModel_Factory;
import md.medici.medici.data.models.DocumentFileStorage;
import md.medici.medici.data.models.DocumentFileStorage_Factory;
import md.medici.medici.data.models.InboxModel;
import md.medici.medici.data.models.InboxModel_Factory;
import md.medici.medici.data.models.NotificationsModel;
import md.medici.medici.data.models.NotificationsModel_Factory;
import md.medici.medici.data.models.PetsModel;
import md.medici.medici.data.models.PetsModel_Factory;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.models.ProfileModel_Factory;
import md.medici.medici.data.models.ProviderNetworkQueries;
import md.medici.medici.data.models.ProviderNetworkModel_Factory;
import md.medici.medici.data.repository.AccountService;
import md.medici.medici.data.repository.ActivationCodeService;
import md.medici.medici.data.repository.UrlDownloadService;
import md.medici.medici.data.repository.ChatParticipantService;
import md.medici.medici.data.repository.ConsultationService;
import md.medici.medici.data.repository.CountryService;
import md.medici.medici.data.repository.DeviceStateService;
import md.medici.medici.data.repository.DocumentService;
import md.medici.medici.data.repository.InsuranceService;
import md.medici.medici.data.repository.ContactService;
import md.medici.medici.data.repository.NotificationInboxService;
import md.medici.medici.data.repository.PatientPictureService;
import md.medici.medici.data.repository.PatientService;
import md.medici.medici.data.repository.PatientService2;
import md.medici.medici.data.repository.PaymentService;
import md.medici.medici.data.repository.PetService;
import md.medici.medici.data.repository.PharmacySearchService;
import md.medici.medici.data.repository.PractitionerService;
import md.medici.medici.data.repository.PrescriptionService;
import md.medici.medici.data.repository.RegistrationService;
import md.medici.medici.data.repository.SmsService;
import md.medici.medici.data.repository.SpecialtyService;
import md.medici.medici.data.repository.StripeTokenService;
import md.medici.medici.data.repository.SupportService;
import md.medici.medici.data.repository.ThreeDSecureService;
import md.medici.medici.data.repository.TokenService;
import md.medici.medici.data.repository.LocationService;
import md.medici.medici.data.room.ChatMessageDao;
import md.medici.medici.data.room.ContactsDao;
import md.medici.medici.data.room.DocumentFileDao;
import md.medici.medici.data.room.MediciDatabase;
import md.medici.medici.data.storage.AppDataStorage;
import md.medici.medici.data.storage.AuthStorage;
import md.medici.medici.data.storage.CustomHeadersStorage;
import md.medici.medici.data.storage.SessionValidator;
import md.medici.medici.data.storage.SessionHelper_Factory;
import md.medici.medici.data.storage.UserDataStorage;
import md.medici.medici.data.sync.SyncCoordinator;
import md.medici.medici.data.sync.AvailabilityUpdater;
import md.medici.medici.data.sync.AvailabilitiesUpdater_Factory;
import md.medici.medici.data.sync.ChatsUpdater;
import md.medici.medici.data.sync.ChatsUpdater_Factory;
import md.medici.medici.data.sync.ConsultationsUpdater;
import md.medici.medici.data.sync.ConsultationsUpdater_Factory;
import md.medici.medici.data.sync.ContactsUpdater;
import md.medici.medici.data.sync.ContactsUpdater_Factory;
import md.medici.medici.data.sync.ProfileUpdater;
import md.medici.medici.data.sync.ProfileUpdater_Factory;
import md.medici.medici.data.task.TaskManager;
import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler;
import md.medici.medici.data.useCases.activationCodes.GetActivationCodeHandler_Factory;
import md.medici.medici.data.useCases.activationCodes.GetActivationCodesHandler;
import md.medici.medici.data.useCases.activationCodes.GetActivationCodesHandler_Factory;
import md.medici.medici.data.useCases.activationCodes.UseActivationCodeHandler;
import md.medici.medici.data.useCases.activationCodes.UseActivationCodeHandler_Factory;
import md.medici.medici.data.useCases.activeCountries.FetchActiveCountriesHandler;
import md.medici.medici.data.useCases.activeCountries.FetchActiveCountriesHandler_Factory;
import md.medici.medici.data.useCases.announcements.GetChatAnnouncementIntentHandler;
import md.medici.medici.data.useCases.announcements.GetChatAnnouncementIntentHandler_Factory;
import md.medici.medici.data.useCases.boarding.ForgotPasswordHandler;
import md.medici.medici.data.useCases.boarding.ForgotPasswordHandler_Factory;
import md.medici.medici.data.useCases.boarding.ResetPasswordHandler;
import md.medici.medici.data.useCases.boarding.ResetPasswordHandler_Factory;
import md.medici.medici.data.useCases.call.AcceptCallHandler;
import md.medici.medici.data.useCases.call.AcceptCallHandler_Factory;
import md.medici.medici.data.useCases.call.GetCallRoomHandler;
import md.medici.medici.data.useCases.call.GetCallRoomHandler_Factory;
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler;
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler_Factory;
import md.medici.medici.data.useCases.call.LaunchWaitingRoomHandler;
import md.medici.medici.data.useCases.call.LaunchWaitingRoomHandler_Factory;
import md.medici.medici.data.useCases.call.LeaveTwilioCallHandler;
import md.medici.medici.data.useCases.call.LeaveTwilioCallHandler_Factory;
import md.medici.medici.data.useCases.call.NotifyRoomConnectedHandler;
import md.medici.medici.data.useCases.call.NotifyRoomConnectedHandler_Factory;
import md.medici.medici.data.useCases.call.SendCallStatsHandler;
import md.medici.medici.data.useCases.call.SendCallStatsHandler_Factory;
import md.medici.medici.data.useCases.call.SendTwilioExceptionHandler;
import md.medici.medici.data.useCases.call.SendTwilioExceptionHandler_Factory;
import md.medici.medici.data.useCases.chat.AddParticipantHandler_Factory;
import md.medici.medici.data.useCases.chat.AvatarsHandler;
import md.medici.medici.data.useCases.chat.AvatarsHandler_Factory;
import md.medici.medici.data.useCases.chat.ChangeChatAdminHandler;
import md.medici.medici.data.useCases.chat.ChangeChatAdminHandler_Factory;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler;
import md.medici.medici.data.useCases.chat.ChatDetailsHandler_Factory;
import md.medici.medici.data.useCases.chat.ChatMessagesHandler;
import md.medici.medici.data.useCases.chat.ChatMessagesHandler_Factory;
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosingHandler;
import md.medici.medici.data.useCases.chat.ChatWebSocketsClosingHandler_Factory;
import md.medici.medici.data.useCases.chat.ChatWebsocketsHandler;
import md.medici.medici.data.useCases.chat.ChatWebsocketsHandler_Factory;
import md.medici.medici.data.useCases.chat.DeleteChatHandler;
import md.medici.medici.data.useCases.chat.DeleteChatHandler_Factory;
import md.medici.medici.data.useCases.chat.GetChatMessageHandler;
import md.medici.medici.data.useCases.chat.GetChatMessageHandler_Factory;
import md.medici.medici.data.useCases.chat.GetLinkedChatHandler;
import md.medici.medici.data.useCases.chat.GetLinkedChatHandler_Factory;
import md.medici.medici.data.useCases.chat.LastMessagesHandler;
import md.medici.medici.data.useCases.chat.LastMessagesHandler_Factory;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler_Factory;
import md.medici.medici.data.useCases.chat.LeaveChatHandler;
import md.medici.medici.data.useCases.chat.LeaveChatHandler_Factory;
import md.medici.medici.data.useCases.chat.LoadMessagesHandler;
import md.medici.medici.data.useCases.chat.LoadMessagesHandler_Factory;
import md.medici.medici.data.useCases.chat.MarkMessageAsReadHandler;
import md.medici.medici.data.useCases.chat.MarkMessageAsReadHandler_Factory;
import md.medici.medici.data.useCases.chat.MuteChatHandler;
import md.medici.medici.data.useCases.chat.MuteChatHandler_Factory;
import md.medici.medici.data.useCases.chat.NewMessageHandler;
import md.medici.medici.data.useCases.chat.NewMessageHandler_Factory;
import md.medici.medici.data.useCases.chat.RemoveParticipantHandler;
import md.medici.medici.data.useCases.chat.RemoveParticipantHandler_Factory;
import md.medici.medici.data.useCases.chat.RenameChatHandler;
import md.medici.medici.data.useCases.chat.RenameChatHandler_Factory;
import md.medici.medici.data.useCases.chat.SendPrescriptionMessageHandler;
import md.medici.medici.data.useCases.chat.SendPrescriptionMessageHandler_Factory;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler_Factory;
import md.medici.medici.data.useCases.chat.UpdateChatFromWsHandler;
import md.medici.medici.data.useCases.chat.UpdateChatFromWsHandler_Factory;
import md.medici.medici.data.useCases.chat.UpdateLastMessagesHandler;
import md.medici.medici.data.useCases.chat.UpdateLastMessagesHandler_Factory;
import md.medici.medici.data.useCases.chat.UpdateLocalChatHandler;
import md.medici.medici.data.useCases.chat.UpdateLocalChatHandler_Factory;
import md.medici.medici.data.useCases.consultations.ConsultationReviewHandler;
import md.medici.medici.data.useCases.consultations.ConsultationReviewHandler_Factory;
import md.medici.medici.data.useCases.consultations.ConsultationsHistoryHandler;
import md.medici.medici.data.useCases.consultations.ConsultationsHistoryHandler_Factory;
import md.medici.medici.data.useCases.consultations.CreateConsultationHandler;
import md.medici.medici.data.useCases.consultations.CreateConsultationHandler_Factory;
import md.medici.medici.data.useCases.consultations.DosespotWindowHandler;
import md.medici.medici.data.useCases.consultations.DosespotWindowHandler_Factory;
import md.medici.medici.data.useCases.consultations.EndConsultationHandler;
import md.medici.medici.data.useCases.consultations.EndConsultationHandler_Factory;
import md.medici.medici.data.useCases.consultations.GetConsultationHandler;
import md.medici.medici.data.useCases.consultations.GetConsultationHandler_Factory;
import md.medici.medici.data.useCases.contacts.AddContactHandler;
import md.medici.medici.data.useCases.contacts.AddContactHandler_Factory;
import md.medici.medici.data.useCases.contacts.ContactsHandler;
import md.medici.medici.data.useCases.contacts.ContactsHandler_Factory;
import md.medici.medici.data.useCases.contacts.FetchContactHandler;
import md.medici.medici.data.useCases.contacts.FetchContactHandler_Factory;
import md.medici.medici.data.useCases.contacts.LinkToPractitionerHandler;
import md.medici.medici.data.useCases.contacts.LinkToPractitionerHandler_Factory;
import md.medici.medici.data.useCases.contacts.LocalContactsHandler;
import md.medici.medici.data.useCases.contacts.LocalContactsHandler_Factory;
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler;
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler_Factory;
import md.medici.medici.data.useCases.contacts.SendInvitationHandler;
import md.medici.medici.data.useCases.contacts.SendInvitationHandler_Factory;
import md.medici.medici.data.useCases.contacts.SendInvitesHandler;
import md.medici.medici.data.useCases.contacts.SendInvitesHandler_Factory;
import md.medici.medici.data.useCases.credentials.ConfirmCredentialsHandler;
import md.medici.medici.data.useCases.credentials.ConfirmCredentialsHandler_Factory;
import md.medici.medici.data.useCases.customRates.CustomRateFeatureShownHandler;
import md.medici.medici.data.useCases.customRates.CustomRateFeatureShownHandler_Factory;
import md.medici.medici.data.useCases.customRates.LaunchInterstitialHandler_Factory;
import md.medici.medici.data.useCases.customRates.UpdateFlexibleConsultRateHandler_Factory;
import md.medici.medici.data.useCases.device.GetPushTokenHandler;
import md.medici.medici.data.useCases.device.GetPushTokenHandler_Factory;
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler;
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler_Factory;
import md.medici.medici.data.useCases.documents.DocumentDisplayHandler;
import md.medici.medici.data.useCases.documents.DocumentDisplayHandler_Factory;
import md.medici.medici.data.useCases.documents.GetSharedDocumentsHandler;
import md.medici.medici.data.useCases.documents.GetSharedDocumentsHandler_Factory;
import md.medici.medici.data.useCases.facebook.FacebookLoginHandler_Factory;
import md.medici.medici.data.useCases.facebook.FacebookMeHandler;
import md.medici.medici.data.useCases.facebook.FacebookMeHandler_Factory;
import md.medici.medici.data.useCases.facebook.FacebookPreRegisterHandler;
import md.medici.medici.data.useCases.facebook.FacebookPreRegisterHandler_Factory;
import md.medici.medici.data.useCases.files.DocumentInfoHandler;
import md.medici.medici.data.useCases.files.DocumentInfoHandler_Factory;
import md.medici.medici.data.useCases.files.DownloadDocumentHandler;
import md.medici.medici.data.useCases.files.DownloadDocumentHandler_Factory;
import md.medici.medici.data.useCases.files.UploadDocumentHandler;
import md.medici.medici.data.useCases.files.UploadDocumentHandler_Factory;
import md.medici.medici.data.useCases.files.UploadPrescriptionHandler;
import md.medici.medici.data.useCases.files.UploadPrescriptionHandler_Factory;
import md.medici.medici.data.useCases.googleSignIn.GoogleSignInHandler;
import md.medici.medici.data.useCases.googleSignIn.GoogleSignInHandler_Factory;
import md.medici.medici.data.useCases.inbox.InboxHandler;
import md.medici.medici.data.useCases.inbox.InboxHandler_Factory;
import md.medici.medici.data.useCases.insurance.AddInsuranceCardHandler;
import md.medici.medici.data.useCases.insurance.AddInsuranceCardHandler_Factory;
import md.medici.medici.data.useCases.insurance.DeleteInsuranceCardHandler;
import md.medici.medici.data.useCases.insurance.DeleteInsuranceCardHandler_Factory;
import md.medici.medici.data.useCases.insurance.InsuranceCardsHandler;
import md.medici.medici.data.useCases.insurance.InsuranceCardsHandler_Factory;
import md.medici.medici.data.useCases.insurance.InsuranceProvidersHandler;
import md.medici.medici.data.useCases.insurance.InsuranceProvidersHandler_Factory;
import md.medici.medici.data.useCases.interstitial.CheckInterstitialHandler;
import md.medici.medici.data.useCases.interstitial.CheckInterstitialHandler_Factory;
import md.medici.medici.data.useCases.interstitial.ReadInterstitialHandler;
import md.medici.medici.data.useCases.interstitial.ReadInterstitialHandler_Factory;
import md.medici.medici.data.useCases.location.AddressForLocationHandler;
import md.medici.medici.data.useCases.location.AddressForLocationHandler_Factory;
import md.medici.medici.data.useCases.location.CurrentLocationHandler;
import md.medici.medici.data.useCases.location.CurrentLocationHandler_Factory;
import md.medici.medici.data.useCases.location.GetCurrentStateHandler;
import md.medici.medici.data.useCases.location.GetCurrentStateHandler_Factory;
import md.medici.medici.data.useCases.login.LoginHandler;
import md.medici.medici.data.useCases.login.LoginHandler_Factory;
import md.medici.medici.data.useCases.logout.ClearSessionDataHandler;
import md.medici.medici.data.useCases.logout.ClearSessionDataHandler_Factory;
import md.medici.medici.data.useCases.logout.LogoutHandler;
import md.medici.medici.data.useCases.logout.LogoutHandler_Factory;
import md.medici.medici.data.useCases.notifications.DeleteNotificationHandler;
import md.medici.medici.data.useCases.notifications.DeleteNotificationHandler_Factory;
import md.medici.medici.data.useCases.notifications.GetNotificationHandler;
import md.medici.medici.data.useCases.notifications.GetNotificationHandler_Factory;
import md.medici.medici.data.useCases.notifications.GetNotificationInboxHandler;
import md.medici.medici.data.useCases.notifications.GetNotificationInboxHandler_Factory;
import md.medici.medici.data.useCases.notifications.ReadNotificationHandler;
import md.medici.medici.data.useCases.notifications.ReadNotificationHandler_Factory;
import md.medici.medici.data.useCases.notifications.ViewNotificationHandler;
import md.medici.medici.data.useCases.notifications.ViewNotificationHandler_Factory;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler;
import md.medici.medici.data.useCases.patients.CurrentPatientHandler_Factory;
import md.medici.medici.data.useCases.patients.UpdateBirthDateHandler;
import md.medici.medici.data.useCases.patients.UpdateBirthDateHandler_Factory;
import md.medici.medici.data.useCases.patients.UpdateGenderHandler;
import md.medici.medici.data.useCases.patients.UpdateGenderHandler_Factory;
import md.medici.medici.data.useCases.patients.UpdateMissingInfoHandler;
import md.medici.medici.data.useCases.patients.UpdateMissingInfoHandler_Factory;
import md.medici.medici.data.useCases.payment.AddCardHandler;
import md.medici.medici.data.useCases.payment.AddCardHandler_Factory;
import md.medici.medici.data.useCases.payment.CheckFundsHandler;
import md.medici.medici.data.useCases.payment.CheckFundsHandler_Factory;
import md.medici.medici.data.useCases.payment.DeletePaymentHandler;
import md.medici.medici.data.useCases.payment.DeletePaymentHandler_Factory;
import md.medici.medici.data.useCases.payment.FixStripeRequirementsHandler_Factory;
import md.medici.medici.data.useCases.payment.GenerateCardTokenHandler;
import md.medici.medici.data.useCases.payment.GenerateCardTokenHandler_Factory;
import md.medici.medici.data.useCases.payment.PaymentsHandler;
import md.medici.medici.data.useCases.payment.PaymentsHandler_Factory;
import md.medici.medici.data.useCases.payment.RepeatDeclinedPaymentsHandler;
import md.medici.medici.data.useCases.payment.RepeatDeclinedPaymentsHandler_Factory;
import md.medici.medici.data.useCases.payment.ResolvedPaymentsHandler;
import md.medici.medici.data.useCases.payment.ResolvedPaymentsHandler_Factory;
import md.medici.medici.data.useCases.payment.SetFavoritePaymentHandler;
import md.medici.medici.data.useCases.payment.SetFavoritePaymentHandler_Factory;
import md.medici.medici.data.useCases.pets.AcceptPetHandler;
import md.medici.medici.data.useCases.pets.AcceptPetHandler_Factory;
import md.medici.medici.data.useCases.pets.CreatePetHandler;
import md.medici.medici.data.useCases.pets.CreatePetHandler_Factory;
import md.medici.medici.data.useCases.pets.DeletePetHandler;
import md.medici.medici.data.useCases.pets.DeletePetHandler_Factory;
import md.medici.medici.data.useCases.pets.GetPetsHandler;
import md.medici.medici.data.useCases.pets.GetPetsHandler_Factory;
import md.medici.medici.data.useCases.pets.RejectPetHandler;
import md.medici.medici.data.useCases.pets.RejectPetHandler_Factory;
import md.medici.medici.data.useCases.pets.UpdatePetHandler;
import md.medici.medici.data.useCases.pets.UpdatePetHandler_Factory;
import md.medici.medici.data.useCases.pets.UploadPetPictureHandler;
import md.medici.medici.data.useCases.pets.UploadPetPictureHandler_Factory;
import md.medici.medici.data.useCases.pharmacy.GetPharmaciesHandler;
import md.medici.medici.data.useCases.pharmacy.GetPharmaciesHandler_Factory;
import md.medici.medici.data.useCases.picture.InvalidatePictureHandler;
import md.medici.medici.data.useCases.picture.InvalidatePictureHandler_Factory;
import md.medici.medici.data.useCases.picture.UploadPictureHandler;
import md.medici.medici.data.useCases.picture.UploadPictureHandler_Factory;
import md.medici.medici.data.useCases.practices.GetManagedPracticeHandler_Factory;
import md.medici.medici.data.useCases.practitioners.ConsultationExportHandler;
import md.medici.medici.data.useCases.practitioners.ConsultationExportHandler_Factory;
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler;
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler_Factory;
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarouselHandler;
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarouselHandler_Factory;
import md.medici.medici.data.useCases.practitioners.SpecialtyHandler;
import md.medici.medici.data.useCases.practitioners.SpecialtyHandler_Factory;
import md.medici.medici.data.useCases.prescriptions.CheckPrescribabilityHandler;
import md.medici.medici.data.useCases.prescriptions.CheckPrescribabilityHandler_Factory;
import md.medici.medici.data.useCases.prescriptions.PrescriptionAvailabilityHandler_Factory;
import md.medici.medici.data.useCases.push.GetUnreadPushNotificationsHandler_Factory;
import md.medici.medici.data.useCases.push.ReadPushNotificationsHandler_Factory;
import md.medici.medici.data.useCases.registration.RegistrationDataCheckHandler;
import md.medici.medici.data.useCases.registration.RegistrationDataCheckHandler_Factory;
import md.medici.medici.data.useCases.registration.RegistrationHandler;
import md.medici.medici.data.useCases.registration.RegistrationHandler_Factory;
import md.medici.medici.data.useCases.registration.SearchForPractitionersHandler;
import md.medici.medici.data.useCases.registration.SearchForPractitionersHandler_Factory;
import md.medici.medici.data.useCases.reporting.ReportAnIssueHandler;
import md.medici.medici.data.useCases.reporting.ReportAnIssueHandler_Factory;
import md.medici.medici.data.useCases.shortcuts.PublishShortcutsHandler;
import md.medici.medici.data.useCases.shortcuts.PublishShortcutsHandler_Factory;
import md.medici.medici.data.useCases.sms.NewSmsContactHandler;
import md.medici.medici.data.useCases.sms.NewSmsContactHandler_Factory;
import md.medici.medici.data.useCases.token.NoTokenHandler;
import md.medici.medici.data.useCases.token.NoTokenHandler_Factory;
import md.medici.medici.data.useCases.token.RefreshTokenHandler;
import md.medici.medici.data.useCases.token.RefreshTokenHandler_Factory;
import md.medici.medici.data.useCases.token.RefreshTokenWorker;
import md.medici.medici.data.useCases.translate.CheckAutoTranslateHandler;
import md.medici.medici.data.useCases.translate.CheckAutoTranslateHandler_Factory;
import md.medici.medici.data.useCases.translate.UpdateAutoTranslateHandler;
import md.medici.medici.data.useCases.translate.UpdateAutoTranslateHandler_Factory;
import md.medici.medici.data.useCases.uploadPatients.GetPatientUploadStatusHandler_Factory;
import md.medici.medici.data.useCases.user.AcceptTermsHandler;
import md.medici.medici.data.useCases.user.AcceptTermsHandler_Factory;
import md.medici.medici.data.useCases.user.ChangePasswordHandler;
import md.medici.medici.data.useCases.user.ChangePasswordHandler_Factory;
import md.medici.medici.data.useCases.user.CurrentEmailAddressHandler;
import md.medici.medici.data.useCases.user.CurrentEmailAddressHandler_Factory;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler;
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler_Factory;
import md.medici.medici.data.useCases.user.FetchHoldDurationHandler;
import md.medici.medici.data.useCases.user.FetchHoldDurationHandler_Factory;
import md.medici.medici.data.useCases.user.FetchParamsHandler;
import md.medici.medici.data.useCases.user.FetchParamsHandler_Factory;
import md.medici.medici.data.useCases.user.LoadProfileHandler;
import md.medici.medici.data.useCases.user.LoadProfileHandler_Factory;
import md.medici.medici.data.useCases.user.UpdateEmailHandler;
import md.medici.medici.data.useCases.user.UpdateEmailHandler_Factory;
import md.medici.medici.data.useCases.user.UpdateLanguageHandler;
import md.medici.medici.data.useCases.user.UpdateLanguageHandler_Factory;
import md.medici.medici.data.useCases.user.UpdateLocationHandler;
import md.medici.medici.data.useCases.user.UpdateLocationHandler_Factory;
import md.medici.medici.data.useCases.user.UpdateNameHandler;
import md.medici.medici.data.useCases.user.UpdateNameHandler_Factory;
import md.medici.medici.data.useCases.user.UpdatePharmacyHandler;
import md.medici.medici.data.useCases.user.UpdatePharmacyHandler_Factory;
import md.medici.medici.data.useCases.user.UpdatePhoneNumberHandler;
import md.medici.medici.data.useCases.user.UpdatePhoneNumberHandler_Factory;
import md.medici.medici.data.useCases.verificationCodes.CheckVerificationCodeHandler;
import md.medici.medici.data.useCases.verificationCodes.CheckVerificationCodeHandler_Factory;
import md.medici.medici.data.useCases.verificationCodes.RequestVerificationCodeHandler;
import md.medici.medici.data.useCases.verificationCodes.RequestVerificationCodeHandler_Factory;
import md.medici.medici.inapp.CallNotificationChannel;
import md.medici.medici.inapp.CallNotificationChannel_Factory;
import md.medici.medici.inapp.InAppMessageExecutor;
import md.medici.medici.inapp.InAppMessageManager;
import md.medici.medici.inapp.InAppMessageManager_Factory;
import md.medici.medici.inapp.InAppMessageStorage;
import md.medici.medici.inapp.InAppMessageStorage_Factory;
import md.medici.medici.inapp.ServiceNotificationChannel;
import md.medici.medici.inapp.InAppNotificationChannel_Factory;
import md.medici.medici.inapp.TappedNotificationService;
import md.medici.medici.inapp.TappedNotificationService_MembersInjector;
import md.medici.medici.inapp.actions.DismissCallNotificationReceiver;
import md.medici.medici.inapp.actions.DismissCallNotificationReceiver_MembersInjector;
import md.medici.medici.inapp.actions.DismissNotificationReceiver;
import md.medici.medici.inapp.actions.DismissNotificationReceiver_MembersInjector;
import md.medici.medici.inapp.handlers.BaseMessageHandler;
import md.medici.medici.inapp.handlers.ChatUpdateMessageHandler;
import md.medici.medici.inapp.handlers.ChatUpdateMessageHandler_Factory;
import md.medici.medici.inapp.handlers.ChatsMessageHandler;
import md.medici.medici.inapp.handlers.ChatsMessageHandler_Factory;
import md.medici.medici.inapp.handlers.ContactMessageHandler;
import md.medici.medici.inapp.handlers.ContactMessageHandler_Factory;
import md.medici.medici.inapp.handlers.NotificationCanceller;
import md.medici.medici.inapp.handlers.DismissNotificationHandler_Factory;
import md.medici.medici.inapp.handlers.FetchProfileMessageHandler;
import md.medici.medici.inapp.handlers.FetchProfileMessageHandler_Factory;
import md.medici.medici.inapp.handlers.MessageHandlerRouter;
import md.medici.medici.inapp.handlers.InvitationMessageHandler;
import md.medici.medici.inapp.handlers.InvitationMessageHandler_Factory;
import md.medici.medici.inapp.handlers.NotificationInboxItemMessageHandler;
import md.medici.medici.inapp.handlers.NotificationInboxItemMessageHandler_Factory;
import md.medici.medici.inapp.handlers.NotificationInboxItemResolvedMessageHandler;
import md.medici.medici.inapp.handlers.NotificationInboxItemResolvedMessageHandler_Factory;
import md.medici.medici.inapp.handlers.ResolvedPaymentInAppHandler;
import md.medici.medici.inapp.handlers.PaymentMessageHandler_Factory;
import md.medici.medici.inapp.handlers.PricingModelMessageHandler;
import md.medici.medici.inapp.handlers.PricingModelMessageHandler_Factory;
import md.medici.medici.inapp.handlers.RatingMessageHandler;
import md.medici.medici.inapp.handlers.RatingMessageHandler_Factory;
import md.medici.medici.inapp.handlers.ResponseTimeMessageHandler;
import md.medici.medici.inapp.handlers.ResponseTimeMessageHandler_Factory;
import md.medici.medici.linking.DynamicLinkingViewModel;
import md.medici.medici.linking.DynamicLinkingViewModel_Factory;
import md.medici.medici.main.MainViewModel;
import md.medici.medici.main.MainViewModel_Factory;
import md.medici.medici.main.addDoctors.AddDoctorsViewModel;
import md.medici.medici.main.addDoctors.AddDoctorsViewModel_Factory;
import md.medici.medici.main.addDoctors.doctorsSearchResult.DoctorsSearchResultViewModel;
import md.medici.medici.main.addDoctors.doctorsSearchResult.DoctorsSearchResultViewModel_Factory;
import md.medici.medici.main.address.AddressViewModel;
import md.medici.medici.main.address.AddressViewModel_Factory;
import md.medici.medici.main.address.manualAddress.ManualAddressViewModel;
import md.medici.medici.main.address.manualAddress.ManualAddressViewModel_Factory;
import md.medici.medici.main.contactProfile.doctor.DoctorProfileViewModel;
import md.medici.medici.main.contactProfile.doctor.DoctorProfileViewModel_Factory;
import md.medici.medici.main.contacts.invite.book.ContactsBookViewModel;
import md.medici.medici.main.contacts.invite.book.ContactsBookViewModel_Factory;
import md.medici.medici.main.contacts.invite.name.InviteContactNameViewModel;
import md.medici.medici.main.contacts.invite.name.InviteContactNameViewModel_Factory;
import md.medici.medici.main.contacts.pending.allInvites.received.ReceivedInvitesViewModel;
import md.medici.medici.main.contacts.pending.allInvites.received.ReceivedInvitesViewModel_Factory;
import md.medici.medici.main.contacts.pending.allInvites.sent.SentInvitesViewModel;
import md.medici.medici.main.contacts.pending.allInvites.sent.SentInvitesViewModel_Factory;
import md.medici.medici.main.contacts.search.ContactsSearchViewModel;
import md.medici.medici.main.contacts.search.ContactsSearchViewModel_Factory;
import md.medici.medici.main.documentPreview.DocumentPreviewViewModel;
import md.medici.medici.main.documentPreview.DocumentPreviewViewModel_Factory;
import md.medici.medici.main.documentPreview.image.ImagePreviewViewModel;
import md.medici.medici.main.documentPreview.image.ImagePreviewViewModel_Factory;
import md.medici.medici.main.documentPreview.pdf.PdfPreviewViewModel;
import md.medici.medici.main.documentPreview.pdf.PdfPreviewViewModel_Factory;
import md.medici.medici.main.documentPreview.video.VideoPreviewViewModel;
import md.medici.medici.main.documentPreview.video.VideoPreviewViewModel_Factory;
import md.medici.medici.main.helpAndSupport.HelpAndSupportViewModel;
import md.medici.medici.main.helpAndSupport.HelpAndSupportViewModel_Factory;
import md.medici.medici.main.helpAndSupport.reportAnIssue.ReportAnIssueViewModel;
import md.medici.medici.main.helpAndSupport.reportAnIssue.ReportAnIssueViewModel_Factory;
import md.medici.medici.main.home.HomeViewModel;
import md.medici.medici.main.home.HomeViewModel_Factory;
import md.medici.medici.main.home.pending.PendingContactsViewModel;
import md.medici.medici.main.home.pending.PendingContactsViewModel_Factory;
import md.medici.medici.main.inbox.ChatMessageTitleConverter;
import md.medici.medici.main.inbox.ChatMessageToTitleConverter_Factory;
import md.medici.medici.main.inbox.InboxSearchViewModel;
import md.medici.medici.main.inbox.InboxSearchViewModel_Factory;
import md.medici.medici.main.inbox.InboxViewModel;
import md.medici.medici.main.inbox.InboxViewModel_Factory;
import md.medici.medici.main.notifications.NotificationInboxViewModel;
import md.medici.medici.main.notifications.NotificationInboxViewModel_Factory;
import md.medici.medici.main.notifications.announcements.AnnouncementDetailsViewModel;
import md.medici.medici.main.notifications.announcements.AnnouncementDetailsViewModel_Factory;
import md.medici.medici.main.ePrescription.PrescriptionViewModel;
import md.medici.medici.main.ePrescription.PrescriptionViewModel_Factory;
import md.medici.medici.main.pharmacy.PharmacyViewModel;
import md.medici.medici.main.pharmacy.PharmacyViewModel_Factory;
import md.medici.medici.main.settings.SettingsViewModel;
import md.medici.medici.main.settings.SettingsViewModel_Factory;
import md.medici.medici.main.settings.account.AccountViewModel;
import md.medici.medici.main.settings.account.AccountViewModel_Factory;
import md.medici.medici.main.settings.activationCodes.ActivationCodesViewModel;
import md.medici.medici.main.settings.activationCodes.ActivationCodesViewModel_Factory;
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeViewModel;
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeViewModel_Factory;
import md.medici.medici.main.settings.chatTranslation.ChatTranslationViewModel;
import md.medici.medici.main.settings.chatTranslation.ChatTranslationViewModel_Factory;
import md.medici.medici.main.settings.consultHistory.ConsultHistoryViewModel;
import md.medici.medici.main.settings.consultHistory.ConsultHistoryViewModel_Factory;
import md.medici.medici.main.settings.consultSummary.ConsultSummaryViewModel;
import md.medici.medici.main.settings.consultSummary.ConsultSummaryViewModel_Factory;
import md.medici.medici.main.settings.credentials.CredentialsViewModel;
import md.medici.medici.main.settings.credentials.CredentialsViewModel_Factory;
import md.medici.medici.main.settings.dob.DobViewModel;
import md.medici.medici.main.settings.dob.DobViewModel_Factory;
import md.medici.medici.main.settings.insuranceCards.InsuranceCardsViewModel;
import md.medici.medici.main.settings.insuranceCards.InsuranceCardsViewModel_Factory;
import md.medici.medici.main.settings.insuranceCards.addInsuranceCard.AddInsuranceCardViewModel;
import md.medici.medici.main.settings.insuranceCards.addInsuranceCard.AddInsuranceCardViewModel_Factory;
import md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch.InsuranceProviderSearchViewModel;
import md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch.InsuranceProviderSearchViewModel_Factory;
import md.medici.medici.main.settings.language.SetLanguageViewModel;
import md.medici.medici.main.settings.language.SetLanguageViewModel_Factory;
import md.medici.medici.main.settings.payment.PaymentViewModel;
import md.medici.medici.main.settings.payment.PaymentViewModel_Factory;
import md.medici.medici.main.settings.payment.billing.BillingInfoViewModel;
import md.medici.medici.main.settings.payment.billing.BillingInfoViewModel_Factory;
import md.medici.medici.main.settings.payment.card.CardInfoViewModel;
import md.medici.medici.main.settings.payment.card.CardInfoViewModel_Factory;
import md.medici.medici.main.settings.payment.card.AddCardViewModel;
import md.medici.medici.main.settings.payment.card.CardViewModel_Factory;
import md.medici.medici.main.settings.payment.threeDSecure.ThreeDSecureViewModel;
import md.medici.medici.main.settings.payment.threeDSecure.ThreeDSecureViewModel_Factory;
import md.medici.medici.main.settings.pet.PetProfileViewModel;
import md.medici.medici.main.settings.pet.PetProfileViewModel_Factory;
import md.medici.medici.main.settings.pet.PetProfilesViewModel;
import md.medici.medici.main.settings.pet.PetProfilesViewModel_Factory;
import md.medici.medici.main.settings.profile.ProfileViewModel;
import md.medici.medici.main.settings.profile.ProfileViewModel_Factory;
import md.medici.medici.main.settings.profile.changePassword.newPassword.ChangePasswordViewModel;
import md.medici.medici.main.settings.profile.changePassword.newPassword.NewPasswordViewModel_Factory;
import md.medici.medici.main.settings.profile.editEmail.EditEmailViewModel;
import md.medici.medici.main.settings.profile.editEmail.EditEmailViewModel_Factory;
import md.medici.medici.main.settings.profile.editPhoneNumber.EditPhoneNumberViewModel;
import md.medici.medici.main.settings.profile.editPhoneNumber.EditPhoneNumberViewModel_Factory;
import md.medici.medici.main.settings.profile.editUserName.EditUserNameViewModel;
import md.medici.medici.main.settings.profile.editUserName.EditUserNameViewModel_Factory;
import md.medici.medici.main.settings.tellUsWhy.TellUsWhyViewModel;
import md.medici.medici.main.settings.tellUsWhy.TellUsWhyViewModel_Factory;
import md.medici.medici.main.stateSearch.StateSearchViewModel;
import md.medici.medici.main.stateSearch.StateSearchViewModel_Factory;
import md.medici.medici.push.MediciFirebaseMessagingService;
import md.medici.medici.push.MediciFirebaseMessagingService_MembersInjector;
import md.medici.medici.ratings.RatingsViewModel;
import md.medici.medici.ratings.RatingsViewModel_Factory;
import md.medici.medici.registration.RegistrationAccountViewModel;
import md.medici.medici.registration.RegistrationAccountViewModel_Factory;
import md.medici.medici.registration.RegistrationActivationCodeViewModel;
import md.medici.medici.registration.RegistrationActivationCodeViewModel_Factory;
import md.medici.medici.registration.RegistrationActivityViewModel;
import md.medici.medici.registration.RegistrationActivityViewModel_Factory;
import md.medici.medici.registration.RegistrationProfileViewModel;
import md.medici.medici.registration.RegistrationProfileViewModel_Factory;
import md.medici.medici.registration.RegistrationVerificationCodeViewModel;
import md.medici.medici.registration.RegistrationVerificationCodeViewModel_Factory;
import md.medici.medici.registration.countryselection.CountrySelectionViewModel;
import md.medici.medici.registration.countryselection.CountrySelectionViewModel_Factory;
import md.medici.medici.registration.verification.VerificationComposer_Factory;
import md.medici.medici.translateTutorial.TranslateTutorialViewModel;
import md.medici.medici.translateTutorial.TranslateTutorialViewModel_Factory;
import md.medici.medici.utils.ActivityTracker;
import md.medici.medici.utils.ChatMonitor;
import md.medici.medici.utils.ApiConfig;
import md.medici.medici.utils.EnvironmentSelector_Factory;
import md.medici.medici.utils.HostSelectionInterceptor;
import md.medici.medici.utils.LinkedContentProvider;
import md.medici.medici.utils.LocationProvider;
import md.medici.medici.utils.NotificationVisibilityChecker;
import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory;
import md.medici.medici.utils.TokenProvider;
import md.medici.medici.utils.VersionAlertController;
import md.medici.medici.utils.VersionMonitor_Factory;
import md.medici.medici.utils.biometric.CipherHelper;
import md.medici.medici.utils.biometric.CipherStorage;
import md.medici.medici.utils.biometric.FingerprintProvider;
import md.medici.medici.utils.contacts.ContactsModule;
import md.medici.medici.utils.contacts.ContactsModule_ProvideContactsServiceFactory;
import md.medici.medici.utils.contacts.ContactsService;
import md.medici.medici.utils.networkStatus.ConnectionBroadcastReceiver;
import md.medici.medici.utils.networkStatus.ConnectionStatusService;
import md.medici.medici.utils.placesSearch.PlacesSearch;
import md.medici.medici.utils.placesSearch.PlacesSearchModule;
import md.medici.medici.viewModel.InjectedViewModel;
import md.medici.medici.viewModel.ViewModelFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component implementation wiring the application's dependency graph.
 */
public final class MediciComponentImpl implements AppComponent2 {
    /**
     * The Provider fields are assigned by the initialize methods the constructor runs, and their
     * get() is only called after construction. A field handed to a create() call is captured by
     * reference at that moment, so passing one that is still null would leave the receiving
     * factory holding null and fail only at its first get(). This is why each method assigns
     * dependencies before their dependents, and why DelegateFactory placeholders are assigned
     * early for providers whose real binding comes later.
     */
    private Provider<MediciApplication> appProvider;
    /**
     * One of seven OkHttpClient providers in this graph. This one combines the chat interceptor
     * array with the default array, and it is the client that chatRetrofitFactory is built on.
     */
    private Provider<OkHttpClient> chatOkHttpClientProvider;
    /**
     * Typed as AccountService and built on authRetrofitProvider, the same Retrofit the
     * registration repository uses. The login, confirm-credentials, forgot-password and
     * reset-password handlers all receive this one memoized instance.
     */
    private Provider<AccountService> authRepositoryProvider;
    private Provider<RegistrationDataCheckHandler> registrationDataCheckHandlerProvider;
    private Provider<EditUserNameViewModel> editUserNameViewModelProvider;
    private Provider<InsuranceCardsViewModel> insuranceCardsViewModelProvider;
    private Provider<LoadProfileHandler> loadProfileHandlerProvider;
    /**
     * Unscoped, so each get() calls the net module's push-token method again. It feeds
     * getPushTokenHandlerProvider, which analytics and several view models receive.
     */
    private Provider<TokenProvider> pushTokenProviderProvider;
    /**
     * Not wrapped in DoubleCheck, so each Retrofit in the graph (token, api, auth, clean and the
     * chat builder) gets its own adapter factory from this provider; all of those adapters are
     * built from the one memoized ConnectionStatusService.
     */
    private Provider<RxErrorHandlingCallAdapterFactory> rxCallAdapterFactoryProvider;
    private Provider<LoginHandler> loginHandlerProvider;
    private Provider<RegistrationAccountViewModel> registrationAccountViewModelProvider;
    private Provider<UpdateEmailHandler> updateEmailHandlerProvider;
    private Provider<AddInsuranceCardHandler> addInsuranceCardHandlerProvider;
    private Provider<NotificationInboxItemMessageHandler> notificationInboxItemMessageHandlerProvider;
    private Provider<GetPushTokenHandler> getPushTokenHandlerProvider;
    /**
     * This is the one graph field that is not itself a Provider. It feeds chatRetrofitProvider,
     * which only the memoized chat repository reads, so the chat services are built through that
     * path.
     */
    private RetrofitServiceBuilder chatRetrofitFactory;
    private Provider<StartViewModel> startViewModelProvider;
    private Provider<RequestVerificationCodeHandler> requestVerificationCodeHandlerProvider;
    private Provider<EditEmailViewModel> editEmailViewModelProvider;
    private Provider<DeleteInsuranceCardHandler> deleteInsuranceCardHandlerProvider;
    private Provider<NotificationInboxItemResolvedMessageHandler> notificationInboxItemResolvedMessageHandlerProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<ChatRepoProviderFactory> chatRetrofitProvider;
    private Provider<OkHttpClient> cleanOkHttpClientProvider;
    private Provider<CheckVerificationCodeHandler> checkVerificationCodeHandlerProvider;
    private Provider<UpdatePhoneNumberHandler> updatePhoneNumberHandlerProvider;
    private Provider<AddInsuranceCardViewModel> addInsuranceCardViewModelProvider;
    private Provider<ResolvedPaymentInAppHandler> paymentMessageHandlerProvider;
    /**
     * One Json instance per component, shared by the profile model, in-app message storage, every
     * Retrofit in the graph, the web-socket holder, cipher storage, the call-stats and
     * FacebookMeHandler handlers, and the in-app message executor.
     */
    private Provider<Json> jsonProvider;
    private Provider<ChatRepoProvider> chatRepositoryProvider;
    private Provider<Retrofit> cleanRetrofitProvider;
    private Provider<RegistrationVerificationCodeViewModel> registrationVerificationCodeViewModelProvider;
    private Provider<EditPhoneNumberViewModel> editPhoneNumberViewModelProvider;
    private Provider<InsuranceProvidersHandler> insuranceProvidersHandlerProvider;
    private Provider<PricingModelMessageHandler> pricingModelMessageHandlerProvider;
    private Provider<ProfileModel> profileModelProvider;
    private Provider<GetCallRoomHandler> getCallRoomHandlerProvider;
    private Provider<ThreeDSecureService> threeDSecureRepositoryProvider;
    private Provider<ActivationCodeService> activationCodesRepositoryProvider;
    private Provider<ChangePasswordHandler> changePasswordHandlerProvider;
    private Provider<InsuranceProviderSearchViewModel> insuranceProviderSearchViewModelProvider;
    private Provider<ResponseTimeMessageHandler> responseTimeMessageHandlerProvider;
    /**
     * Typed as NoOpModel and created with no dependencies. In this graph only the session-clearing
     * handler reads it.
     */
    private Provider<NoOpModel> announcementModelProvider;
    private Provider<LeaveTwilioCallHandler> leaveTwilioCallHandlerProvider;
    private Provider<ThreeDSecureViewModel> threeDSecureViewModelProvider;
    private Provider<GetActivationCodeHandler> getActivationCodeHandlerProvider;
    private Provider<ChangePasswordViewModel> newPasswordViewModelProvider;
    private Provider<ChatParticipantService> groupChatRepositoryProvider;
    private Provider<FetchProfileMessageHandler> fetchProfileMessageHandlerProvider;
    private Provider<ChatMessageDao> chatMessagesDaoProvider;
    private Provider<NotifyRoomConnectedHandler> notifyRoomConnectedHandlerProvider;
    private Provider<LinkingRegistry> linkingRegistryProvider;
    private Provider<RegistrationActivationCodeViewModel> registrationActivationCodeViewModelProvider;
    private Provider<ReceivedInvitesViewModel> receivedInvitesViewModelProvider;
    private Provider<MuteChatHandler> muteChatHandlerProvider;
    /**
     * Typed as LinkedContentProvider. TappedNotificationService receives this provider itself
     * rather than an instance, so each get() the service makes calls the module method again.
     */
    private Provider<LinkedContentProvider> contactsMonitorProvider;
    private Provider<ChatTranslations> chatTranslationsProvider;
    private Provider<AcceptCallHandler> acceptCallHandlerProvider;
    private Provider<DynamicLinkingViewModel> dynamicLinkingViewModelProvider;
    private Provider<ForgotPasswordHandler> forgotPasswordHandlerProvider;
    private Provider<SentInvitesViewModel> sentInvitesViewModelProvider;
    private Provider<LeaveChatHandler> leaveChatHandlerProvider;
    private Provider<ChatMessagesModel> chatMessagesModelProvider;
    private Provider<SendCallStatsHandler> sendCallStatsHandlerProvider;
    private Provider<FetchParamsHandler> fetchParamsHandlerProvider;
    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<SendInvitationHandler> sendInvitationHandlerProvider;
    private Provider<ChangeChatAdminHandler> changeChatAdminHandlerProvider;
    private Provider<PetsModel> petsModelProvider;
    private Provider<SendTwilioExceptionHandler> sendTwilioExceptionHandlerProvider;
    private Provider<GetLinkedChatHandler> getLinkedChatHandlerProvider;
    private Provider<ResetPasswordHandler> resetPasswordHandlerProvider;
    private Provider<InviteContactNameViewModel> inviteContactNameViewModelProvider;
    private Provider<RemoveParticipantHandler> removeParticipantHandlerProvider;
    private Provider<InAppMessageStorage> inAppMessageStorageProvider;
    private Provider<TwilioCallWrapper> twilioCallWrapperProvider;
    private Provider<CallNotificationChannel> callNotificationChannelProvider;
    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
    private Provider<ContactsService> contactsServiceProvider;
    private Provider<DeleteChatHandler> deleteChatHandlerProvider;
    private Provider<ServiceNotificationChannel> inAppNotificationChannelProvider;
    private Provider<CallWrapperFactory> callWrapperFactoryProvider;
    private Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<LocalContactsHandler> localContactsHandlerProvider;
    private Provider<GroupDetailsViewModel> groupDetailsViewModelProvider;
    private Provider<InAppMessageManager> inAppMessageManagerProvider;
    /**
     * Typed as ApiConfig and memoized. The version monitor, StartViewModel, ThreeDSecureViewModel,
     * the linking registry and the application target all receive this one instance.
     */
    private Provider<ApiConfig> environmentSelectorProvider;
    private Provider<MediciActivityViewModel> mediciActivityViewModelProvider;
    private Provider<CountryService> activeCountriesRepositoryProvider;
    private Provider<SendInvitesHandler> sendInvitesHandlerProvider;
    private Provider<RenameChatHandler> renameChatHandlerProvider;
    private Provider<RefreshTokenWorker> refreshTokenWorkerProvider;
    /**
     * Typed as VersionAlertController and memoized over the call manager and the environment
     * selector. The version-check interceptor in the default array reads it, so every client built
     * with the default array depends indirectly on the call manager.
     */
    private Provider<VersionAlertController> versionMonitorProvider;
    private Provider<LoadMessagesHandler> loadMessagesHandlerProvider;
    private Provider<FetchActiveCountriesHandler> fetchActiveCountriesHandlerProvider;
    private Provider<ContactsBookViewModel> contactsBookViewModelProvider;
    private Provider<GroupNameViewModel> groupNameViewModelProvider;
    private Provider<ChatWebSocketsClient> webSocketsHolderProvider;
    private Provider<VersionCheckInterceptor> versionCheckInterceptorProvider;
    private Provider<NewMessageHandler> newMessageHandlerProvider;
    private Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;
    private Provider<ConsultationsHistoryHandler> consultationsHistoryHandlerProvider;
    private Provider<AnnouncementDetailsViewModel> announcementDetailsViewModelProvider;
    private Provider<UpdateLastMessagesHandler> updateLastMessagesHandlerProvider;
    private Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider;
    private Provider<GetChatMessageHandler> getChatMessageHandlerProvider;
    private Provider<ChatWebsocketsHandler> chatWebsocketsHandlerProvider;
    private Provider<ConsultHistoryViewModel> consultHistoryViewModelProvider;
    private Provider<ChatTranslationViewModel> chatTranslationViewModelProvider;
    private Provider<ChatDetailsHandler> chatDetailsHandlerProvider;
    private Provider<OkHttpClient> tokenOkHttpClientProvider;
    private Provider<DocumentInfoHandler> documentInfoHandlerProvider;
    private Provider<CheckInterstitialHandler> checkInterstitialHandlerProvider;
    private Provider<SpecialtyService> specialtiesRepositoryProvider;
    private Provider<SetLanguageViewModel> setLanguageViewModelProvider;
    private Provider<UpdateChatFromWsHandler> updateChatFromWsHandlerProvider;
    private Provider<Retrofit> tokenRetrofitProvider;
    private Provider<UrlDownloadService> amazonRepositoryProvider;
    private Provider<CustomRateFeatureShownHandler> customRateFeatureShownHandlerProvider;
    private Provider<SpecialtyHandler> specialtyHandlerProvider;
    private Provider<PetService> petsRepositoryProvider;
    private Provider<ChatsUpdater> chatsUpdaterProvider;
    private Provider<TokenService> tokenRepositoryProvider;
    private Provider<DownloadDocumentHandler> downloadDocumentHandlerProvider;
    private Provider<ReadInterstitialHandler> readInterstitialHandlerProvider;
    private Provider<ConsultationExportHandler> consultationExportHandlerProvider;
    private Provider<GetPetsHandler> getPetsHandlerProvider;
    private Provider<Retrofit> apiRetrofitProvider;
    private Provider<UnauthorizedHandler> apiUnauthorizedHandlerProvider;
    private Provider<MarkMessageAsReadHandler> markMessageAsReadHandlerProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    private Provider<ConsultSummaryViewModel> consultSummaryViewModelProvider;
    private Provider<AcceptPetHandler> acceptPetHandlerProvider;
    private Provider<ContactService> invitationsRepositoryProvider;
    private Provider<CustomHeadersStorage> customHeadersStorageProvider;
    private Provider<UpdateAutoTranslateHandler> updateAutoTranslateHandlerProvider;
    private Provider<UpdateBirthDateHandler> updateBirthDateHandlerProvider;
    private Provider<PaymentService> paymentRepositoryProvider;
    private Provider<DeletePetHandler> deletePetHandlerProvider;
    private Provider<ContactsHandler> contactsHandlerProvider;
    private Provider<CustomHeadersInterceptor> customHeadersInterceptorProvider;
    private Provider<SendPrescriptionMessageHandler> sendPrescriptionMessageHandlerProvider;
    private Provider<DobViewModel> dobViewModelProvider;
    private Provider<DeletePaymentHandler> deletePaymentHandlerProvider;
    private Provider<PetProfilesViewModel> petProfilesViewModelProvider;
    private Provider<ContactsUpdater> contactsUpdaterProvider;
    /**
     * Built from the api decorate interceptors, the api unauthorized handler, the custom-header
     * interceptor and host selection. It is passed both to the api client and to the Picasso
     * client factory.
     */
    private Provider<Interceptor[]> apiInterceptorsProvider;
    private Provider<CreateConsultationHandler> createConsultationHandlerProvider;
    private Provider<GetNotificationInboxHandler> getNotificationInboxHandlerProvider;
    private Provider<SetFavoritePaymentHandler> setFavoritePaymentHandlerProvider;
    private Provider<UpdatePetHandler> updatePetHandlerProvider;
    private Provider<PatientService2> patientRepositoryProvider;
    private Provider<OkHttpClient> apiOkHttpClientProvider;
    private Provider<EndConsultationHandler> endConsultationHandlerProvider;
    private Provider<ViewNotificationHandler> viewNotificationHandlerProvider;
    private Provider<PaymentsHandler> paymentsHandlerProvider;
    private Provider<CreatePetHandler> createPetHandlerProvider;
    private Provider<CurrentPatientHandler> currentPatientHandlerProvider;
    private Provider<AvatarsHandler> avatarsHandlerProvider;
    private Provider<NotificationInboxService> notificationInboxRepositoryProvider;
    private Provider<ReadNotificationHandler> readNotificationHandlerProvider;
    private Provider<RepeatDeclinedPaymentsHandler> repeatDeclinedPaymentsHandlerProvider;
    private Provider<UploadPetPictureHandler> uploadPetPictureHandlerProvider;
    private Provider<NotificationsModel> notificationsModelProvider;
    private Provider<PublishShortcutsHandler> publishShortcutsHandlerProvider;
    private Provider<GetNotificationHandler> getNotificationHandlerProvider;
    private Provider<DeleteNotificationHandler> deleteNotificationHandlerProvider;
    private Provider<PaymentViewModel> paymentViewModelProvider;
    private Provider<PetProfileViewModel> petProfileViewModelProvider;
    private Provider<ConsultationsModel> consultationsModelProvider;
    private Provider<InboxHandler> inboxHandlerProvider;
    private Provider<GetChatAnnouncementIntentHandler> getChatAnnouncementIntentHandlerProvider;
    private Provider<NotificationInboxViewModel> notificationInboxViewModelProvider;
    private Provider<StripeTokenService> stripeRepositoryProvider;
    private Provider<RejectPetHandler> rejectPetHandlerProvider;
    /**
     * Unscoped application context provider; nearly every other binding depends on it, which is
     * why it is the first field assigned.
     */
    private Provider<Context> contextProvider;
    private Provider<ResolvedPaymentsHandler> resolvedPaymentsHandlerProvider;
    private Provider<CheckAutoTranslateHandler> checkAutoTranslateHandlerProvider;
    private Provider<DosespotWindowHandler> dosespotWindowHandlerProvider;
    private Provider<LogoutHandler> logoutHandlerProvider;
    private Provider<GenerateCardTokenHandler> generateCardTokenHandlerProvider;
    private Provider<TellUsWhyViewModel> tellUsWhyViewModelProvider;
    private Provider<MediciDatabase> mediciDatabaseProvider;
    private Provider<UpdateLanguageHandler> updateLanguageHandlerProvider;
    private Provider<ChatMessagesHandler> chatMessagesHandlerProvider;
    private Provider<CheckFundsHandler> checkFundsHandlerProvider;
    private Provider<SettingsViewModel> settingsViewModelProvider;
    private Provider<AddCardHandler> addCardHandlerProvider;
    private Provider<PendingContactsViewModel> pendingContactsViewModelProvider;
    private Provider<AppDataStorage> appDataStorageProvider;
    private Provider<ProfileUpdater> profileUpdaterProvider;
    private Provider<LastMessagesHandler> lastMessagesHandlerProvider;
    private Provider<PrescriptionService> prescriptionsRepositoryProvider;
    private Provider<GetPractitionersCarouselHandler> getPractitionersCarouselHandlerProvider;
    private Provider<AddCardViewModel> cardViewModelProvider;
    private Provider<HelpAndSupportViewModel> helpAndSupportViewModelProvider;
    private Provider<InboxModel> inboxModelProvider;
    private Provider<AvailabilityModel> availabilityModelProvider;
    private Provider<ChatMonitor> chatMonitorProvider;
    private Provider<CheckPrescribabilityHandler> checkPrescribabilityHandlerProvider;
    private Provider<LocationProvider> locationProviderProvider;
    private Provider<CardInfoViewModel> cardInfoViewModelProvider;
    private Provider<SupportService> reportingRepositoryProvider;
    private Provider<ContactsDao> contactsDaoProvider;
    private Provider<AvailabilityUpdater> availabilitiesUpdaterProvider;
    private Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;
    private Provider<PractitionerService> practitionersRepositoryProvider;
    private Provider<CurrentLocationHandler> currentLocationHandlerProvider;
    private Provider<BillingInfoViewModel> billingInfoViewModelProvider;
    private Provider<ReportAnIssueHandler> reportAnIssueHandlerProvider;
    private Provider<ContactsModel> contactsModelProvider;
    private Provider<ConsultationsUpdater> consultationsUpdaterProvider;
    private Provider<ChatMessageTitleConverter> chatMessageToTitleConverterProvider;
    private Provider<FetchPractitionerHandler> fetchPractitionerHandlerProvider;
    private Provider<Geocoder> geocoderProvider;
    private Provider<PlacesSearch> placesSearchProvider;
    private Provider<CurrentEmailAddressHandler> currentEmailAddressHandlerProvider;
    /**
     * Memoized HTTP disk cache; the same instance goes into the api client and into the
     * session-clearing handler.
     */
    private Provider<Cache> apiDiskCacheProvider;
    private Provider<SyncCoordinator> appSynchronizerProvider;
    private Provider<AnalyticsHandler> analyticsHandlerProvider;
    private Provider<LaunchWaitingRoomHandler> launchWaitingRoomHandlerProvider;
    private Provider<AddressForLocationHandler> addressForLocationHandlerProvider;
    private Provider<AddressViewModel> addressViewModelProvider;
    private Provider<ReportAnIssueViewModel> reportAnIssueViewModelProvider;
    /**
     * Memoized, so authStorage and the refresh-token worker share a single UsedTokens object.
     */
    private Provider<UsedTokens> usedTokensProvider;
    private Provider<TaskManager> taskManagerProvider;
    private Provider<InboxViewModel> inboxViewModelProvider;
    private Provider<ChatViewModel> chatViewModelProvider;
    private Provider<LocationService> toolsRepositoryProvider;
    private Provider<PharmacySearchService> pharmacyRepositoryProvider;
    private Provider<DocumentDisplayHandler> documentDisplayHandlerProvider;
    private Provider<AuthStorage> authStorageProvider;
    private Provider<KeyValueCache> runtimeCacheProvider;
    private Provider<SessionValidator> sessionHelperProvider;
    private Provider<CallViewModel> callViewModelProvider;
    private Provider<GetCurrentStateHandler> getCurrentStateHandlerProvider;
    private Provider<GetPharmaciesHandler> getPharmaciesHandlerProvider;
    private Provider<DocumentPreviewViewModel> documentPreviewViewModelProvider;
    /**
     * Array built from auth storage; it goes both into the api unauthorized handler and into the
     * api interceptor array.
     */
    private Provider<RequestDecorator[]> apiDecorateInterceptorsProvider;
    private Provider<DocumentFileDao> documentFilesDaoProvider;
    private Provider<GetSharedDocumentsHandler> getSharedDocumentsHandlerProvider;
    private Provider<ConfirmCredentialsHandler> confirmCredentialsHandlerProvider;
    private Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider;
    private Provider<PharmacyViewModel> pharmacyViewModelProvider;
    private Provider<AddContactHandler> addContactHandlerProvider;
    private Provider<UserDataStorage> userDataStorageProvider;
    private Provider<DocumentFileStorage> documentFileStorageProvider;
    private Provider<StartChatHandler> startChatHandlerProvider;
    private Provider<CredentialsViewModel> credentialsViewModelProvider;
    private Provider<HomeViewModel> homeViewModelProvider;
    private Provider<ManualAddressViewModel> manualAddressViewModelProvider;
    private Provider<FetchHoldDurationHandler> fetchHoldDurationHandlerProvider;
    /**
     * Unwrapped, so the token, auth and api interceptor arrays each get the result of their own
     * call to the module method.
     */
    private Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;
    private Provider<DocumentService> filesRepositoryProvider;
    private Provider<ComposeNewMessageViewModel> composeNewMessageViewModelProvider;
    private Provider<CurrentUserCountryHandler> currentUserCountryHandlerProvider;
    private Provider<StateSearchViewModel> stateSearchViewModelProvider;
    private Provider<AddDoctorsViewModel> addDoctorsViewModelProvider;
    private Provider<FetchContactHandler> fetchContactHandlerProvider;
    private Provider<Interceptor[]> tokenInterceptorsProvider;
    private Provider<UploadDocumentHandler> uploadDocumentHandlerProvider;
    private Provider<ConsultationService> consultationsRepositoryProvider;
    private Provider<SmsService> smsRepositoryProvider;
    private Provider<UpdateGenderHandler> updateGenderHandlerProvider;
    private Provider<ProviderNetworkQueries> providerNetworkModelProvider;
    private Provider<DoctorProfileViewModel> doctorProfileViewModelProvider;
    private Provider<DeviceIdInterceptor> deviceIdentityInterceptorProvider;
    private Provider<UploadPrescriptionHandler> uploadPrescriptionHandlerProvider;
    private Provider<GetConsultationHandler> getConsultationHandlerProvider;
    private Provider<NewSmsContactHandler> newSmsContactHandlerProvider;
    private Provider<UpdateLocationHandler> updateLocationHandlerProvider;
    private Provider<SearchForPractitionersHandler> searchForPractitionersHandlerProvider;
    private Provider<UpdateMissingInfoHandler> updateMissingInfoHandlerProvider;
    private Provider<ClientIdInterceptor> clientIdentityInterceptorProvider;
    private Provider<ChatFilesManager> chatFilesManagerProvider;
    private Provider<ConsultationReviewHandler> consultationReviewHandlerProvider;
    private Provider<CreateNewContactViewModel> createNewContactViewModelProvider;
    private Provider<UpdatePharmacyHandler> updatePharmacyHandlerProvider;
    private Provider<LinkToPractitionerHandler> linkToPractitionerHandlerProvider;
    private Provider<MissingInfoViewModel> missingInfoViewModelProvider;
    private Provider<NotificationCanceller> dismissNotificationHandlerProvider;
    private Provider<ChatWebSocketsClosingHandler> chatWebSocketsClosingHandlerProvider;
    private Provider<RatingsViewModel> ratingsViewModelProvider;
    private Provider<RegistrationService> registrationRepositoryProvider;
    private Provider<PatientPictureService> pictureRepositoryProvider;
    private Provider<DoctorsSearchResultViewModel> doctorsSearchResultViewModelProvider;
    private Provider<ConnectionBroadcastReceiver> connectionBroadcastReceiverProvider;
    private Provider<AudioRouter> audioSwitchProvider;
    private Provider<ClearSessionDataHandler> clearSessionDataHandlerProvider;
    private Provider<TranslateTutorialViewModel> translateTutorialViewModelProvider;
    private Provider<RegistrationHandler> registrationHandlerProvider;
    /**
     * Memoized cache shared by the Picasso HTTP client and the picture-invalidation handler.
     */
    private Provider<Cache> picassoDiskCacheProvider;
    private Provider<InboxSearchViewModel> inboxSearchViewModelProvider;
    private Provider<InstallReferrerTracker> installReferrerProvider;
    private Provider<VideoRoomController> twilioCallSessionWrapperProvider;
    private Provider<NoTokenHandler> noTokenHandlerProvider;
    private Provider<SessionCheckViewModel> startDecisionViewModelProvider;
    private Provider<DeviceStateService> deviceRepositoryProvider;
    private Provider<OkHttpClient> picassoOkHttpClientProvider;
    private Provider<ContactsSearchViewModel> contactsSearchViewModelProvider;
    private Provider<CallDisplayListener> callDisplayListenerProvider;
    private Provider<PatientService> userRepositoryProvider;
    private Provider<UnauthorizedHandler> chatUnauthorizedHandlerProvider;
    private Provider<GoogleSignInHandler> googleSignInHandlerProvider;
    private Provider<UpdatePushTokenHandler> updatePushTokenHandlerProvider;
    private Provider<Picasso> picassoProvider;
    private Provider<GetActivationCodesHandler> getActivationCodesHandlerProvider;
    private Provider<ChatUpdateMessageHandler> chatUpdateMessageHandlerProvider;
    private Provider<ChatsModel> chatsModelProvider;
    private Provider<Interceptor[]> chatInterceptorsProvider;
    private Provider<FacebookMeHandler> facebookMeHandlerProvider;
    private Provider<CipherHelper> cipherHelperProvider;
    private Provider<InvalidatePictureHandler> invalidatePictureHandlerProvider;
    private Provider<ActivationCodesViewModel> activationCodesViewModelProvider;
    private Provider<InvitationMessageHandler> invitationMessageHandlerProvider;
    private Provider<UpdateLocalChatHandler> updateLocalChatHandlerProvider;
    /**
     * Placeholder read by six of the seven clients (web-socket, chat, token, auth, api and
     * Picasso); only the clean client is built without it.
     */
    private Provider<Interceptor[]> defaultInterceptorsProvider;
    private Provider<FacebookPreRegisterHandler> facebookPreRegisterHandlerProvider;
    private Provider<CipherStorage> cipherStorageProvider;
    private Provider<UploadPictureHandler> uploadPictureHandlerProvider;
    private Provider<UseActivationCodeHandler> useActivationCodeHandlerProvider;
    private Provider<RatingMessageHandler> ratingMessageHandlerProvider;
    private Provider<RequestDecorator[]> chatDecorateInterceptorsProvider;
    private Provider<OkHttpClient> webSocketOkHttpClientProvider;
    private Provider<Interceptor[]> authInterceptorsProvider;
    private Provider<AcceptTermsHandler> acceptTermsHandlerProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<EnterActivationCodeViewModel> enterActivationCodeViewModelProvider;
    private Provider<ContactMessageHandler> contactMessageHandlerProvider;
    private Provider<RefreshTokenHandler> refreshTokenHandlerProvider;
    private Provider<CallManager> callManagerProvider;
    private Provider<OkHttpClient> authOkHttpClientProvider;
    private Provider<FingerprintProvider> biometricProviderProvider;
    private Provider<AccountViewModel> accountViewModelProvider;
    private Provider<InsuranceService> insuranceRepositoryProvider;
    private Provider<ChatsMessageHandler> chatsMessageHandlerProvider;
    private Provider<ActivityTracker> appVisibilityMonitorProvider;
    private Provider<ConnectionStatusService> connectionStatusServiceProvider;
    private Provider<Retrofit> authRetrofitProvider;
    private Provider<RegistrationActivityViewModel> registrationActivityViewModelProvider;
    private Provider<UpdateNameHandler> updateNameHandlerProvider;
    private Provider<InsuranceCardsHandler> insuranceCardsHandlerProvider;
    private Provider<NotificationVisibilityChecker> notificationInboxMonitorProvider;
    /**
     * Kept so launchCallActivityHandler() and launchChatActivityHandler() can ask the module for a
     * context directly, outside the provider fields.
     */
    private final AppModule2 appModule;
    /**
     * Holds the same AppServicesModule object the initialize methods receive, so chatMonitor() and
     * chatMonitorProvider draw monitors from one module instance.
     */
    private final AppServicesModule inAppMessageModule;

    /**
     * Builds a fresh handler on each call from the memoized device repository and analytics, the
     * same inputs updatePushTokenHandlerProvider uses. Only the messaging-service injection calls
     * it.
     */
    private UpdatePushTokenHandler updatePushTokenHandler() {
        return new UpdatePushTokenHandler(deviceRepositoryProvider.get(), analyticsProvider.get());
    }

    /**
     * Each call makes a new ViewModelFactory over a newly built provider map, so every injected
     * target gets its own factory object. The map's values are mostly the shared provider fields,
     * so the view models they build come from the same wiring whichever factory asks.
     */
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(viewModelProviderMap());
    }

    /**
     * The only way to get a Builder, since its constructor is private; appModule must be set on it
     * before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls the module's chat-monitor method with the current app-visibility monitor on every
     * call, with no caching here. Both activity-launch helpers below use it.
     */
    private ChatMonitor chatMonitor() {
        return InAppMessageModule_ProvideChatMonitorFactory.provideChatMonitor(inAppMessageModule,
                appVisibilityMonitorProvider.get());
    }

    /**
     * Each call pairs the memoized in-app message manager and Json with a new router built over a
     * fresh type-to-handler map.
     */
    private InAppMessageExecutor inAppMessageExecutor() {
        return new InAppMessageExecutor(inAppMessageManagerProvider.get(), inAppMessageHandlerRegistry(),
                jsonProvider.get());
    }

    /**
     * The map holds providers, not handlers, so a handler is only built when the router calls
     * get() on the entry for a message type.
     */
    private MessageHandlerRouter inAppMessageHandlerRegistry() {
        return new MessageHandlerRouter(inAppMessageHandlerMap());
    }

    // Storage, network stack, token handling, chat sockets and calls.
    private void initializeCoreBindings(AppModule2 appModule, SerializationModule serializationModule,
            NetModule netModule, RepositoryModule repositoryModule, CacheModule cacheModule,
            AppServicesModule appServicesModule, ContactsModule contactsModule,
            PlacesSearchModule placesSearchModule, AnalyticsModule analyticsModule, RoomModule roomModule,
            BiometricModule biometricModule, LocationModule locationModule, CallModule callModule) {
        // Unscoped: every get() asks the app module for the context again. It is assigned first
        // because most bindings below take it.
        contextProvider = AppModule_ProvideContextFactory.create(appModule);
        // Wrapped in DoubleCheck so the whole component shares one database. DoubleCheck builds it
        // lazily on the first get() and caches only a successful result, so a build that throws is
        // retried on the next get(). The DAOs and several models below all read this instance.
        mediciDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesMediciDatabaseFactory.create(roomModule,
                contextProvider));
        // Memoized app data storage; it is among the most widely shared objects in the graph and
        // is one of the stores the session-clearing handler receives.
        appDataStorageProvider = DoubleCheck.provider(NetModule_ProvidesAppDataStorageFactory.create(netModule,
                contextProvider));
        // Memoized over the database and app data storage, so the inbox handler, inbox view
        // models, chat deletion and session clearing all work on one inbox model.
        inboxModelProvider = DoubleCheck.provider(InboxModel_Factory.create(mediciDatabaseProvider,
                appDataStorageProvider));
        // The DAO provider is unscoped, so each get() reruns the Room module method against the
        // single database. The contacts and availability models that take it are memoized, so each
        // of them reads it only once.
        contactsDaoProvider = RoomModule_ProvidesContactsDaoFactory.create(roomModule, mediciDatabaseProvider);
        // Memoized contacts model over the contacts DAO; the contact handlers, many view models
        // and the contact message handler all receive this instance.
        contactsModelProvider = DoubleCheck.provider(ContactsModel_Factory.create(contactsDaoProvider));
        apiDiskCacheProvider = DoubleCheck.provider(NetModule_ProvidesApiDiskCacheFactory.create(netModule,
                contextProvider));
        usedTokensProvider = DoubleCheck.provider(NetModule_ProvideUsedTokensFactory.create(netModule));
        // authStorage receives the shared UsedTokens here, and the refresh-token worker receives
        // the same provider at the start of initializeRepositoryBindings.
        authStorageProvider = DoubleCheck.provider(NetModule_ProvideSessionCookieStorageFactory.create(netModule,
                contextProvider, usedTokensProvider));
        // The decorate array for the api path is unscoped; it is passed both to the api
        // unauthorized handler and to the api interceptor array.
        apiDecorateInterceptorsProvider = NetModule_ProvidesApiDecorateInterceptorsFactory.create(netModule,
                authStorageProvider);
        // User data storage is memoized and built on app data storage, so app data storage is
        // built first whenever this one is requested.
        userDataStorageProvider = DoubleCheck.provider(NetModule_ProvidesUserDataStorageFactory.create(netModule,
                contextProvider, appDataStorageProvider));
        hostSelectionInterceptorProvider = NetModule_ProvidesHostSelectionInterceptorFactory.create(netModule);
        // The token interceptor array takes only auth storage and host selection, and no
        // unauthorized handler. The token client combines it with the default array.
        tokenInterceptorsProvider = NetModule_ProvidesTokenInterceptorsFactory.create(netModule, authStorageProvider,
                hostSelectionInterceptorProvider);
        // The device and client identity interceptors are memoized, so the default array and every
        // client built from it reuse the same two objects.
        deviceIdentityInterceptorProvider = DoubleCheck.provider(
                NetModule_ProvideDeviceIdentityInterceptorFactory.create(netModule, contextProvider));
        clientIdentityInterceptorProvider = DoubleCheck.provider(
                NetModule_ProvideClientIdentityInterceptorFactory.create(netModule));
        // Memoized NotificationCanceller. The in-app message manager, the call manager, both
        // dismiss receivers and the tapped-notification service all receive this one instance.
        dismissNotificationHandlerProvider = DoubleCheck.provider(DismissNotificationHandler_Factory.create(
                contextProvider));
        // Memoized audio router, shared by the call-session wrapper and the TwilioCallWrapper so
        // both work on the same object.
        audioSwitchProvider = DoubleCheck.provider(AudioSwitchModule_ProvideAudioSwitchFactory.create(callModule,
                contextProvider));
        // Unscoped: a new session wrapper comes from the module on every get(), each built with
        // the shared audio router.
        twilioCallSessionWrapperProvider = NetModule_ProvidesTwilioCallSessionWrapperFactory.create(netModule,
                contextProvider, audioSwitchProvider);
        // Placeholder for the user repository. The chat details handler captures it in this
        // method, but the repository's real binding is created only in
        // initializeRepositoryBindings, after the api Retrofit placeholder is filled. A get()
        // before setDelegate throws IllegalStateException.
        userRepositoryProvider = new DelegateFactory<>();
        // Memoized chats model over the database and app data storage; the chat handlers, updaters
        // and view models all receive this instance.
        chatsModelProvider = DoubleCheck.provider(ChatsModel_Factory.create(mediciDatabaseProvider,
                appDataStorageProvider));
        // Unscoped: every handler that takes it gets a new instance on each get(), each working on
        // the shared chats and inbox models.
        updateLocalChatHandlerProvider = UpdateLocalChatHandler_Factory.create(chatsModelProvider,
                inboxModelProvider);
        // Decorate array for the chat path, built from auth storage; it feeds both the chat
        // unauthorized handler and the chat interceptor array.
        chatDecorateInterceptorsProvider = NetModule_ProvidesChatDecorateInterceptorsFactory.create(netModule,
                authStorageProvider);
        // Placeholder for the refresh-token handler, read by the chat and api unauthorized
        // handlers. It is filled at the start of initializeRepositoryBindings, after the token
        // repository exists.
        refreshTokenHandlerProvider = new DelegateFactory<>();
        // Memoized ActivityTracker; analytics, the chat and notification monitors, the launch
        // handlers, the rating handler, no-token handling and the inject targets all see the same
        // tracker.
        appVisibilityMonitorProvider = DoubleCheck.provider(AppModule_ProvideAppVisibilityMonitorFactory.create(
                appModule));
        // Unscoped application provider; it is read by analytics, the install-referrer tracker,
        // several view models and the address lookup.
        appProvider = AppModule_ProvideAppFactory.create(appModule);
        pushTokenProviderProvider = NetModule_ProvidePushTokenProviderFactory.create(netModule);
        getPushTokenHandlerProvider = GetPushTokenHandler_Factory.create(pushTokenProviderProvider);
        // Memoized analytics built from the application, a push-token handler and the visibility
        // monitor; because of the memoization, the push-token handler inside it is created once,
        // when analytics is first built.
        analyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule,
                appProvider, getPushTokenHandlerProvider, appVisibilityMonitorProvider));
        // Assigned before any consumer below so that the profile model, in-app storage and every
        // Retrofit capture a non-null provider.
        jsonProvider = DoubleCheck.provider(SerializationModule_ProvidesJsonFactory.create(serializationModule));
        // Memoized profile model built from user data storage, analytics and Json; the many update
        // handlers that change the profile all write to this same instance.
        profileModelProvider = DoubleCheck.provider(ProfileModel_Factory.create(userDataStorageProvider,
                analyticsProvider, jsonProvider));
        announcementModelProvider = DoubleCheck.provider(AnnouncementModel_Factory.create());
        chatMessagesDaoProvider = RoomModule_ProvidesChatMessagesDaoFactory.create(roomModule,
                mediciDatabaseProvider);
        // Unscoped, but its only consumer here is the memoized chat messages model, so in practice
        // a single translations object is created when that model is first built.
        chatTranslationsProvider = ChatTranslations_Factory.create(appDataStorageProvider, profileModelProvider);
        chatMessagesModelProvider = DoubleCheck.provider(ChatMessagesModel_Factory.create(chatMessagesDaoProvider,
                chatTranslationsProvider));
        petsModelProvider = DoubleCheck.provider(PetsModel_Factory.create());
        // Memoized storage for in-app messages, built from the context and Json.
        inAppMessageStorageProvider = DoubleCheck.provider(InAppMessageStorage_Factory.create(contextProvider,
                jsonProvider));
        inAppNotificationChannelProvider = DoubleCheck.provider(InAppNotificationChannel_Factory.create(
                contextProvider));
        // Memoized message manager over storage, the notification channel and the shared
        // canceller. Every message handler, many view models and the executor receive this one
        // instance.
        inAppMessageManagerProvider = DoubleCheck.provider(InAppMessageManager_Factory.create(
                inAppMessageStorageProvider, inAppNotificationChannelProvider, dismissNotificationHandlerProvider));
        // Placeholder for the refresh-token worker. The session-clearing handler captures it a few
        // lines below, while the worker's token repository is only built at the end of this
        // method; setDelegate fills it at the start of initializeRepositoryBindings.
        refreshTokenWorkerProvider = new DelegateFactory<>();
        // Placeholder for the web-socket holder. The chat, contacts, profile and consultation
        // updaters capture it now, before the holder's client and call manager can exist; it is
        // filled later in this method.
        webSocketsHolderProvider = new DelegateFactory<>();
        updateLastMessagesHandlerProvider = UpdateLastMessagesHandler_Factory.create(chatMessagesDaoProvider);
        // Placeholder for the chat details handler, captured by the web-socket update handler and
        // the consultations updater. Its real factory needs the web-socket holder, so it is filled
        // right after that holder.
        chatDetailsHandlerProvider = new DelegateFactory<>();
        // Unscoped handler combining the local-chat and last-message updaters, the chat details
        // placeholder, the chats model and app data storage.
        updateChatFromWsHandlerProvider = UpdateChatFromWsHandler_Factory.create(updateLocalChatHandlerProvider,
                updateLastMessagesHandlerProvider, chatDetailsHandlerProvider, chatsModelProvider,
                appDataStorageProvider);
        // This updater and the four after it are unscoped, but appSynchronizerProvider is
        // memoized, so each updater is built once, when the synchronizer is first requested.
        chatsUpdaterProvider = ChatsUpdater_Factory.create(appDataStorageProvider, webSocketsHolderProvider,
                chatsModelProvider, inboxModelProvider, chatMessagesModelProvider, updateChatFromWsHandlerProvider);
        // Placeholder for the main api Retrofit. Repositories below capture it now, while the
        // Retrofit's client needs the api unauthorized handler, which needs the refresh-token
        // chain; it is filled in initializeRepositoryBindings.
        apiRetrofitProvider = new DelegateFactory<>();
        // Memoized, so its one get() on the api Retrofit placeholder only happens on first use,
        // after construction has filled that placeholder.
        invitationsRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideInvitationsRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        contactsHandlerProvider = ContactsHandler_Factory.create(invitationsRepositoryProvider,
                contactsModelProvider);
        contactsUpdaterProvider = ContactsUpdater_Factory.create(inAppMessageManagerProvider,
                webSocketsHolderProvider, contactsHandlerProvider, contactsModelProvider);
        // Typed as PatientService2; it is distinct from the PatientService held by
        // userRepositoryProvider, and both sit on the same api Retrofit.
        patientRepositoryProvider = DoubleCheck.provider(ApiModule_ProvidePatientRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        currentPatientHandlerProvider = CurrentPatientHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        // The notifications and consultations models are memoized over the shared database.
        notificationsModelProvider = DoubleCheck.provider(NotificationsModel_Factory.create(mediciDatabaseProvider));
        consultationsModelProvider = DoubleCheck.provider(ConsultationsModel_Factory.create(mediciDatabaseProvider));
        // Unscoped handler; the two push-notification factories are created inline with no
        // dependencies, so their providers are not kept in fields.
        resolvedPaymentsHandlerProvider = ResolvedPaymentsHandler_Factory.create(inAppMessageManagerProvider,
                notificationsModelProvider, consultationsModelProvider,
                GetUnreadPushNotificationsHandler_Factory.create(), ReadPushNotificationsHandler_Factory.create());
        updateLanguageHandlerProvider = UpdateLanguageHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        // Unscoped profile updater over the socket holder, current-patient, resolved-payments and
        // language handlers and the profile model.
        profileUpdaterProvider = ProfileUpdater_Factory.create(webSocketsHolderProvider,
                currentPatientHandlerProvider, resolvedPaymentsHandlerProvider, updateLanguageHandlerProvider,
                profileModelProvider);
        availabilityModelProvider = DoubleCheck.provider(AvailabilityModel_Factory.create(contactsDaoProvider));
        availabilitiesUpdaterProvider = AvailabilitiesUpdater_Factory.create(availabilityModelProvider);
        consultationsUpdaterProvider = ConsultationsUpdater_Factory.create(webSocketsHolderProvider,
                consultationsModelProvider, chatDetailsHandlerProvider);
        // Memoized synchronizer over app data storage and the five updaters. The login handler and
        // the session-clearing handler both receive this one instance through its provider.
        appSynchronizerProvider = DoubleCheck.provider(AppModule_ProvideAppSynchronizerFactory.create(appModule,
                appDataStorageProvider, chatsUpdaterProvider, contactsUpdaterProvider, profileUpdaterProvider,
                availabilitiesUpdaterProvider, consultationsUpdaterProvider));
        // Memoized task manager; the chat files manager, profile view model, notification inbox
        // view model and session clearing share it.
        taskManagerProvider = DoubleCheck.provider(AppModule_ProvideTaskManagerFactory.create(appModule));
        // Memoized runtime cache, received by the fetch-params, activation-code, country,
        // practitioner, carousel, specialty, insurance-provider, document-info, hold-duration,
        // registration-check and web-socket handlers, and by session clearing.
        runtimeCacheProvider = DoubleCheck.provider(CacheModule_ProvideRuntimeCacheFactory.create(cacheModule));
        documentFilesDaoProvider = RoomModule_ProvidesDocumentFilesDaoFactory.create(roomModule,
                mediciDatabaseProvider);
        // Memoized document file storage over the context and its DAO; the files manager, download
        // handler and session clearing share it.
        documentFileStorageProvider = DoubleCheck.provider(DocumentFileStorage_Factory.create(contextProvider,
                documentFilesDaoProvider));
        // Memoized files repository on the api Retrofit placeholder; it is read by the upload,
        // document-info and download handlers.
        filesRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideFilesRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        uploadDocumentHandlerProvider = UploadDocumentHandler_Factory.create(filesRepositoryProvider,
                contextProvider);
        uploadPrescriptionHandlerProvider = UploadPrescriptionHandler_Factory.create(contextProvider,
                filesRepositoryProvider);
        // Memoized file manager over the task manager, document storage and two upload handlers;
        // those handlers are unscoped, so the manager keeps the ones created when it is first
        // built.
        chatFilesManagerProvider = DoubleCheck.provider(ChatFilesManager_Factory.create(contextProvider,
                taskManagerProvider, documentFileStorageProvider, uploadDocumentHandlerProvider,
                uploadPrescriptionHandlerProvider));
        chatWebSocketsClosingHandlerProvider = ChatWebSocketsClosingHandler_Factory.create(webSocketsHolderProvider);
        // Unscoped, so each get() makes a new handler, but most of its 21 inputs are memoized
        // providers, so every handler reaches the same models, storages, caches, database,
        // synchronizer, worker and socket-closing path the rest of the graph uses. A store not
        // passed in here is not reachable from this handler.
        clearSessionDataHandlerProvider = ClearSessionDataHandler_Factory.create(profileModelProvider,
                inboxModelProvider, contactsModelProvider, announcementModelProvider, chatMessagesModelProvider,
                petsModelProvider, authStorageProvider, appDataStorageProvider, userDataStorageProvider,
                inAppMessageManagerProvider, refreshTokenWorkerProvider, appSynchronizerProvider,
                taskManagerProvider, runtimeCacheProvider, mediciDatabaseProvider, apiDiskCacheProvider,
                documentFileStorageProvider, chatFilesManagerProvider, chatWebSocketsClosingHandlerProvider,
                analyticsProvider, contextProvider);
        // Unscoped no-token handler over the context, the visibility monitor and a
        // session-clearing handler; both unauthorized handlers take it.
        noTokenHandlerProvider = NoTokenHandler_Factory.create(contextProvider, appVisibilityMonitorProvider,
                clearSessionDataHandlerProvider);
        // The chat unauthorized handler takes the refresh-token placeholder, the no-token handler
        // and the chat decorate array; the api path in initializeRepositoryBindings follows the
        // same pattern with its own decorate array.
        chatUnauthorizedHandlerProvider = NetModule_ProvidesChatUnauthorizedHandlerFactory.create(netModule,
                refreshTokenHandlerProvider, noTokenHandlerProvider, chatDecorateInterceptorsProvider);
        // The chat interceptor array bundles the chat decorate array and the chat unauthorized
        // handler; the web-socket and chat clients both take it.
        chatInterceptorsProvider = NetModule_ProvidesChatInterceptorsFactory.create(netModule,
                chatDecorateInterceptorsProvider, chatUnauthorizedHandlerProvider);
        // Placeholder for the default interceptor array. The web-socket and chat clients need it
        // here, but its version-check interceptor depends on the call manager, which is built only
        // after the socket holder; it is filled below.
        defaultInterceptorsProvider = new DelegateFactory<>();
        // Memoized web-socket client combining the chat array with the default placeholder.
        webSocketOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvidesWebSocketOkHttpFactory.create(
                netModule, chatInterceptorsProvider, defaultInterceptorsProvider));
        // Placeholder for the call manager, which the web-socket holder needs before the manager's
        // own chain, through the TwilioCallWrapper and the chat repository, can exist; filled once
        // the call-wrapper factory is ready.
        callManagerProvider = new DelegateFactory<>();
        // The cast gives the constructor reference a Provider target type; DoubleCheck then keeps
        // one ConnectionStatusService, which the socket holder, every call-adapter factory,
        // MediciActivityViewModel, the broadcast receiver and the application target share.
        connectionStatusServiceProvider = DoubleCheck.provider((Provider<ConnectionStatusService>) ConnectionStatusService::new);
        // Fills the socket-holder placeholder with a memoized holder, so the updaters captured
        // earlier all resolve to one holder. A second setDelegate on the same placeholder throws
        // IllegalStateException.
        DelegateFactory.setDelegate(webSocketsHolderProvider,
                DoubleCheck.provider(NetModule_ProvidesWebSocketsHolderFactory.create(netModule,
                        webSocketOkHttpClientProvider, authStorageProvider, callManagerProvider, jsonProvider,
                        connectionStatusServiceProvider)));
        // Fills the chat details placeholder with an unscoped factory, so each get() builds a new
        // handler; the user repository it takes is itself still a placeholder at this point.
        DelegateFactory.setDelegate(chatDetailsHandlerProvider, ChatDetailsHandler_Factory.create(
                userRepositoryProvider, updateLocalChatHandlerProvider, chatsModelProvider, webSocketsHolderProvider));
        // Memoized chat client with the same two interceptor arrays as the web-socket client but
        // as a separate instance.
        chatOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvidesChatOkHttpFactory.create(netModule,
                chatInterceptorsProvider, defaultInterceptorsProvider));
        // Assigned before the first Retrofit that needs it; it is built from the shared connection
        // status service.
        rxCallAdapterFactoryProvider = NetModule_ProvidesErrorHandlerCallAdapterFactory.create(netModule,
                connectionStatusServiceProvider);
        chatRetrofitFactory = RetrofitServiceBuilder.create(chatOkHttpClientProvider, jsonProvider,
                rxCallAdapterFactoryProvider);
        chatRetrofitProvider = ApiServiceFactoryImpl.create(chatRetrofitFactory);
        chatRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideChatRepoProviderFactory.create(
                repositoryModule, chatRetrofitProvider));
        // These six call handlers go through the memoized chat repository and are unscoped; the
        // TwilioCallWrapper below is their only consumer in this graph.
        getCallRoomHandlerProvider = GetCallRoomHandler_Factory.create(chatRepositoryProvider);
        leaveTwilioCallHandlerProvider = LeaveTwilioCallHandler_Factory.create(chatRepositoryProvider);
        notifyRoomConnectedHandlerProvider = NotifyRoomConnectedHandler_Factory.create(chatRepositoryProvider);
        acceptCallHandlerProvider = AcceptCallHandler_Factory.create(chatRepositoryProvider);
        sendCallStatsHandlerProvider = SendCallStatsHandler_Factory.create(chatRepositoryProvider, jsonProvider);
        sendTwilioExceptionHandlerProvider = SendTwilioExceptionHandler_Factory.create(chatRepositoryProvider);
        // Unscoped wrapper with twelve inputs, built anew on each get(); the call-wrapper factory
        // receives this provider, not an instance.
        twilioCallWrapperProvider = TwilioCallWrapper_Factory.create(contextProvider,
                twilioCallSessionWrapperProvider, appDataStorageProvider, chatDetailsHandlerProvider,
                profileModelProvider, getCallRoomHandlerProvider, leaveTwilioCallHandlerProvider,
                notifyRoomConnectedHandlerProvider, acceptCallHandlerProvider, sendCallStatsHandlerProvider,
                sendTwilioExceptionHandlerProvider, audioSwitchProvider);
        // Memoized call-wrapper factory holding the wrapper provider.
        callWrapperFactoryProvider = DoubleCheck.provider(CallWrapperFactory_Factory.create(
                twilioCallWrapperProvider));
        // Fills the call-manager placeholder with a memoized manager over app data storage, the
        // notification canceller and the call-wrapper factory, so the socket holder captured
        // earlier now resolves to this manager.
        DelegateFactory.setDelegate(callManagerProvider, DoubleCheck.provider(CallManager_Factory.create(
                appDataStorageProvider, dismissNotificationHandlerProvider, callWrapperFactoryProvider)));
        // Memoized environment selector built only from the context.
        environmentSelectorProvider = DoubleCheck.provider(EnvironmentSelector_Factory.create(contextProvider));
        // Memoized version monitor; it takes the call-manager placeholder, which is already filled
        // at this point.
        versionMonitorProvider = DoubleCheck.provider(VersionMonitor_Factory.create(callManagerProvider,
                environmentSelectorProvider));
        // The version-check and empty-body interceptors are unscoped; they are built when the
        // default array is requested.
        versionCheckInterceptorProvider = NetModule_ProvidesVersionCheckInterceptorFactory.create(netModule,
                versionMonitorProvider);
        emptyBodyInterceptorProvider = NetModule_ProvidesEmptyBodyInterceptorFactory.create(netModule);
        // Fills the default placeholder from the two memoized identity interceptors, the
        // version-check interceptor and the empty-body interceptor; every client assigned earlier
        // that took the placeholder now receives this array.
        DelegateFactory.setDelegate(defaultInterceptorsProvider,
                NetModule_ProvidesDefaultInterceptorsFactory.create(netModule, deviceIdentityInterceptorProvider,
                        clientIdentityInterceptorProvider, versionCheckInterceptorProvider,
                        emptyBodyInterceptorProvider));
        // The token client, Retrofit and repository form a chain of three memoized providers. The
        // chain uses the token interceptor array and no unauthorized handler, so the refresh
        // worker's repository does not depend on the api client.
        tokenOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideTokenOkHttpFactory.create(netModule,
                tokenInterceptorsProvider, defaultInterceptorsProvider));
        tokenRetrofitProvider = DoubleCheck.provider(NetModule_ProvidesTokenRetrofitFactory.create(netModule,
                tokenOkHttpClientProvider, jsonProvider, rxCallAdapterFactoryProvider));
        // Memoized token repository, the last core binding; initializeRepositoryBindings needs it
        // to fill the refresh-worker placeholder.
        tokenRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideTokenRepositoryFactory.create(
                repositoryModule, tokenRetrofitProvider));
    }

    // Remote API services, use-case handlers and the first view models.
    private void initializeRepositoryBindings(AppModule2 appModule, SerializationModule serializationModule,
            NetModule netModule, RepositoryModule repositoryModule, CacheModule cacheModule,
            AppServicesModule appServicesModule, ContactsModule contactsModule,
            PlacesSearchModule placesSearchModule, AnalyticsModule analyticsModule, RoomModule roomModule,
            BiometricModule biometricModule, LocationModule locationModule, CallModule callModule) {
        // Fills the refresh-worker placeholder now that the token repository exists; the worker is
        // memoized over auth storage, both data storages, the token repository and the shared
        // UsedTokens.
        DelegateFactory.setDelegate(refreshTokenWorkerProvider,
                DoubleCheck.provider(NetModule_ProvideRefreshTokenWorkerFactory.create(netModule,
                        authStorageProvider, appDataStorageProvider, userDataStorageProvider,
                        tokenRepositoryProvider, usedTokensProvider)));
        // The refresh-token handler is unscoped and wraps the one memoized worker, so each new
        // handler receives that same worker.
        DelegateFactory.setDelegate(refreshTokenHandlerProvider, RefreshTokenHandler_Factory.create(
                refreshTokenWorkerProvider));
        // The api unauthorized handler takes the refresh-token handler, the no-token handler and
        // the api decorate array; it is unscoped and is rebuilt each time the api array is
        // requested.
        apiUnauthorizedHandlerProvider = NetModule_ProvidesApiUnauthorizedHandlerFactory.create(netModule,
                refreshTokenHandlerProvider, noTokenHandlerProvider, apiDecorateInterceptorsProvider);
        // Memoized custom-header storage; the custom-header interceptor reads it, and the
        // notification inbox view model receives the same instance.
        customHeadersStorageProvider = DoubleCheck.provider(NetModule_ProvideCustomHeadersStorageFactory.create(
                netModule));
        customHeadersInterceptorProvider = NetModule_ProvidesCustomHeadersInterceptorFactory.create(netModule,
                customHeadersStorageProvider);
        // The api array is unscoped, so the api client and the Picasso client each get their own
        // array from it.
        apiInterceptorsProvider = NetModule_ProvidesApiInterceptorsFactory.create(netModule,
                apiDecorateInterceptorsProvider, apiUnauthorizedHandlerProvider, customHeadersInterceptorProvider,
                hostSelectionInterceptorProvider);
        // The memoized api client combines the api disk cache, the api array and the default
        // array.
        apiOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvidesApiOkHttpFactory.create(netModule,
                apiDiskCacheProvider, apiInterceptorsProvider, defaultInterceptorsProvider));
        // Fills the api Retrofit placeholder; the repositories captured since
        // initializeCoreBindings now resolve to this one memoized Retrofit on their first get().
        DelegateFactory.setDelegate(apiRetrofitProvider,
                DoubleCheck.provider(NetModule_ProvidesApiRetrofitFactory.create(netModule, apiOkHttpClientProvider,
                        jsonProvider, rxCallAdapterFactoryProvider)));
        // Fills the user-repository placeholder with a memoized repository on the api Retrofit;
        // the chat details handler captured earlier now resolves to it.
        DelegateFactory.setDelegate(userRepositoryProvider, DoubleCheck.provider(
                ApiModule_ProvideUserRepositoryFactory.create(repositoryModule, apiRetrofitProvider)));
        // Unscoped avatars handler over the contacts model, app data storage and the profile
        // model.
        avatarsHandlerProvider = AvatarsHandler_Factory.create(contactsModelProvider, appDataStorageProvider,
                profileModelProvider);
        publishShortcutsHandlerProvider = PublishShortcutsHandler_Factory.create(contextProvider,
                appDataStorageProvider, avatarsHandlerProvider);
        // Unscoped inbox handler over the user repository, inbox and chats models and the shortcut
        // publisher.
        inboxHandlerProvider = InboxHandler_Factory.create(userRepositoryProvider, inboxModelProvider,
                chatsModelProvider, publishShortcutsHandlerProvider);
        // Auto-translate checking goes through the current-patient handler, and the chat messages
        // handler combines it with the chat repository.
        checkAutoTranslateHandlerProvider = CheckAutoTranslateHandler_Factory.create(currentPatientHandlerProvider);
        chatMessagesHandlerProvider = ChatMessagesHandler_Factory.create(chatRepositoryProvider,
                checkAutoTranslateHandlerProvider);
        lastMessagesHandlerProvider = LastMessagesHandler_Factory.create(chatMessagesHandlerProvider,
                updateLastMessagesHandlerProvider);
        // Unscoped monitor provider from the same module object the chatMonitor() method uses;
        // launch handlers built from fields get their monitor here, while the helper methods call
        // chatMonitor().
        chatMonitorProvider = InAppMessageModule_ProvideChatMonitorFactory.create(appServicesModule,
                appVisibilityMonitorProvider);
        launchChatActivityHandlerProvider = LaunchChatActivityHandler_Factory.create(contextProvider,
                appVisibilityMonitorProvider, chatMonitorProvider);
        // Unscoped converter over the application, profile model, app data storage and chat
        // messages model; both inbox view models take it.
        chatMessageToTitleConverterProvider = ChatMessageToTitleConverter_Factory.create(appProvider,
                profileModelProvider, appDataStorageProvider, chatMessagesModelProvider);
        analyticsHandlerProvider = AnalyticsHandler_Factory.create(analyticsProvider);
        // Unscoped, so each get() builds a new inbox view model from ten providers.
        inboxViewModelProvider = InboxViewModel_Factory.create(inboxModelProvider, contactsModelProvider,
                inboxHandlerProvider, appDataStorageProvider, lastMessagesHandlerProvider,
                launchChatActivityHandlerProvider, chatMessageToTitleConverterProvider, appProvider,
                inAppMessageManagerProvider, analyticsHandlerProvider);
        // Typed as SessionValidator; unscoped and built from auth storage and app data storage.
        sessionHelperProvider = SessionHelper_Factory.create(authStorageProvider, appDataStorageProvider);
        getSharedDocumentsHandlerProvider = GetSharedDocumentsHandler_Factory.create(contextProvider);
        startChatHandlerProvider = StartChatHandler_Factory.create(userRepositoryProvider, chatsModelProvider);
        consultationsRepositoryProvider = DoubleCheck.provider(
                ApiModule_ProvideConsultationsRepositoryFactory.create(repositoryModule, apiRetrofitProvider));
        getConsultationHandlerProvider = GetConsultationHandler_Factory.create(consultationsRepositoryProvider,
                consultationsModelProvider);
        consultationReviewHandlerProvider = ConsultationReviewHandler_Factory.create(consultationsRepositoryProvider);
        ratingsViewModelProvider = RatingsViewModel_Factory.create(inAppMessageManagerProvider,
                getConsultationHandlerProvider, consultationReviewHandlerProvider, contactsModelProvider);
        translateTutorialViewModelProvider = TranslateTutorialViewModel_Factory.create(appProvider);
        // Typed as SessionCheckViewModel; it is the value for that class key in the view-model
        // map.
        startDecisionViewModelProvider = StartDecisionViewModel_Factory.create(sessionHelperProvider);
        googleSignInHandlerProvider = GoogleSignInHandler_Factory.create(contextProvider);
        facebookMeHandlerProvider = FacebookMeHandler_Factory.create(jsonProvider);
        // The login factory is created inline with no dependencies and paired with the
        // FacebookMeHandler provider.
        facebookPreRegisterHandlerProvider = FacebookPreRegisterHandler_Factory.create(
                FacebookLoginHandler_Factory.create(), facebookMeHandlerProvider);
        // The auth chain mirrors the token chain: its array holds only auth storage and host
        // selection, the client adds the default array, and the client, Retrofit and repository
        // are memoized.
        authInterceptorsProvider = NetModule_ProvidesAuthInterceptorsFactory.create(netModule, authStorageProvider,
                hostSelectionInterceptorProvider);
        authOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideAuthOkHttpFactory.create(netModule,
                authInterceptorsProvider, defaultInterceptorsProvider));
        authRetrofitProvider = DoubleCheck.provider(NetModule_ProvidesAuthRetrofitFactory.create(netModule,
                authOkHttpClientProvider, jsonProvider, rxCallAdapterFactoryProvider));
        authRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideAuthRepositoryFactory.create(
                repositoryModule, authRetrofitProvider));
        // Unscoped login handler; it receives the memoized synchronizer, auth storage and both
        // data storages, so a login through any view model affects the same state.
        loginHandlerProvider = LoginHandler_Factory.create(authRepositoryProvider, authStorageProvider,
                appDataStorageProvider, userDataStorageProvider, profileModelProvider, appSynchronizerProvider);
        startViewModelProvider = StartViewModel_Factory.create(googleSignInHandlerProvider,
                facebookPreRegisterHandlerProvider, loginHandlerProvider, environmentSelectorProvider,
                analyticsHandlerProvider);
        // The clean client is built from the net module alone, with no interceptor arrays and no
        // disk cache passed in; its Retrofit serves the ThreeDSecure and URL-download
        // repositories.
        cleanOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvidesCleanOkHttpFactory.create(netModule));
        cleanRetrofitProvider = DoubleCheck.provider(NetModule_ProvidesCleanRetrofitFactory.create(netModule,
                cleanOkHttpClientProvider, jsonProvider, rxCallAdapterFactoryProvider));
        threeDSecureRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideThreeDSecureRepositoryFactory.create(
                repositoryModule, cleanRetrofitProvider));
        threeDSecureViewModelProvider = ThreeDSecureViewModel_Factory.create(threeDSecureRepositoryProvider,
                environmentSelectorProvider);
        // Memoized linking registry over the environment selector; the dynamic-linking, activity
        // and notification inbox view models and the tapped-notification service share it.
        linkingRegistryProvider = DoubleCheck.provider(LinkingRegistry_Factory.create(environmentSelectorProvider));
        dynamicLinkingViewModelProvider = DynamicLinkingViewModel_Factory.create(sessionHelperProvider,
                linkingRegistryProvider);
        // Unscoped params handler over the user repository and the runtime cache; the linked-chat,
        // card-token and hold-duration handlers take it.
        fetchParamsHandlerProvider = FetchParamsHandler_Factory.create(userRepositoryProvider, runtimeCacheProvider);
        getLinkedChatHandlerProvider = GetLinkedChatHandler_Factory.create(fetchParamsHandlerProvider,
                startChatHandlerProvider, chatsModelProvider);
        callNotificationChannelProvider = DoubleCheck.provider(CallNotificationChannel_Factory.create(
                contextProvider));
        // Provider-based launch-call handler. TappedNotificationService gets its instance from
        // launchCallActivityHandler() instead, which builds one with the same kinds of input.
        launchCallActivityHandlerProvider = LaunchCallActivityHandler_Factory.create(callManagerProvider,
                chatsModelProvider, appDataStorageProvider, contextProvider, appVisibilityMonitorProvider,
                chatMonitorProvider, callNotificationChannelProvider);
        // Two of its inputs come from factories created inline here with no dependencies, so they
        // have no fields.
        mediciActivityViewModelProvider = MediciActivityViewModel_Factory.create(contextProvider,
                inAppMessageManagerProvider, linkingRegistryProvider, profileModelProvider,
                getLinkedChatHandlerProvider, versionMonitorProvider, launchChatActivityHandlerProvider,
                launchCallActivityHandlerProvider, callManagerProvider, GetPatientUploadStatusHandler_Factory.create(),
                contactsHandlerProvider, connectionStatusServiceProvider, VerificationComposer_Factory.create());
        loadMessagesHandlerProvider = LoadMessagesHandler_Factory.create(chatMessagesHandlerProvider,
                chatMessagesModelProvider);
        newMessageHandlerProvider = NewMessageHandler_Factory.create(chatRepositoryProvider, inboxModelProvider,
                analyticsProvider);
        getChatMessageHandlerProvider = GetChatMessageHandler_Factory.create(chatRepositoryProvider,
                chatMessagesModelProvider);
        documentInfoHandlerProvider = DocumentInfoHandler_Factory.create(filesRepositoryProvider,
                chatRepositoryProvider, runtimeCacheProvider);
        // The URL-download repository is typed UrlDownloadService and is built on the clean
        // Retrofit, not the api one.
        amazonRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideAmazonRepositoryFactory.create(
                repositoryModule, cleanRetrofitProvider));
        // The download handler combines the files, chat and URL-download repositories with the
        // shared document storage.
        downloadDocumentHandlerProvider = DownloadDocumentHandler_Factory.create(contextProvider,
                filesRepositoryProvider, chatRepositoryProvider, amazonRepositoryProvider, documentFileStorageProvider);
        markMessageAsReadHandlerProvider = MarkMessageAsReadHandler_Factory.create(chatRepositoryProvider,
                appDataStorageProvider, chatsModelProvider);
        updateAutoTranslateHandlerProvider = UpdateAutoTranslateHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider, chatMessagesModelProvider);
        sendPrescriptionMessageHandlerProvider = SendPrescriptionMessageHandler_Factory.create(chatRepositoryProvider);
        createConsultationHandlerProvider = CreateConsultationHandler_Factory.create(consultationsRepositoryProvider);
        endConsultationHandlerProvider = EndConsultationHandler_Factory.create(consultationsRepositoryProvider,
                chatDetailsHandlerProvider, analyticsProvider);
        notificationInboxRepositoryProvider = DoubleCheck.provider(
                ApiModule_ProvideNotificationInboxRepositoryFactory.create(repositoryModule, apiRetrofitProvider));
        getNotificationHandlerProvider = GetNotificationHandler_Factory.create(notificationsModelProvider,
                notificationInboxRepositoryProvider);
        getChatAnnouncementIntentHandlerProvider = GetChatAnnouncementIntentHandler_Factory.create(
                getNotificationHandlerProvider);
        dosespotWindowHandlerProvider = DosespotWindowHandler_Factory.create(consultationsRepositoryProvider);
        checkFundsHandlerProvider = CheckFundsHandler_Factory.create(currentPatientHandlerProvider);
        prescriptionsRepositoryProvider = DoubleCheck.provider(
                ApiModule_ProvidePrescriptionsRepositoryFactory.create(repositoryModule, apiRetrofitProvider));
        checkPrescribabilityHandlerProvider = CheckPrescribabilityHandler_Factory.create(
                prescriptionsRepositoryProvider);
        practitionersRepositoryProvider = DoubleCheck.provider(
                ApiModule_ProvidePractitionersRepositoryFactory.create(repositoryModule, apiRetrofitProvider));
        fetchPractitionerHandlerProvider = FetchPractitionerHandler_Factory.create(practitionersRepositoryProvider,
                availabilityModelProvider, runtimeCacheProvider);
        launchWaitingRoomHandlerProvider = LaunchWaitingRoomHandler_Factory.create(contextProvider);
        // ChatViewModel takes 35 providers, passed by position to the factory; two of them are
        // factories created inline with no dependencies. Each get() builds a new view model.
        chatViewModelProvider = ChatViewModel_Factory.create(contextProvider, authStorageProvider,
                appDataStorageProvider, chatsModelProvider, chatMessagesModelProvider, contactsModelProvider,
                profileModelProvider, availabilityModelProvider, chatDetailsHandlerProvider,
                loadMessagesHandlerProvider, newMessageHandlerProvider, getChatMessageHandlerProvider,
                avatarsHandlerProvider, documentInfoHandlerProvider, downloadDocumentHandlerProvider,
                markMessageAsReadHandlerProvider, updateAutoTranslateHandlerProvider,
                sendPrescriptionMessageHandlerProvider, PrescriptionAvailabilityHandler_Factory.create(),
                createConsultationHandlerProvider, getConsultationHandlerProvider, endConsultationHandlerProvider,
                getChatAnnouncementIntentHandlerProvider, launchCallActivityHandlerProvider,
                dosespotWindowHandlerProvider, checkFundsHandlerProvider, webSocketsHolderProvider,
                callManagerProvider, chatFilesManagerProvider, checkPrescribabilityHandlerProvider,
                inAppMessageManagerProvider, UpdateFlexibleConsultRateHandler_Factory.create(),
                fetchPractitionerHandlerProvider, launchWaitingRoomHandlerProvider, analyticsHandlerProvider);
        // Unscoped call view model over the call manager, chats and contacts models and app data
        // storage.
        callViewModelProvider = CallViewModel_Factory.create(callManagerProvider, chatsModelProvider,
                contactsModelProvider, appDataStorageProvider);
        confirmCredentialsHandlerProvider = ConfirmCredentialsHandler_Factory.create(authRepositoryProvider,
                profileModelProvider, contextProvider);
        credentialsViewModelProvider = CredentialsViewModel_Factory.create(confirmCredentialsHandlerProvider,
                profileModelProvider);
        currentUserCountryHandlerProvider = CurrentUserCountryHandler_Factory.create(currentPatientHandlerProvider);
        smsRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideSmsRepositoryFactory.create(repositoryModule,
                apiRetrofitProvider));
        newSmsContactHandlerProvider = NewSmsContactHandler_Factory.create(smsRepositoryProvider);
        createNewContactViewModelProvider = CreateNewContactViewModel_Factory.create(profileModelProvider,
                currentUserCountryHandlerProvider, newSmsContactHandlerProvider, startChatHandlerProvider,
                launchChatActivityHandlerProvider);
        // The registration repository shares the auth Retrofit with the account service rather
        // than using the api Retrofit.
        registrationRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideRegistrationRepositoryFactory.create(
                repositoryModule, authRetrofitProvider));
        registrationHandlerProvider = RegistrationHandler_Factory.create(registrationRepositoryProvider,
                analyticsProvider);
        deviceRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideDeviceRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        updatePushTokenHandlerProvider = UpdatePushTokenHandler_Factory.create(deviceRepositoryProvider,
                analyticsProvider);
        // The biometric chain is memoized: cipher storage depends on the cipher helper, and the
        // biometric provider on both, so all three view models that take them see one of each.
        cipherHelperProvider = DoubleCheck.provider(BiometricModule_ProvideCipherHelperFactory.create(
                biometricModule));
        cipherStorageProvider = DoubleCheck.provider(BiometricModule_ProvideCipherStorageFactory.create(
                biometricModule, contextProvider, jsonProvider, cipherHelperProvider));
        acceptTermsHandlerProvider = AcceptTermsHandler_Factory.create(userRepositoryProvider);
        biometricProviderProvider = DoubleCheck.provider(BiometricModule_ProvideBiometricProviderFactory.create(
                biometricModule, cipherStorageProvider, cipherHelperProvider));
        // Unscoped registration view model over eight providers, including both push-token
        // handlers and the login handler.
        registrationActivityViewModelProvider = RegistrationActivityViewModel_Factory.create(
                registrationHandlerProvider, getPushTokenHandlerProvider, updatePushTokenHandlerProvider,
                cipherStorageProvider, loginHandlerProvider, profileModelProvider, acceptTermsHandlerProvider,
                biometricProviderProvider);
        // Registration data checks go through the registration repository and runtime cache; the
        // registration account and phone-number view models both take this handler.
        registrationDataCheckHandlerProvider = RegistrationDataCheckHandler_Factory.create(
                registrationRepositoryProvider, runtimeCacheProvider);
        registrationAccountViewModelProvider = RegistrationAccountViewModel_Factory.create(
                registrationDataCheckHandlerProvider, contextProvider, biometricProviderProvider,
                cipherStorageProvider);
        // Both verification-code handlers go through the memoized SMS repository.
        requestVerificationCodeHandlerProvider = RequestVerificationCodeHandler_Factory.create(smsRepositoryProvider);
        checkVerificationCodeHandlerProvider = CheckVerificationCodeHandler_Factory.create(smsRepositoryProvider);
        registrationVerificationCodeViewModelProvider = RegistrationVerificationCodeViewModel_Factory.create(
                requestVerificationCodeHandlerProvider, checkVerificationCodeHandlerProvider);
        // Memoized activation-codes repository on the api Retrofit, used by the single-code, list
        // and use-code handlers.
        activationCodesRepositoryProvider = DoubleCheck.provider(
                ApiModule_ProvideActivationCodesRepositoryFactory.create(repositoryModule, apiRetrofitProvider));
        getActivationCodeHandlerProvider = GetActivationCodeHandler_Factory.create(activationCodesRepositoryProvider,
                runtimeCacheProvider);
        registrationActivationCodeViewModelProvider = RegistrationActivationCodeViewModel_Factory.create(
                contextProvider, getActivationCodeHandlerProvider);
        forgotPasswordHandlerProvider = ForgotPasswordHandler_Factory.create(authRepositoryProvider);
        forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(forgotPasswordHandlerProvider,
                analyticsHandlerProvider);
        resetPasswordHandlerProvider = ResetPasswordHandler_Factory.create(authRepositoryProvider);
        // Unscoped reset-password view model; after a reset it has the push-token and login
        // handlers available.
        resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(resetPasswordHandlerProvider,
                getPushTokenHandlerProvider, updatePushTokenHandlerProvider, loginHandlerProvider,
                analyticsHandlerProvider);
    }

    // Settings, notifications, profile, payments, contacts and insurance.
    private void initializeNotificationBindings(AppModule2 appModule, SerializationModule serializationModule,
            NetModule netModule, RepositoryModule repositoryModule, CacheModule cacheModule,
            AppServicesModule appServicesModule, ContactsModule contactsModule,
            PlacesSearchModule placesSearchModule, AnalyticsModule analyticsModule, RoomModule roomModule,
            BiometricModule biometricModule, LocationModule locationModule, CallModule callModule) {
        // Unscoped login view model over the login, push-token and biometric providers and
        // analytics.
        loginViewModelProvider = LoginViewModel_Factory.create(loginHandlerProvider, getPushTokenHandlerProvider,
                updatePushTokenHandlerProvider, contextProvider, cipherStorageProvider, biometricProviderProvider,
                analyticsHandlerProvider);
        // Memoized countries repository on the api Retrofit; the fetch handler caches through the
        // runtime cache.
        activeCountriesRepositoryProvider = DoubleCheck.provider(
                ApiModule_ProvidesActiveCountriesRepositoryFactory.create(repositoryModule, apiRetrofitProvider));
        fetchActiveCountriesHandlerProvider = FetchActiveCountriesHandler_Factory.create(
                activeCountriesRepositoryProvider, runtimeCacheProvider);
        countrySelectionViewModelProvider = CountrySelectionViewModel_Factory.create(analyticsHandlerProvider,
                fetchActiveCountriesHandlerProvider);
        // Unscoped web-socket handler over the user repository and the runtime cache;
        // MainViewModel takes it together with the socket holder and closing handler.
        chatWebsocketsHandlerProvider = ChatWebsocketsHandler_Factory.create(userRepositoryProvider,
                runtimeCacheProvider);
        // Interstitial checking reads the cipher helper, biometric provider and both data
        // storages.
        checkInterstitialHandlerProvider = CheckInterstitialHandler_Factory.create(contextProvider,
                cipherHelperProvider, biometricProviderProvider, appDataStorageProvider, userDataStorageProvider);
        customRateFeatureShownHandlerProvider = CustomRateFeatureShownHandler_Factory.create(userDataStorageProvider);
        readInterstitialHandlerProvider = ReadInterstitialHandler_Factory.create(userDataStorageProvider);
        // Two of MainViewModel's inputs are factories created inline with no dependencies.
        mainViewModelProvider = MainViewModel_Factory.create(profileModelProvider, getPushTokenHandlerProvider,
                inAppMessageManagerProvider, biometricProviderProvider, chatWebsocketsHandlerProvider,
                webSocketsHolderProvider, chatWebSocketsClosingHandlerProvider, appDataStorageProvider,
                updatePushTokenHandlerProvider, checkInterstitialHandlerProvider,
                customRateFeatureShownHandlerProvider, readInterstitialHandlerProvider, contextProvider,
                FixStripeRequirementsHandler_Factory.create(), LaunchInterstitialHandler_Factory.create());
        updateBirthDateHandlerProvider = UpdateBirthDateHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        dobViewModelProvider = DobViewModel_Factory.create(updateBirthDateHandlerProvider);
        // These four notification handlers each pair the notifications model with the notification
        // inbox repository; the read handler also takes the message manager.
        getNotificationInboxHandlerProvider = GetNotificationInboxHandler_Factory.create(notificationsModelProvider,
                notificationInboxRepositoryProvider);
        viewNotificationHandlerProvider = ViewNotificationHandler_Factory.create(notificationInboxRepositoryProvider,
                notificationsModelProvider);
        readNotificationHandlerProvider = ReadNotificationHandler_Factory.create(notificationsModelProvider,
                notificationInboxRepositoryProvider, inAppMessageManagerProvider);
        deleteNotificationHandlerProvider = DeleteNotificationHandler_Factory.create(
                notificationInboxRepositoryProvider, notificationsModelProvider);
        // Unscoped notification inbox view model over eleven providers, including the linking
        // registry and custom-header storage.
        notificationInboxViewModelProvider = NotificationInboxViewModel_Factory.create(notificationsModelProvider,
                getNotificationInboxHandlerProvider, getNotificationHandlerProvider, viewNotificationHandlerProvider,
                readNotificationHandlerProvider, deleteNotificationHandlerProvider, contactsModelProvider,
                linkingRegistryProvider, customHeadersStorageProvider, taskManagerProvider, analyticsHandlerProvider);
        // The logout handler takes a session-clearing handler, so logging out reaches the same
        // shared stores as a missing token does.
        logoutHandlerProvider = LogoutHandler_Factory.create(userRepositoryProvider, analyticsHandlerProvider,
                clearSessionDataHandlerProvider);
        settingsViewModelProvider = SettingsViewModel_Factory.create(profileModelProvider,
                currentPatientHandlerProvider, getPushTokenHandlerProvider, logoutHandlerProvider);
        // Carousel handler over the runtime cache and the memoized practitioners repository.
        getPractitionersCarouselHandlerProvider = GetPractitionersCarouselHandler_Factory.create(runtimeCacheProvider,
                practitionersRepositoryProvider);
        // The location provider and geocoder are unscoped; each get() calls the location module
        // again.
        locationProviderProvider = LocationModule_ProvideLocationProviderFactory.create(locationModule);
        currentLocationHandlerProvider = CurrentLocationHandler_Factory.create(locationProviderProvider);
        geocoderProvider = LocationModule_ProvideGeocoderFactory.create(locationModule, contextProvider);
        addressForLocationHandlerProvider = AddressForLocationHandler_Factory.create(appProvider, geocoderProvider);
        toolsRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideToolsRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        // Unscoped handler combining storage, profile, location, address lookup and the tools
        // repository, which is typed LocationService.
        getCurrentStateHandlerProvider = GetCurrentStateHandler_Factory.create(appDataStorageProvider,
                profileModelProvider, currentLocationHandlerProvider, addressForLocationHandlerProvider,
                toolsRepositoryProvider, appProvider);
        replyToInvitationHandlerProvider = ReplyToInvitationHandler_Factory.create(contactsModelProvider,
                invitationsRepositoryProvider);
        // Unscoped home view model over eleven providers, including the socket holder and the
        // message manager.
        homeViewModelProvider = HomeViewModel_Factory.create(appDataStorageProvider, contactsModelProvider,
                profileModelProvider, userDataStorageProvider, webSocketsHolderProvider, inAppMessageManagerProvider,
                getPractitionersCarouselHandlerProvider, getCurrentStateHandlerProvider,
                replyToInvitationHandlerProvider, launchChatActivityHandlerProvider, startChatHandlerProvider);
        stateSearchViewModelProvider = StateSearchViewModel_Factory.create(getCurrentStateHandlerProvider);
        updateGenderHandlerProvider = UpdateGenderHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        updateLocationHandlerProvider = UpdateLocationHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        updatePharmacyHandlerProvider = UpdatePharmacyHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        // Memoized picture repository on the api Retrofit, used by the profile picture upload.
        pictureRepositoryProvider = DoubleCheck.provider(ApiModule_ProvidePictureRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        // The Picasso cache, client and instance are memoized; the client takes the api and
        // default arrays plus this cache.
        picassoDiskCacheProvider = DoubleCheck.provider(NetModule_ProvidesPicassoDiskCacheFactory.create(netModule,
                contextProvider));
        picassoOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvidesPicassoOkHttpFactory.create(netModule,
                picassoDiskCacheProvider, apiInterceptorsProvider, defaultInterceptorsProvider));
        picassoProvider = DoubleCheck.provider(NetModule_ProvidesPicassoFactory.create(netModule,
                picassoOkHttpClientProvider, contextProvider));
        // The invalidation handler takes the same memoized Picasso and cache, and both picture
        // upload handlers use it.
        invalidatePictureHandlerProvider = InvalidatePictureHandler_Factory.create(picassoProvider,
                picassoDiskCacheProvider);
        uploadPictureHandlerProvider = UploadPictureHandler_Factory.create(contextProvider, pictureRepositoryProvider,
                invalidatePictureHandlerProvider);
        profileViewModelProvider = ProfileViewModel_Factory.create(taskManagerProvider, profileModelProvider,
                currentPatientHandlerProvider, updateGenderHandlerProvider, updateLocationHandlerProvider,
                updatePharmacyHandlerProvider, uploadPictureHandlerProvider);
        // Account view model over profile, current-patient and biometric providers.
        accountViewModelProvider = AccountViewModel_Factory.create(profileModelProvider, currentPatientHandlerProvider,
                contextProvider, cipherStorageProvider, biometricProviderProvider);
        // The name, email and phone-number update handlers all go through the patient repository;
        // the phone view model also takes the registration check and user-country handlers.
        updateNameHandlerProvider = UpdateNameHandler_Factory.create(patientRepositoryProvider);
        editUserNameViewModelProvider = EditUserNameViewModel_Factory.create(updateNameHandlerProvider);
        updateEmailHandlerProvider = UpdateEmailHandler_Factory.create(patientRepositoryProvider);
        editEmailViewModelProvider = EditEmailViewModel_Factory.create(updateEmailHandlerProvider);
        updatePhoneNumberHandlerProvider = UpdatePhoneNumberHandler_Factory.create(patientRepositoryProvider);
        editPhoneNumberViewModelProvider = EditPhoneNumberViewModel_Factory.create(updatePhoneNumberHandlerProvider,
                registrationDataCheckHandlerProvider, currentUserCountryHandlerProvider);
        // Password change touches the patient repository, auth storage, profile model and cipher
        // storage.
        changePasswordHandlerProvider = ChangePasswordHandler_Factory.create(patientRepositoryProvider,
                authStorageProvider, profileModelProvider, cipherStorageProvider);
        newPasswordViewModelProvider = NewPasswordViewModel_Factory.create(changePasswordHandlerProvider,
                contextProvider);
        // Received invites and pending contacts share the contacts model and the
        // reply-to-invitation handler.
        receivedInvitesViewModelProvider = ReceivedInvitesViewModel_Factory.create(contactsModelProvider,
                replyToInvitationHandlerProvider);
        sentInvitesViewModelProvider = SentInvitesViewModel_Factory.create(contactsModelProvider);
        sendInvitationHandlerProvider = SendInvitationHandler_Factory.create(invitationsRepositoryProvider);
        inviteContactNameViewModelProvider = InviteContactNameViewModel_Factory.create(
                currentUserCountryHandlerProvider, sendInvitationHandlerProvider, analyticsHandlerProvider);
        // The contacts service provider is unscoped; each get() calls the contacts module again.
        contactsServiceProvider = ContactsModule_ProvideContactsServiceFactory.create(contactsModule);
        localContactsHandlerProvider = LocalContactsHandler_Factory.create(contactsServiceProvider);
        sendInvitesHandlerProvider = SendInvitesHandler_Factory.create(sendInvitationHandlerProvider,
                currentUserCountryHandlerProvider);
        contactsBookViewModelProvider = ContactsBookViewModel_Factory.create(localContactsHandlerProvider,
                sendInvitesHandlerProvider, analyticsHandlerProvider);
        // History handler over the consultations repository and model; the history view model also
        // reads the model directly.
        consultationsHistoryHandlerProvider = ConsultationsHistoryHandler_Factory.create(
                consultationsRepositoryProvider, consultationsModelProvider);
        consultHistoryViewModelProvider = ConsultHistoryViewModel_Factory.create(appDataStorageProvider,
                consultationsHistoryHandlerProvider, consultationsModelProvider);
        // Memoized specialties repository; the specialty handler caches through the runtime cache.
        specialtiesRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideSpecialtiesRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        specialtyHandlerProvider = SpecialtyHandler_Factory.create(specialtiesRepositoryProvider, runtimeCacheProvider);
        consultationExportHandlerProvider = ConsultationExportHandler_Factory.create(consultationsRepositoryProvider,
                downloadDocumentHandlerProvider);
        consultSummaryViewModelProvider = ConsultSummaryViewModel_Factory.create(specialtyHandlerProvider,
                consultationExportHandlerProvider, consultationsModelProvider, contextProvider);
        // Memoized payment repository; the delete, favorite, list, repeat and add-card handlers
        // all pair it with the profile model.
        paymentRepositoryProvider = DoubleCheck.provider(ApiModule_ProvidePaymentRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        deletePaymentHandlerProvider = DeletePaymentHandler_Factory.create(paymentRepositoryProvider,
                profileModelProvider);
        setFavoritePaymentHandlerProvider = SetFavoritePaymentHandler_Factory.create(paymentRepositoryProvider,
                profileModelProvider);
        paymentsHandlerProvider = PaymentsHandler_Factory.create(paymentRepositoryProvider, profileModelProvider);
        repeatDeclinedPaymentsHandlerProvider = RepeatDeclinedPaymentsHandler_Factory.create(paymentRepositoryProvider,
                profileModelProvider);
        paymentViewModelProvider = PaymentViewModel_Factory.create(deletePaymentHandlerProvider,
                setFavoritePaymentHandlerProvider, paymentsHandlerProvider, repeatDeclinedPaymentsHandlerProvider,
                profileModelProvider);
        // The StripeTokenService repository is built from the repository module and the context,
        // not from any Retrofit in this graph.
        stripeRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideStripeRepositoryFactory.create(
                repositoryModule, contextProvider));
        // Card-token generation combines params, payment and StripeTokenService repositories with
        // the context.
        generateCardTokenHandlerProvider = GenerateCardTokenHandler_Factory.create(fetchParamsHandlerProvider,
                paymentRepositoryProvider, stripeRepositoryProvider, contextProvider);
        addCardHandlerProvider = AddCardHandler_Factory.create(paymentRepositoryProvider, profileModelProvider);
        cardViewModelProvider = CardViewModel_Factory.create(profileModelProvider, generateCardTokenHandlerProvider,
                addCardHandlerProvider);
        // One input of the card-info view model is a factory created inline with no dependencies.
        cardInfoViewModelProvider = CardInfoViewModel_Factory.create(profileModelProvider,
                GetManagedPracticeHandler_Factory.create());
        billingInfoViewModelProvider = BillingInfoViewModel_Factory.create(profileModelProvider);
        // Unscoped lambda: each get() calls the places module with the current context; it
        // captures the method parameter, which is why it is assigned here rather than through a
        // factory class.
        placesSearchProvider = () -> placesSearchModule.providePlacesSearch(contextProvider.get());
        addressViewModelProvider = AddressViewModel_Factory.create(contextProvider, placesSearchProvider,
                analyticsHandlerProvider);
        pharmacyRepositoryProvider = DoubleCheck.provider(ApiModule_ProvidePharmacyRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        getPharmaciesHandlerProvider = GetPharmaciesHandler_Factory.create(pharmacyRepositoryProvider);
        pharmacyViewModelProvider = PharmacyViewModel_Factory.create(getPharmaciesHandlerProvider,
                analyticsHandlerProvider);
        manualAddressViewModelProvider = ManualAddressViewModel_Factory.create(placesSearchProvider,
                analyticsHandlerProvider);
        addDoctorsViewModelProvider = AddDoctorsViewModel_Factory.create(currentLocationHandlerProvider,
                addressForLocationHandlerProvider, placesSearchProvider, getPractitionersCarouselHandlerProvider,
                getCurrentStateHandlerProvider);
        // Memoized network model over the database, read by the doctors search-result view model.
        providerNetworkModelProvider = DoubleCheck.provider(ProviderNetworkModel_Factory.create(mediciDatabaseProvider));
        searchForPractitionersHandlerProvider = SearchForPractitionersHandler_Factory.create(
                practitionersRepositoryProvider);
        linkToPractitionerHandlerProvider = LinkToPractitionerHandler_Factory.create(patientRepositoryProvider,
                practitionersRepositoryProvider);
        // Unscoped view model over seven providers, including the contacts handler and linking to
        // a practitioner.
        doctorsSearchResultViewModelProvider = DoctorsSearchResultViewModel_Factory.create(contactsModelProvider,
                providerNetworkModelProvider, searchForPractitionersHandlerProvider, startChatHandlerProvider,
                launchChatActivityHandlerProvider, linkToPractitionerHandlerProvider, contactsHandlerProvider);
        // Same inputs as the inbox view model except the message manager.
        inboxSearchViewModelProvider = InboxSearchViewModel_Factory.create(inboxModelProvider, contactsModelProvider,
                inboxHandlerProvider, appDataStorageProvider, lastMessagesHandlerProvider,
                launchChatActivityHandlerProvider, chatMessageToTitleConverterProvider, appProvider,
                analyticsHandlerProvider);
        contactsSearchViewModelProvider = ContactsSearchViewModel_Factory.create(contactsModelProvider);
        getActivationCodesHandlerProvider = GetActivationCodesHandler_Factory.create(activationCodesRepositoryProvider);
        activationCodesViewModelProvider = ActivationCodesViewModel_Factory.create(profileModelProvider,
                getActivationCodesHandlerProvider, currentPatientHandlerProvider, getActivationCodeHandlerProvider);
        useActivationCodeHandlerProvider = UseActivationCodeHandler_Factory.create(activationCodesRepositoryProvider,
                currentPatientHandlerProvider);
        enterActivationCodeViewModelProvider = EnterActivationCodeViewModel_Factory.create(
                currentPatientHandlerProvider, getActivationCodeHandlerProvider, useActivationCodeHandlerProvider);
        // Memoized insurance repository; the card list, add, delete and provider-search handlers
        // all use it.
        insuranceRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideInsuranceRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        insuranceCardsHandlerProvider = InsuranceCardsHandler_Factory.create(insuranceRepositoryProvider);
        insuranceCardsViewModelProvider = InsuranceCardsViewModel_Factory.create(insuranceCardsHandlerProvider,
                currentUserCountryHandlerProvider);
        addInsuranceCardHandlerProvider = AddInsuranceCardHandler_Factory.create(insuranceRepositoryProvider);
        deleteInsuranceCardHandlerProvider = DeleteInsuranceCardHandler_Factory.create(insuranceRepositoryProvider);
        addInsuranceCardViewModelProvider = AddInsuranceCardViewModel_Factory.create(addInsuranceCardHandlerProvider,
                currentPatientHandlerProvider, deleteInsuranceCardHandlerProvider, currentUserCountryHandlerProvider);
        insuranceProvidersHandlerProvider = InsuranceProvidersHandler_Factory.create(insuranceRepositoryProvider,
                runtimeCacheProvider);
        insuranceProviderSearchViewModelProvider = InsuranceProviderSearchViewModel_Factory.create(
                insuranceProvidersHandlerProvider);
        // Memoized group-chat repository, typed ChatParticipantService;
        // initializeMessageHandlerBindings reads it, which is why this method must run first.
        groupChatRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideGroupChatRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        // Mute handler over the group-chat repository, chat details, local-chat updates, chats
        // model and app data storage.
        muteChatHandlerProvider = MuteChatHandler_Factory.create(groupChatRepositoryProvider,
                chatDetailsHandlerProvider, updateLocalChatHandlerProvider, chatsModelProvider,
                appDataStorageProvider);
        // The add-participant factory is created inline over the group-chat repository and the
        // local-chat updater.
        composeNewMessageViewModelProvider = ComposeNewMessageViewModel_Factory.create(contactsModelProvider,
                contactsHandlerProvider, sessionHelperProvider, getSharedDocumentsHandlerProvider,
                startChatHandlerProvider, AddParticipantHandler_Factory.create(groupChatRepositoryProvider,
                updateLocalChatHandlerProvider));
    }

    // Group chats, pets, support, documents and in-app message handlers.
    private void initializeMessageHandlerBindings(AppModule2 appModule, SerializationModule serializationModule,
            NetModule netModule, RepositoryModule repositoryModule, CacheModule cacheModule,
            AppServicesModule appServicesModule, ContactsModule contactsModule,
            PlacesSearchModule placesSearchModule, AnalyticsModule analyticsModule, RoomModule roomModule,
            BiometricModule biometricModule, LocationModule locationModule, CallModule callModule) {
        // Leave, remove-participant, delete and rename go through the group-chat repository, while
        // changing the admin goes through the chat repository.
        leaveChatHandlerProvider = LeaveChatHandler_Factory.create(groupChatRepositoryProvider,
                updateLocalChatHandlerProvider, appDataStorageProvider);
        changeChatAdminHandlerProvider = ChangeChatAdminHandler_Factory.create(chatRepositoryProvider);
        removeParticipantHandlerProvider = RemoveParticipantHandler_Factory.create(groupChatRepositoryProvider,
                updateLocalChatHandlerProvider);
        deleteChatHandlerProvider = DeleteChatHandler_Factory.create(groupChatRepositoryProvider, chatsModelProvider,
                inboxModelProvider);
        // Unscoped group details view model over twelve providers.
        groupDetailsViewModelProvider = GroupDetailsViewModel_Factory.create(appDataStorageProvider,
                contactsModelProvider, profileModelProvider, chatsModelProvider, chatMessagesModelProvider,
                avatarsHandlerProvider, chatDetailsHandlerProvider, muteChatHandlerProvider, leaveChatHandlerProvider,
                changeChatAdminHandlerProvider, removeParticipantHandlerProvider, deleteChatHandlerProvider);
        renameChatHandlerProvider = RenameChatHandler_Factory.create(groupChatRepositoryProvider, chatsModelProvider,
                updateLocalChatHandlerProvider);
        groupNameViewModelProvider = GroupNameViewModel_Factory.create(renameChatHandlerProvider);
        announcementDetailsViewModelProvider = AnnouncementDetailsViewModel_Factory.create(appProvider,
                contactsModelProvider, startChatHandlerProvider, readNotificationHandlerProvider,
                launchChatActivityHandlerProvider);
        chatTranslationViewModelProvider = ChatTranslationViewModel_Factory.create(contextProvider,
                profileModelProvider, checkAutoTranslateHandlerProvider, updateAutoTranslateHandlerProvider,
                analyticsHandlerProvider);
        setLanguageViewModelProvider = SetLanguageViewModel_Factory.create(contextProvider, profileModelProvider,
                updateLanguageHandlerProvider, analyticsHandlerProvider);
        // Memoized pets repository; every pet handler pairs it with the memoized pets model.
        petsRepositoryProvider = DoubleCheck.provider(ApiModule_ProvidePetsRepositoryFactory.create(repositoryModule,
                apiRetrofitProvider));
        getPetsHandlerProvider = GetPetsHandler_Factory.create(petsRepositoryProvider, petsModelProvider);
        acceptPetHandlerProvider = AcceptPetHandler_Factory.create(petsRepositoryProvider, petsModelProvider);
        deletePetHandlerProvider = DeletePetHandler_Factory.create(petsRepositoryProvider, petsModelProvider);
        petProfilesViewModelProvider = PetProfilesViewModel_Factory.create(profileModelProvider,
                getPetsHandlerProvider, acceptPetHandlerProvider, deletePetHandlerProvider, petsModelProvider);
        updatePetHandlerProvider = UpdatePetHandler_Factory.create(petsRepositoryProvider, petsModelProvider);
        createPetHandlerProvider = CreatePetHandler_Factory.create(petsRepositoryProvider, petsModelProvider);
        // Pet picture upload reuses the picture-invalidation handler that the profile picture
        // upload also takes.
        uploadPetPictureHandlerProvider = UploadPetPictureHandler_Factory.create(contextProvider,
                petsRepositoryProvider, invalidatePictureHandlerProvider);
        petProfileViewModelProvider = PetProfileViewModel_Factory.create(contextProvider, updatePetHandlerProvider,
                createPetHandlerProvider, deletePetHandlerProvider, uploadPetPictureHandlerProvider);
        rejectPetHandlerProvider = RejectPetHandler_Factory.create(petsRepositoryProvider, petsModelProvider);
        tellUsWhyViewModelProvider = TellUsWhyViewModel_Factory.create(petsModelProvider, rejectPetHandlerProvider);
        pendingContactsViewModelProvider = PendingContactsViewModel_Factory.create(contactsModelProvider,
                replyToInvitationHandlerProvider);
        helpAndSupportViewModelProvider = HelpAndSupportViewModel_Factory.create(currentUserCountryHandlerProvider);
        // Memoized reporting repository, typed SupportService.
        reportingRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideReportingRepositoryFactory.create(
                repositoryModule, apiRetrofitProvider));
        reportAnIssueHandlerProvider = ReportAnIssueHandler_Factory.create(contextProvider,
                reportingRepositoryProvider);
        currentEmailAddressHandlerProvider = CurrentEmailAddressHandler_Factory.create(currentPatientHandlerProvider);
        reportAnIssueViewModelProvider = ReportAnIssueViewModel_Factory.create(contextProvider,
                reportAnIssueHandlerProvider, currentEmailAddressHandlerProvider);
        documentDisplayHandlerProvider = DocumentDisplayHandler_Factory.create(contextProvider);
        // Preview view model over download, document-info and display handlers.
        documentPreviewViewModelProvider = DocumentPreviewViewModel_Factory.create(downloadDocumentHandlerProvider,
                documentInfoHandlerProvider, documentDisplayHandlerProvider);
        // Add-contact handler over the user repository and the contacts handler.
        addContactHandlerProvider = AddContactHandler_Factory.create(userRepositoryProvider, contactsHandlerProvider);
        fetchHoldDurationHandlerProvider = FetchHoldDurationHandler_Factory.create(fetchParamsHandlerProvider,
                runtimeCacheProvider);
        fetchContactHandlerProvider = FetchContactHandler_Factory.create(invitationsRepositoryProvider,
                contactsModelProvider);
        // Unscoped view model over fourteen providers.
        doctorProfileViewModelProvider = DoctorProfileViewModel_Factory.create(fetchPractitionerHandlerProvider,
                addContactHandlerProvider, inAppMessageManagerProvider, specialtyHandlerProvider,
                fetchHoldDurationHandlerProvider, availabilityModelProvider, contextProvider, contactsModelProvider,
                profileModelProvider, startChatHandlerProvider, launchChatActivityHandlerProvider,
                launchCallActivityHandlerProvider, replyToInvitationHandlerProvider, fetchContactHandlerProvider);
        updateMissingInfoHandlerProvider = UpdateMissingInfoHandler_Factory.create(patientRepositoryProvider,
                profileModelProvider);
        missingInfoViewModelProvider = MissingInfoViewModel_Factory.create(profileModelProvider,
                updateMissingInfoHandlerProvider);
        // Memoized lambda: the first get() builds one receiver over the shared connection status
        // service.
        connectionBroadcastReceiverProvider = DoubleCheck.provider((Provider<ConnectionBroadcastReceiver>)
                () -> new ConnectionBroadcastReceiver(connectionStatusServiceProvider.get()));
        // Memoized install-referrer tracker over the application, app data storage and analytics.
        installReferrerProvider = DoubleCheck.provider(AnalyticsModule_ProvideInstallReferrerFactory.create(
                analyticsModule, appProvider, appDataStorageProvider, analyticsProvider));
        // Memoized call display listener over the context, call manager and launch-call handler.
        callDisplayListenerProvider = DoubleCheck.provider(CallDisplayListener_Factory.create(contextProvider,
                callManagerProvider, launchCallActivityHandlerProvider));
        // The eleven message handlers built from here to the end of this method are unscoped;
        // inAppMessageHandlerMap() hands their providers to the router.
        chatUpdateMessageHandlerProvider = ChatUpdateMessageHandler_Factory.create(contextProvider,
                inAppMessageManagerProvider, callManagerProvider, chatMonitorProvider, chatDetailsHandlerProvider);
        invitationMessageHandlerProvider = InvitationMessageHandler_Factory.create(contextProvider);
        ratingMessageHandlerProvider = RatingMessageHandler_Factory.create(contextProvider,
                appVisibilityMonitorProvider);
        contactMessageHandlerProvider = ContactMessageHandler_Factory.create(contactsModelProvider,
                inAppMessageManagerProvider);
        chatsMessageHandlerProvider = ChatsMessageHandler_Factory.create(chatsModelProvider,
                chatDetailsHandlerProvider, inAppMessageManagerProvider);
        // Unscoped monitor from the module, used by the inbox item handler and injected as a
        // provider into the tapped-notification service.
        notificationInboxMonitorProvider = InAppMessageModule_ProvideNotificationInboxMonitorFactory.create(
                appServicesModule, appVisibilityMonitorProvider);
        loadProfileHandlerProvider = LoadProfileHandler_Factory.create(currentPatientHandlerProvider);
        notificationInboxItemMessageHandlerProvider = NotificationInboxItemMessageHandler_Factory.create(
                contextProvider, notificationsModelProvider, notificationInboxMonitorProvider,
                loadProfileHandlerProvider, contactsHandlerProvider, paymentsHandlerProvider);
        notificationInboxItemResolvedMessageHandlerProvider = NotificationInboxItemResolvedMessageHandler_Factory
                .create(notificationsModelProvider);
        // Typed as ResolvedPaymentInAppHandler; it is the PAYMENT entry in the handler map.
        paymentMessageHandlerProvider = PaymentMessageHandler_Factory.create(resolvedPaymentsHandlerProvider);
        pricingModelMessageHandlerProvider = PricingModelMessageHandler_Factory.create(chatsModelProvider,
                fetchPractitionerHandlerProvider, inAppMessageManagerProvider);
        responseTimeMessageHandlerProvider = ResponseTimeMessageHandler_Factory.create(chatsModelProvider,
                fetchPractitionerHandlerProvider, inAppMessageManagerProvider);
        fetchProfileMessageHandlerProvider = FetchProfileMessageHandler_Factory.create(currentPatientHandlerProvider,
                inAppMessageManagerProvider);
        // Last assignment in construction; after this every placeholder has its delegate and every
        // field is set.
        contactsMonitorProvider = InAppMessageModule_ProvideContactsMonitorFactory.create(appServicesModule,
                appVisibilityMonitorProvider);
    }

    /**
     * Both values are resolved at injection time: the shared notification canceller and the
     * memoized call manager.
     */
    private DismissCallNotificationReceiver injectDismissCallNotificationReceiver2(
            DismissCallNotificationReceiver receiver) {
        DismissCallNotificationReceiver_MembersInjector.injectDismissNotificationHandler(receiver,
                dismissNotificationHandlerProvider.get());
        DismissCallNotificationReceiver_MembersInjector.injectCallManager(receiver, callManagerProvider.get());
        return receiver;
    }

    /**
     * Injects only the shared notification canceller.
     */
    private DismissNotificationReceiver injectDismissNotificationReceiver2(DismissNotificationReceiver receiver) {
        DismissNotificationReceiver_MembersInjector.injectDismissNotificationHandler(receiver,
                dismissNotificationHandlerProvider.get());
        return receiver;
    }

    /**
     * Each injection gets its own factory from viewModelFactory().
     */
    private ViewModelFactoryHolder injectViewModelFactoryHolder(ViewModelFactoryHolder target) {
        MediciActivityInjectTarget_MembersInjector.injectViewModelFactory(target, viewModelFactory());
        return target;
    }

    /**
     * Calls get() on ten shared providers; any that were not requested before are built here, so
     * the first injection carries the cost of creating them.
     */
    private AppComponentTarget injectAppComponentTarget(AppComponentTarget target) {
        MediciApplicationInjectTarget_MembersInjector.injectAppMonitor(target, appVisibilityMonitorProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectConnectionReceiver(target,
                connectionBroadcastReceiverProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectConnectionStatusService(target,
                connectionStatusServiceProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectPicasso(target, picassoProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectInstallReferrer(target, installReferrerProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectCallDisplayListener(target,
                callDisplayListenerProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectEnvironmentSelector(target,
                environmentSelectorProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectAppSynchronizer(target, appSynchronizerProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectAppDataStorage(target, appDataStorageProvider.get());
        MediciApplicationInjectTarget_MembersInjector.injectAnalytics(target, analyticsProvider.get());
        return target;
    }

    /**
     * Gives the service a fresh push-token handler and a fresh executor; the executor's router is
     * built over a new handler map, while its manager and Json are the component's shared
     * instances.
     */
    private MediciFirebaseMessagingService injectMediciFirebaseMessagingService2(
            MediciFirebaseMessagingService service) {
        MediciFirebaseMessagingService_MembersInjector.injectUpdatePushTokenHandler(service, updatePushTokenHandler());
        MediciFirebaseMessagingService_MembersInjector.injectExecutor(service, inAppMessageExecutor());
        return service;
    }

    /**
     * Same as the holder injection, but through the fragment members-injector.
     */
    private ViewModelFactoryTarget injectViewModelFactoryTarget(ViewModelFactoryTarget target) {
        MediciFragmentInjectTarget_MembersInjector.injectViewModelFactory(target, viewModelFactory());
        return target;
    }

    /**
     * The two monitors are injected as providers, so the service can ask for a current value
     * later; the other six values are fixed at injection, two of them built on the spot by the
     * helper methods below.
     */
    private TappedNotificationService injectTappedNotificationService2(TappedNotificationService service) {
        TappedNotificationService_MembersInjector.injectAppMonitor(service, appVisibilityMonitorProvider.get());
        TappedNotificationService_MembersInjector.injectCallManager(service, callManagerProvider.get());
        TappedNotificationService_MembersInjector.injectContactsMonitor(service, contactsMonitorProvider);
        TappedNotificationService_MembersInjector.injectNotificationInboxMonitor(service,
                notificationInboxMonitorProvider);
        TappedNotificationService_MembersInjector.injectDismissNotificationHandler(service,
                dismissNotificationHandlerProvider.get());
        TappedNotificationService_MembersInjector.injectLinkingRegistry(service, linkingRegistryProvider.get());
        TappedNotificationService_MembersInjector.injectLaunchChatActivityHandler(service, launchChatActivityHandler());
        TappedNotificationService_MembersInjector.injectLaunchCallActivityHandler(service, launchCallActivityHandler());
        return service;
    }

    /**
     * Builds a new handler by hand with the same seven kinds of input as
     * launchCallActivityHandlerProvider, taking the context straight from the app module and the
     * monitor from chatMonitor().
     */
    private LaunchCallActivityHandler launchCallActivityHandler() {
        return new LaunchCallActivityHandler(callManagerProvider.get(), chatsModelProvider.get(),
                appDataStorageProvider.get(), AppModule_ProvideContextFactory.provideContext(appModule),
                appVisibilityMonitorProvider.get(), chatMonitor(), callNotificationChannelProvider.get());
    }

    /**
     * Builds a new launch-chat handler from the app module's context, the visibility monitor and
     * chatMonitor().
     */
    private LaunchChatActivityHandler launchChatActivityHandler() {
        return new LaunchChatActivityHandler(AppModule_ProvideContextFactory.provideContext(appModule),
                appVisibilityMonitorProvider.get(), chatMonitor());
    }

    /**
     * This map has 76 entries, one per view model class, and newMapBuilder(76) sizes it for
     * exactly that. MapBuilder.build() returns an unmodifiable map. The raw (Provider) casts are
     * needed because Provider<InboxViewModel> is not a Provider<ViewModel> in Java generics.
     * Because of those casts the compiler cannot catch a key paired with another class's provider,
     * so each key must match its provider's type by hand.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
        // The view-model providers are unscoped, so each get() builds a new view model. Several
        // values are factories created inline on every call, and InjectedViewModel uses its
        // constructor reference cast to Provider to give it a target type.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(76)
                .put(InboxViewModel.class, (Provider) inboxViewModelProvider)
                .put(ComposeNewMessageViewModel.class, (Provider) composeNewMessageViewModelProvider)
                .put(RatingsViewModel.class, (Provider) ratingsViewModelProvider)
                .put(TranslateTutorialViewModel.class, (Provider) translateTutorialViewModelProvider)
                .put(SessionCheckViewModel.class, (Provider) startDecisionViewModelProvider)
                .put(StartViewModel.class, (Provider) startViewModelProvider)
                .put(WebViewViewModel.class, (Provider) WebViewViewModel_Factory.create())
                .put(ThreeDSecureViewModel.class, (Provider) threeDSecureViewModelProvider)
                .put(DynamicLinkingViewModel.class, (Provider) dynamicLinkingViewModelProvider)
                .put(MediciActivityViewModel.class, (Provider) mediciActivityViewModelProvider)
                .put(ChatViewModel.class, (Provider) chatViewModelProvider)
                .put(CallViewModel.class, (Provider) callViewModelProvider)
                .put(InjectedViewModel.class, (Provider) (Provider<InjectedViewModel>) InjectedViewModel::new)
                .put(CredentialsViewModel.class, (Provider) credentialsViewModelProvider)
                .put(CreateNewContactViewModel.class, (Provider) createNewContactViewModelProvider)
                .put(RegistrationActivityViewModel.class, (Provider) registrationActivityViewModelProvider)
                .put(RegistrationAccountViewModel.class, (Provider) registrationAccountViewModelProvider)
                .put(RegistrationVerificationCodeViewModel.class,
                        (Provider) registrationVerificationCodeViewModelProvider)
                .put(RegistrationProfileViewModel.class, (Provider) RegistrationProfileViewModel_Factory.create())
                .put(RegistrationActivationCodeViewModel.class, (Provider) registrationActivationCodeViewModelProvider)
                .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider)
                .put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider)
                .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                .put(CountrySelectionViewModel.class, (Provider) countrySelectionViewModelProvider)
                .put(MainViewModel.class, (Provider) mainViewModelProvider)
                .put(DobViewModel.class, (Provider) dobViewModelProvider)
                .put(NotificationInboxViewModel.class, (Provider) notificationInboxViewModelProvider)
                .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                .put(StateSearchViewModel.class, (Provider) stateSearchViewModelProvider)
                .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                .put(AccountViewModel.class, (Provider) accountViewModelProvider)
                .put(EditUserNameViewModel.class, (Provider) editUserNameViewModelProvider)
                .put(EditEmailViewModel.class, (Provider) editEmailViewModelProvider)
                .put(EditPhoneNumberViewModel.class, (Provider) editPhoneNumberViewModelProvider)
                .put(ChangePasswordViewModel.class, (Provider) newPasswordViewModelProvider)
                .put(ReceivedInvitesViewModel.class, (Provider) receivedInvitesViewModelProvider)
                .put(SentInvitesViewModel.class, (Provider) sentInvitesViewModelProvider)
                .put(InviteContactNameViewModel.class, (Provider) inviteContactNameViewModelProvider)
                .put(ContactsBookViewModel.class, (Provider) contactsBookViewModelProvider)
                .put(ConsultHistoryViewModel.class, (Provider) consultHistoryViewModelProvider)
                .put(ConsultSummaryViewModel.class, (Provider) consultSummaryViewModelProvider)
                .put(PaymentViewModel.class, (Provider) paymentViewModelProvider)
                .put(AddCardViewModel.class, (Provider) cardViewModelProvider)
                .put(CardInfoViewModel.class, (Provider) cardInfoViewModelProvider)
                .put(BillingInfoViewModel.class, (Provider) billingInfoViewModelProvider)
                .put(AddressViewModel.class, (Provider) addressViewModelProvider)
                .put(PharmacyViewModel.class, (Provider) pharmacyViewModelProvider)
                .put(ManualAddressViewModel.class, (Provider) manualAddressViewModelProvider)
                .put(AddDoctorsViewModel.class, (Provider) addDoctorsViewModelProvider)
                .put(DoctorsSearchResultViewModel.class, (Provider) doctorsSearchResultViewModelProvider)
                .put(InboxSearchViewModel.class, (Provider) inboxSearchViewModelProvider)
                .put(ContactsSearchViewModel.class, (Provider) contactsSearchViewModelProvider)
                .put(ActivationCodesViewModel.class, (Provider) activationCodesViewModelProvider)
                .put(EnterActivationCodeViewModel.class, (Provider) enterActivationCodeViewModelProvider)
                .put(InsuranceCardsViewModel.class, (Provider) insuranceCardsViewModelProvider)
                .put(AddInsuranceCardViewModel.class, (Provider) addInsuranceCardViewModelProvider)
                .put(InsuranceProviderSearchViewModel.class, (Provider) insuranceProviderSearchViewModelProvider)
                .put(GroupDetailsViewModel.class, (Provider) groupDetailsViewModelProvider)
                .put(GroupNameViewModel.class, (Provider) groupNameViewModelProvider)
                .put(AnnouncementDetailsViewModel.class, (Provider) announcementDetailsViewModelProvider)
                .put(ChatTranslationViewModel.class, (Provider) chatTranslationViewModelProvider)
                .put(SetLanguageViewModel.class, (Provider) setLanguageViewModelProvider)
                .put(PetProfilesViewModel.class, (Provider) petProfilesViewModelProvider)
                .put(PetProfileViewModel.class, (Provider) petProfileViewModelProvider)
                .put(TellUsWhyViewModel.class, (Provider) tellUsWhyViewModelProvider)
                .put(PendingContactsViewModel.class, (Provider) pendingContactsViewModelProvider)
                .put(HelpAndSupportViewModel.class, (Provider) helpAndSupportViewModelProvider)
                .put(ReportAnIssueViewModel.class, (Provider) reportAnIssueViewModelProvider)
                .put(DocumentPreviewViewModel.class, (Provider) documentPreviewViewModelProvider)
                .put(ImagePreviewViewModel.class, (Provider) ImagePreviewViewModel_Factory.create())
                .put(PdfPreviewViewModel.class, (Provider) PdfPreviewViewModel_Factory.create())
                .put(VideoPreviewViewModel.class, (Provider) VideoPreviewViewModel_Factory.create())
                .put(DoctorProfileViewModel.class, (Provider) doctorProfileViewModelProvider)
                .put(MissingInfoViewModel.class, (Provider) missingInfoViewModelProvider)
                .put(PrescriptionViewModel.class, (Provider) PrescriptionViewModel_Factory.create(contextProvider))
                .build();
    }

    /**
     * Eleven message types map to handler providers, all assigned in
     * initializeMessageHandlerBindings; each get() yields a new handler, while the models and
     * manager inside are shared. A type with no entry here has nothing for the router to find.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<InAppMessageType, Provider<BaseMessageHandler>> inAppMessageHandlerMap() {
        return MapBuilder.<InAppMessageType, Provider<BaseMessageHandler>>newMapBuilder(11)
                .put(InAppMessageType.CHAT_UPDATE, (Provider) chatUpdateMessageHandlerProvider)
                .put(InAppMessageType.INVITATION, (Provider) invitationMessageHandlerProvider)
                .put(InAppMessageType.RATING, (Provider) ratingMessageHandlerProvider)
                .put(InAppMessageType.CONTACT, (Provider) contactMessageHandlerProvider)
                .put(InAppMessageType.CHATS, (Provider) chatsMessageHandlerProvider)
                .put(InAppMessageType.NOTIFICATION_INBOX_ITEM, (Provider) notificationInboxItemMessageHandlerProvider)
                .put(InAppMessageType.NOTIFICATION_INBOX_ITEM_RESOLVED,
                        (Provider) notificationInboxItemResolvedMessageHandlerProvider)
                .put(InAppMessageType.PAYMENT, (Provider) paymentMessageHandlerProvider)
                .put(InAppMessageType.PRICE, (Provider) pricingModelMessageHandlerProvider)
                .put(InAppMessageType.RESPONSE_TIME, (Provider) responseTimeMessageHandlerProvider)
                .put(InAppMessageType.FETCH_PROFILE, (Provider) fetchProfileMessageHandlerProvider)
                .build();
    }

    /**
     * Each public inject method forwards to a private helper that sets values on the target in
     * place; the returned target is not needed here.
     */
    @Override
    public void injectBaseActivity(AppComponentTarget target) {
        injectAppComponentTarget(target);
    }

    /**
     * This method fills a ViewModelFactoryHolder through the activity members-injector, while
     * injectMediciActivity fills a ViewModelFactoryTarget through the fragment members-injector;
     * each target type stays paired with the injector its helper uses.
     */
    @Override
    public void injectBaseFragment(ViewModelFactoryHolder target) {
        injectViewModelFactoryHolder(target);
    }

    @Override
    public void injectDismissNotificationReceiver(DismissNotificationReceiver receiver) {
        injectDismissNotificationReceiver2(receiver);
    }

    @Override
    public void injectMediciFirebaseMessagingService(MediciFirebaseMessagingService service) {
        injectMediciFirebaseMessagingService2(service);
    }

    @Override
    public void injectDismissCallNotificationReceiver(DismissCallNotificationReceiver receiver) {
        injectDismissCallNotificationReceiver2(receiver);
    }

    @Override
    public void injectMediciActivity(ViewModelFactoryTarget target) {
        injectViewModelFactoryTarget(target);
    }

    @Override
    public void injectTappedNotificationService(TappedNotificationService service) {
        injectTappedNotificationService2(service);
    }

    /**
     * Private, so components come only from Builder.build(); no provider is usable until this
     * constructor returns.
     */
    private MediciComponentImpl(AppModule2 appModule, SerializationModule serializationModule, NetModule netModule,
            RepositoryModule repositoryModule, CacheModule cacheModule, AppServicesModule appServicesModule,
            ContactsModule contactsModule, PlacesSearchModule placesSearchModule, AnalyticsModule analyticsModule,
            RoomModule roomModule, BiometricModule biometricModule, LocationModule locationModule,
            CallModule callModule) {
        // Both modules are kept because helper methods called after construction use their methods
        // directly.
        this.appModule = appModule;
        this.inAppMessageModule = appServicesModule;
        // The four methods must run in this order: each reads fields assigned by earlier ones,
        // such as the token repository, login handler and group-chat repository, and the
        // placeholders created in the first are all filled by the end of the second.
        initializeCoreBindings(appModule, serializationModule, netModule, repositoryModule, cacheModule,
                appServicesModule, contactsModule, placesSearchModule, analyticsModule, roomModule, biometricModule,
                locationModule, callModule);
        initializeRepositoryBindings(appModule, serializationModule, netModule, repositoryModule, cacheModule,
                appServicesModule, contactsModule, placesSearchModule, analyticsModule, roomModule, biometricModule,
                locationModule, callModule);
        initializeNotificationBindings(appModule, serializationModule, netModule, repositoryModule, cacheModule,
                appServicesModule, contactsModule, placesSearchModule, analyticsModule, roomModule, biometricModule,
                locationModule, callModule);
        initializeMessageHandlerBindings(appModule, serializationModule, netModule, repositoryModule, cacheModule,
                appServicesModule, contactsModule, placesSearchModule, analyticsModule, roomModule, biometricModule,
                locationModule, callModule);
    }

    /**
     * Collects module instances; only appModule has a setter, so the other twelve always come from
     * the defaults in build().
     */
    public static final class Builder {
        private AppModule2 appModule;
        private SerializationModule serializationModule;
        private NetModule netModule;
        private RepositoryModule repositoryModule;
        private CacheModule cacheModule;
        private AppServicesModule appServicesModule;
        private ContactsModule contactsModule;
        private PlacesSearchModule placesSearchModule;
        private AnalyticsModule analyticsModule;
        private RoomModule roomModule;
        private BiometricModule biometricModule;
        private LocationModule locationModule;
        private CallModule callModule;

        public Builder appModule(AppModule2 appModule) {
            // Rejects null at once, with a NullPointerException, rather than waiting for build().
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public AppComponent2 build() {
            // Throws IllegalStateException when appModule was never set, since the context and
            // application come from it and have no default.
            Preconditions.checkBuilderRequirement(appModule, AppModule2.class);
            // Each missing module is filled with a new instance and stored back in the builder, so
            // a second build() reuses these module objects but still creates a separate component
            // with its own memoized instances.
            if (serializationModule == null) {
                serializationModule = new SerializationModule();
            }
            if (netModule == null) {
                netModule = new NetModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            if (cacheModule == null) {
                cacheModule = new CacheModule();
            }
            if (appServicesModule == null) {
                appServicesModule = new AppServicesModule();
            }
            if (contactsModule == null) {
                contactsModule = new ContactsModule();
            }
            if (placesSearchModule == null) {
                placesSearchModule = new PlacesSearchModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new AnalyticsModule();
            }
            if (roomModule == null) {
                roomModule = new RoomModule();
            }
            if (biometricModule == null) {
                biometricModule = new BiometricModule();
            }
            if (locationModule == null) {
                locationModule = new LocationModule();
            }
            if (callModule == null) {
                callModule = new CallModule();
            }
            // The module order here must match the constructor's parameter order.
            return new MediciComponentImpl(appModule, serializationModule, netModule, repositoryModule, cacheModule,
                    appServicesModule, contactsModule, placesSearchModule, analyticsModule, roomModule,
                    biometricModule, locationModule, callModule);
        }

        /**
         * Private so that builder() is the only entry point.
         */
        private Builder() {}
    }
}
