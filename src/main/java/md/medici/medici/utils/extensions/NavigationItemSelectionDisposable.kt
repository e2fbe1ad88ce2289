/*
 * Turns bottom navigation selections into an Rx stream. Constructing it installs itself as the
 * view's listener, each selected item is pushed to itemSelections, and dispose removes the
 * listener. Every selection returns true, so the view marks each tapped item as selected.
 */
package md.medici.medici.utils.extensions

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * A Rx disposable listening for navigation item selections
 */
internal class NavigationItemSelectionDisposable(view: BottomNavigationView) : BottomNavigationView.OnNavigationItemSelectedListener, Disposable {

    private var disposed: Boolean = false
    private val navigationView = view

    /**
     * A PublishSubject, so subscribers only see selections made after they subscribe.
     */
    val itemSelections: PublishSubject<MenuItem> = PublishSubject.create<MenuItem>()

    init {
        view.setOnNavigationItemSelectedListener(this);
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        itemSelections.onNext(item)
        return true
    }

    override fun isDisposed(): Boolean = disposed

    override fun dispose() {
        navigationView.setOnNavigationItemSelectedListener(null)
        disposed = true
    }
}
