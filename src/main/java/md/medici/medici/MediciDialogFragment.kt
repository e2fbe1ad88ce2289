/*
 * Base dialog fragment. In onCreate it injects a ViewModelFactory. When the view is created, it
 * gets the ViewModel of the given class from that factory, inflates the view binding, and then
 * calls initView. The binding and error handler are reset in onDestroyView. Subscriptions are
 * split between one set cleared with the view and one set cleared on pause.
 */
package md.medici.medici

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.errorHandling.SnackbarErrorHandler
import md.medici.medici.viewModel.ViewModelFactory

abstract class MediciDialogFragment<B : ViewBinding, VM : ViewModel>(
    private val classType: Class<VM>,
    private val binder: (LayoutInflater) -> B
) : AppCompatDialogFragment() {

    private var _binding: B? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding: B
        get() = _binding!!

    lateinit var viewModel: VM

    private val injectTarget: ViewModelFactoryTarget = ViewModelFactoryTarget()

    /**
     * Created on first use for the current root and dropped with the view, so a recreated view
     * gets a new handler.
     */
    protected val errorHandler: ErrorHandler
        get() = _errorHandler ?: SnackbarErrorHandler(binding.root).also { _errorHandler = it }

    private var _errorHandler: ErrorHandler? = null

    /**
     * Cleared in onDestroyView so it can serve the next view, and disposed for good in onDestroy.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    val foregroundDisposables: CompositeDisposable = CompositeDisposable()

    fun getViewModelFactory(): ViewModelFactory = injectTarget.viewModelFactory

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity!!.application
        getInjector(application).injectMediciActivity(injectTarget)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls the binding, so each new view builds it again here, and
        // ViewModelProviders returns the same ViewModel for this fragment each time.
        if (_binding == null) {
            viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(classType)
            _binding = binder.invoke(inflater)
        }
        return binding.root
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        _binding = null
        _errorHandler = null
    }

    override fun onPause() {
        super.onPause()
        foregroundDisposables.clear()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
