/*
 * Empty Dagger module for this package; it declares no bindings.
 */
package md.medici.medici.main.settings.profile.changePassword.newPassword

import dagger.Module

@Module
abstract class NewPasswordModule
