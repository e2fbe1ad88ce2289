/*
 * Builds AddContactHandler objects for a Dagger graph from a PatientService provider and a
 * ContactsHandler provider. One dependency is another use-case handler, so every get also runs the
 * ContactsHandler provider. The two resolved objects are then passed through newInstance to the
 * handler's constructor.
 */
package md.medici.medici.data.useCases.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import md.medici.medici.data.repository.PatientService;

public final class AddContactHandler_Factory implements Factory<AddContactHandler> {
  private final Provider<PatientService> userRepositoryProvider;

  private final Provider<ContactsHandler> contactsHandlerProvider;

  public AddContactHandler_Factory(Provider<PatientService> userRepositoryProvider,
      Provider<ContactsHandler> contactsHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contactsHandlerProvider = contactsHandlerProvider;
  }

  @Override
  public AddContactHandler get() {
    // The user repository provider is resolved before the contacts handler, matching the
    // constructor's argument order.
    return newInstance(userRepositoryProvider.get(), contactsHandlerProvider.get());
  }

  public static AddContactHandler_Factory create(
      Provider<PatientService> userRepositoryProvider,
      Provider<ContactsHandler> contactsHandlerProvider) {
    return new AddContactHandler_Factory(userRepositoryProvider, contactsHandlerProvider);
  }

  public static AddContactHandler newInstance(PatientService userRepository,
      ContactsHandler contactsHandler) {
    return new AddContactHandler(userRepository, contactsHandler);
  }
}
