/*
 * An empty Dagger module that declares no bindings or provider methods.
 */
package md.medici.medici.chat.missingInfo

import dagger.Module

@Module
abstract class MissingInfoModule
