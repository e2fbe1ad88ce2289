/*
 * Dagger module with no bindings or methods declared.
 */
package md.medici.medici.main.contacts.search

import dagger.Module

@Module
abstract class ContactsSearchModule
