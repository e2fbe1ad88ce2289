/*
 * Dagger module for the edit-name screen, with no bindings of its own.
 */
package md.medici.medici.main.settings.profile.editUserName

import dagger.Module

@Module
abstract class EditUserNameModule
