/*
 * Activity that refuses to run: creating it always throws UnsupportedOperationException right
 * after the base onCreate returns.
 */
package md.medici.medici.main.settings.files

import android.app.Activity
import android.os.Bundle

class FilesActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw UnsupportedOperationException("Files activity is not supported on PA app");
    }
}
