package md.medici.medici.analytics

/**
 * Default methods send events through analyticsHandler rather than calling Analytics directly.
 */
interface AnalyticsHolder {

    val analyticsHandler: AnalyticsHandler

    fun logScreenView(screenType: ScreenViewType) {
        analyticsHandler.execute(screenType)
    }

    fun logEvent(event: TrackedEvent) {
        analyticsHandler.execute(event)
    }

}
