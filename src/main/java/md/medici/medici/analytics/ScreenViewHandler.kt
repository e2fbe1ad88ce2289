package md.medici.medici.analytics

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

/**
 * Use-case adapter that forwards the wrapped ScreenViewType to Analytics and produces no result.
 */
class ScreenViewHandler @Inject constructor(
    private val analytics: Analytics
) : UseCaseHandler<Unit, AnalyticsAction.ScreenViewAction> {

    override fun execute(useCase: AnalyticsAction.ScreenViewAction) {
        analytics.logScreenView(useCase.type)
    }
}
