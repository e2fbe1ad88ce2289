/*
 * Dagger module with no bindings of its own; it only pulls the inbox, compose-new, ratings and
 * translate-tutorial modules into any component that includes it.
 */
package md.medici.medici.di

import dagger.Module
import md.medici.medici.chat.composeNew.b.ComposeNewModule
import md.medici.medici.main.inbox.InboxModule
import md.medici.medici.ratings.RatingsModule
import md.medici.medici.translateTutorial.TranslateTutorialModule

@Module(
  includes = [
    InboxModule::class,
    ComposeNewModule::class,
    RatingsModule::class,
    TranslateTutorialModule::class,
  ]
)
abstract class AppModule {
}
