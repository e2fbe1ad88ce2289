/*
 * Wraps a View-taking function as a click listener, forwarding every click.
 */
package md.medici.medici.main.home.recyclerView

import android.view.View

class FunctionClickListener(private val handler: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.invoke(view)
    }
}
