/*
 * Empty Dagger module class with no binding methods for the consultation history screen.
 */
package md.medici.medici.main.settings.consultHistory

import dagger.Module

@Module
abstract class ConsultHistoryModule
