/*
 * Empty Dagger module for the consultation summary screen; it contributes no bindings.
 */
package md.medici.medici.main.settings.consultSummary

import dagger.Module

@Module
abstract class ConsultSummaryModule
