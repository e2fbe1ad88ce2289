/*
 * Routes analytics actions to a screen-view or tracked-event handler, both built on the same
 * injected Analytics instance. Callers may also pass a ScreenViewType or TrackedEvent directly;
 * those overloads wrap it in the matching action and reuse the dispatching execute.
 */
package md.medici.medici.analytics

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

class AnalyticsHandler @Inject constructor(
    private val analytics: Analytics,
) : UseCaseHandler<Unit, AnalyticsAction> {

    /**
     * Built only on first use, so a handler type that is never needed is never created.
     */
    private val trackedEventHandler: TrackedEventHandler by lazy {
        TrackedEventHandler(analytics)
    }

    private val screenViewHandler: ScreenViewHandler by lazy {
        ScreenViewHandler(analytics)
    }

    override fun execute(useCase: AnalyticsAction) {
        when (useCase) {
            is AnalyticsAction.TrackedEventAction -> trackedEventHandler.execute(useCase)
            is AnalyticsAction.ScreenViewAction -> screenViewHandler.execute(useCase)
        }
    }

    fun execute(type: ScreenViewType) {
        execute(AnalyticsAction.ScreenViewAction(type))
    }

    fun execute(event: TrackedEvent) {
        execute(AnalyticsAction.TrackedEventAction(event))
    }
}
