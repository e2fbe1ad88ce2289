/*
 * Abstract Dagger module whose body declares no bindings; InboxModule extends it.
 */
package md.medici.medici.main.inbox

import dagger.Module

@Module
abstract class InboxBaseModule
