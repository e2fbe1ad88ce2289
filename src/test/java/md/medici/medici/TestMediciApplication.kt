package md.medici.medici

/**
 * The tests' application (robolectric.properties): clears the static singletons that outlive an application in
 * this JVM as the next one starts, so that a frame that the previous test's windows still draw while Robolectric
 * sets up the next test finds them in place.
 */
class TestMediciApplication : MediciApplication() {

    override fun onCreate() {
        // Picasso keeps its singleton in a static field; the app's graph sets it once per application, in onCreate.
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
