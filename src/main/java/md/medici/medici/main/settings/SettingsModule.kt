/*
 * Declares an empty Dagger module for settings; it contributes no bindings itself.
 */
package md.medici.medici.main.settings

import dagger.Module

@Module
abstract class SettingsModule
