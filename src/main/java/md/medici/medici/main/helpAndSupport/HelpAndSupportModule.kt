/*
 * Dagger module for this screen; it declares no bindings.
 */
package md.medici.medici.main.helpAndSupport

import dagger.Module

@Module
abstract class HelpAndSupportModule
