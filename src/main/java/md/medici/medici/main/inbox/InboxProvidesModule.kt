/*
 * Abstract Dagger module whose body declares no provides methods or bindings.
 */
package md.medici.medici.main.inbox

import dagger.Module

@Module
abstract class InboxProvidesModule
