/*
 * Declares an empty Dagger module, so it contributes no bindings.
 */
package md.medici.medici.main.settings.profile

import dagger.Module

@Module
abstract class ProfileModule {
}
