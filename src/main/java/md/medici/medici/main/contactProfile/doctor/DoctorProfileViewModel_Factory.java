/*
 * Creates DoctorProfileViewModel instances for dagger.internal.Factory from fourteen providers of
 * handlers, models, an in-app message manager and an Android Context. The constructor and the
 * static create both only store the providers. Each get() resolves every provider once and hands
 * the results to newInstance, the sole caller of the view model constructor. So each get() returns
 * a new view model, while any sharing of dependencies between view models is set by the providers.
 */
package md.medici.medici.main.contactProfile.doctor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.models.AvailabilityModel;
import md.medici.medici.data.models.ContactsModel;
import md.medici.medici.data.models.ProfileModel;
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler;
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler;
import md.medici.medici.data.useCases.chat.StartChatHandler;
import md.medici.medici.data.useCases.contacts.AddContactHandler;
import md.medici.medici.data.useCases.contacts.FetchContactHandler;
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler;
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler;
import md.medici.medici.data.useCases.practitioners.SpecialtyHandler;
import md.medici.medici.data.useCases.user.FetchHoldDurationHandler;
import md.medici.medici.inapp.InAppMessageManager;

public final class DoctorProfileViewModel_Factory implements Factory<DoctorProfileViewModel> {
  /**
   * First of the fourteen providers. The field order matches the argument order used in get() and
   * newInstance.
   */
  private final Provider<FetchPractitionerHandler> practitionerHandlerProvider;

  private final Provider<AddContactHandler> addContactHandlerProvider;

  private final Provider<InAppMessageManager> inAppMessageManagerProvider;

  private final Provider<SpecialtyHandler> specialtyHandlerProvider;

  private final Provider<FetchHoldDurationHandler> fetchHoldDurationHandlerProvider;

  private final Provider<AvailabilityModel> availabilityModelProvider;

  /**
   * The Context is supplied like any other dependency; which Context instance arrives is decided
   * by the provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ContactsModel> contactsModelProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<StartChatHandler> startChatHandlerProvider;

  private final Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider;

  private final Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider;

  private final Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider;

  private final Provider<FetchContactHandler> fetchContactHandlerProvider;

  /**
   * Assigns each provider to its field with no validation. A null provider is noticed only as a
   * NullPointerException when get() reaches it.
   */
  public DoctorProfileViewModel_Factory(Provider<FetchPractitionerHandler> practitionerHandlerProvider,
      Provider<AddContactHandler> addContactHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<SpecialtyHandler> specialtyHandlerProvider,
      Provider<FetchHoldDurationHandler> fetchHoldDurationHandlerProvider,
      Provider<AvailabilityModel> availabilityModelProvider, Provider<Context> contextProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<ProfileModel> profileModelProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider,
      Provider<FetchContactHandler> fetchContactHandlerProvider) {
    this.practitionerHandlerProvider = practitionerHandlerProvider;
    this.addContactHandlerProvider = addContactHandlerProvider;
    this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    this.specialtyHandlerProvider = specialtyHandlerProvider;
    this.fetchHoldDurationHandlerProvider = fetchHoldDurationHandlerProvider;
    this.availabilityModelProvider = availabilityModelProvider;
    this.contextProvider = contextProvider;
    this.contactsModelProvider = contactsModelProvider;
    this.profileModelProvider = profileModelProvider;
    this.startChatHandlerProvider = startChatHandlerProvider;
    this.launchChatActivityHandlerProvider = launchChatActivityHandlerProvider;
    this.launchCallActivityHandlerProvider = launchCallActivityHandlerProvider;
    this.replyToInvitationHandlerProvider = replyToInvitationHandlerProvider;
    this.fetchContactHandlerProvider = fetchContactHandlerProvider;
  }

  @Override
  public DoctorProfileViewModel get() {
    // Providers are called left to right, exactly once per get(). For example, if
    // contextProvider.get() throws, the first six providers have already been called, the
    // remaining seven are not, and no view model is created. A provider that returns a fresh
    // object each time gives each view model its own instance; one that caches gives them a shared
    // one.
    return newInstance(practitionerHandlerProvider.get(), addContactHandlerProvider.get(), inAppMessageManagerProvider.get(), specialtyHandlerProvider.get(), fetchHoldDurationHandlerProvider.get(), availabilityModelProvider.get(), contextProvider.get(), contactsModelProvider.get(), profileModelProvider.get(), startChatHandlerProvider.get(), launchChatActivityHandlerProvider.get(), launchCallActivityHandlerProvider.get(), replyToInvitationHandlerProvider.get(), fetchContactHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same fourteen parameters in the same order.
   */
  public static DoctorProfileViewModel_Factory create(
      Provider<FetchPractitionerHandler> practitionerHandlerProvider,
      Provider<AddContactHandler> addContactHandlerProvider,
      Provider<InAppMessageManager> inAppMessageManagerProvider,
      Provider<SpecialtyHandler> specialtyHandlerProvider,
      Provider<FetchHoldDurationHandler> fetchHoldDurationHandlerProvider,
      Provider<AvailabilityModel> availabilityModelProvider, Provider<Context> contextProvider,
      Provider<ContactsModel> contactsModelProvider, Provider<ProfileModel> profileModelProvider,
      Provider<StartChatHandler> startChatHandlerProvider,
      Provider<LaunchChatActivityHandler> launchChatActivityHandlerProvider,
      Provider<LaunchCallActivityHandler> launchCallActivityHandlerProvider,
      Provider<ReplyToInvitationHandler> replyToInvitationHandlerProvider,
      Provider<FetchContactHandler> fetchContactHandlerProvider) {
    return new DoctorProfileViewModel_Factory(practitionerHandlerProvider, addContactHandlerProvider, inAppMessageManagerProvider, specialtyHandlerProvider, fetchHoldDurationHandlerProvider, availabilityModelProvider, contextProvider, contactsModelProvider, profileModelProvider, startChatHandlerProvider, launchChatActivityHandlerProvider, launchCallActivityHandlerProvider, replyToInvitationHandlerProvider, fetchContactHandlerProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, bypassing the providers. Keep
   * the parameter order in step with the DoctorProfileViewModel constructor and with the argument
   * list in get(). Adding a dependency means changing the fields, the constructor, create, get()
   * and this method together.
   */
  public static DoctorProfileViewModel newInstance(
      FetchPractitionerHandler practitionerHandler, AddContactHandler addContactHandler,
      InAppMessageManager inAppMessageManager, SpecialtyHandler specialtyHandler,
      FetchHoldDurationHandler fetchHoldDurationHandler, AvailabilityModel availabilityModel,
      Context context, ContactsModel contactsModel, ProfileModel profileModel,
      StartChatHandler startChatHandler, LaunchChatActivityHandler launchChatActivityHandler,
      LaunchCallActivityHandler launchCallActivityHandler,
      ReplyToInvitationHandler replyToInvitationHandler,
      FetchContactHandler fetchContactHandler) {
    return new DoctorProfileViewModel(practitionerHandler, addContactHandler, inAppMessageManager, specialtyHandler, fetchHoldDurationHandler, availabilityModel, context, contactsModel, profileModel, startChatHandler, launchChatActivityHandler, launchCallActivityHandler, replyToInvitationHandler, fetchContactHandler);
  }
}
