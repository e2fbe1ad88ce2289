/*
 * Handles a TrackedEventAction by passing its wrapped event to the injected Analytics' logEvent
 * and doing nothing else.
 */
package md.medici.medici.analytics

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

class TrackedEventHandler @Inject constructor(
    private val analytics: Analytics
) : UseCaseHandler<Unit, AnalyticsAction.TrackedEventAction> {

    override fun execute(useCase: AnalyticsAction.TrackedEventAction) {
        analytics.logEvent(useCase.event)
    }
}
