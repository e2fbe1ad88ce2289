/*
 * Empty Dagger module that declares no bindings for this screen.
 */
package md.medici.medici.main.settings.profile.editPhoneNumber

import dagger.Module

@Module
abstract class EditPhoneNumberModule
