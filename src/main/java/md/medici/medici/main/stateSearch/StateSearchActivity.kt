/*
 * Screen that lets the user pick a state by searching or by using the device location, and returns
 * the choice to the caller as an activity result. Search text is pushed into the view model's
 * searchQuery. Each list of states the view model emits is wrapped in a StateAdapterModel and
 * reloaded into the adapter on the main thread. The activity also acts as the rows'
 * StateSearchView listener, so taps on a state or on the location row come back to onStateSelected
 * or onUseCurrentLocation here.
 */
package md.medici.medici.main.stateSearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.GenericSearchBinding
import md.medici.medici.data.dto.StateCode
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.searchQueryChanges
import md.medici.medici.utils.recyclerView.MediciReloadAdapter

class StateSearchActivity : MediciActivity<GenericSearchBinding, StateSearchViewModel>(StateSearchViewModel::class.java, GenericSearchBinding::inflate), StateSearchView {

    /**
     * The adapter builds row views through StateItemLayout.inflaterFor, keyed by each row's
     * layoutId.
     */
    private val adapter = MediciReloadAdapter<StateItemLayout>(viewHolderGenerator = StateItemLayout.Companion::inflaterFor)

    override fun initView() {
        configureToolbar(binding.toolbar)
        binding.searchView.apply {
            searchQueryChanges().bindTo(viewModel.searchQuery).addTo(disposables)
            queryHint = getString(R.string.search_by_state)
        }
        binding.recyclerView.apply {
            adapter = this@StateSearchActivity.adapter
            layoutManager = LinearLayoutManager(this@StateSearchActivity)
        }

        viewModel.observeStates()
            .map { states ->  StateAdapterModel(states, this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::reload)
            .addTo(disposables)
    }

    override fun observeCurrentLocationLoading(): Observable<Boolean> = viewModel.activityIndicator.hide()

    override fun onStateSelected(state: StateCode) {
        // The chosen state is stored under the simple name of the StateCode class, which is the
        // key the caller must use to read it back.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(StateCode::class.java.simpleName, state) })
        finish()
    }

    override fun onUseCurrentLocation() {
        // The lambda requests fine location permission when the view model asks for it, and errors
        // are passed to errorHandler. An empty result shows the not-detected dialog and keeps the
        // screen open.
        viewModel.observeCurrentState { requestPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION) }
            .catchErrorJustComplete(errorHandler)
            .subscribe { currentState ->
                if (currentState.isPresent) {
                    onStateSelected(currentState.get())
                } else {
                    currentStateNotDetected()
                }
            }.addTo(disposables)
    }

    private fun currentStateNotDetected() {
        MaterialAlertDialogBuilder(ContextThemeWrapper(this, R.style.AppTheme))
            .setTitle(R.string.state_not_detected)
            .setMessage(getString(R.string.current_state_not_detected))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, StateSearchActivity::class.java)
        }
    }
}
