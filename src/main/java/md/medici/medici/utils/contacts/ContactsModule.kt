package md.medici.medici.utils.contacts

import dagger.Module
import dagger.Provides

/**
 * Provides the device contacts reader.
 */
@Module
class ContactsModule {
    @Provides
    fun contactsService(): ContactsService = LocalContactsService()
}
