/*
 * Declares an abstract Dagger module that has no bindings or members.
 */
package md.medici.medici.main.contacts.pending.allInvites

import dagger.Module

@Module
abstract class AllInvitesModule
