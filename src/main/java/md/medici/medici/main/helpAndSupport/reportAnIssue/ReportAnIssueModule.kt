/*
 * Declares an empty Dagger module for the report-an-issue screen, which adds no bindings.
 */
package md.medici.medici.main.helpAndSupport.reportAnIssue

import dagger.Module

@Module
abstract class ReportAnIssueModule
