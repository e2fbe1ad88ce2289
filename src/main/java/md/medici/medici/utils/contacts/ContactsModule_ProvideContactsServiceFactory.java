/*
 * Hands the dependency graph a ContactsService: each get() call forwards the ContactsModule the
 * factory was built with to the static provideContactsService, which asks that module's
 * contactsService() for the instance.
 */
package md.medici.medici.utils.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsModule_ProvideContactsServiceFactory
    implements Factory<ContactsService> {
  private final ContactsModule module;

  public ContactsModule_ProvideContactsServiceFactory(ContactsModule module) {
    this.module = module;
  }

  public static ContactsModule_ProvideContactsServiceFactory create(ContactsModule module) {
    return new ContactsModule_ProvideContactsServiceFactory(module);
  }

  public static ContactsService provideContactsService(ContactsModule instance) {
    ContactsService service = instance.contactsService();
    // Throws instead of returning when the module yields null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public ContactsService get() {
    return provideContactsService(module);
  }
}
