/*
 * Declares an abstract Dagger module that adds no bindings or members of its own.
 */
package md.medici.medici.chat.composeNew.b

import dagger.Module

@Module
abstract class ComposeNewModule
