/*
 * A Dagger module with no bindings, declared for the tutorial screen.
 */
package md.medici.medici.translateTutorial

import dagger.Module

@Module
abstract class TranslateTutorialModule
