/*
 * Declares an empty Dagger module for the account screen that contributes no bindings.
 */
package md.medici.medici.main.settings.account

import dagger.Module

@Module
abstract class AccountModule
