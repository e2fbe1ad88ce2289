/*
 * An empty Dagger module that declares no bindings.
 */
package md.medici.medici.main.contacts.invite

import dagger.Module

@Module
abstract class InviteModule
