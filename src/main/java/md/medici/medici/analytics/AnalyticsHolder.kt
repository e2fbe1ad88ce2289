/*
 * Lets an implementer forward screen views and tracked events, through default methods, to the
 * AnalyticsHandler it must supply.
 */
package md.medici.medici.analytics

interface AnalyticsHolder {

    val analyticsHandler: AnalyticsHandler

    fun onScreenShown(screenType: ScreenViewType) {
        analyticsHandler.execute(screenType)
    }

    fun onTrackEvent(event: TrackedEvent) {
        analyticsHandler.execute(event)
    }

}
