/*
 * Dagger module that inherits InboxBaseModule and adds no bindings of its own.
 */
package md.medici.medici.main.inbox

import dagger.Module

@Module
abstract class InboxModule: InboxBaseModule()
