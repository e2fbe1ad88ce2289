/*
 * Sealed set of analytics use cases producing Unit: either a screen view or a tracked event.
 */
package md.medici.medici.analytics

import md.medici.medici.data.useCases.UseCase

sealed class AnalyticsAction : UseCase<Unit> {

    class ScreenViewAction(val type: ScreenViewType) : AnalyticsAction()
    class TrackedEventAction(val event: TrackedEvent) : AnalyticsAction()
}
