/*
 * Base fragment that pairs a view binding with a ViewModel and ties its resources to the fragment
 * lifecycle. onCreate injects the factory and obtains the ViewModel. onCreateView inflates the
 * binding, and onViewCreated then calls initView. Subscriptions and resettable lazies are released
 * as the view, pause and destroy callbacks run.
 */
package md.medici.medici

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import md.medici.medici.utils.ResettableLazy
import md.medici.medici.utils.ResettableLazyManager
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.errorHandling.SnackbarErrorHandler
import md.medici.medici.viewModel.ViewModelFactory

/**
 * classType selects which ViewModel the provider returns; binder inflates B from the inflater
 * alone, with no parent container.
 */
abstract class MediciFragment<B : ViewBinding, VM : ViewModel>(
    private val classType: Class<VM>,
    private val binder: (LayoutInflater) -> B,
) : Fragment() {

    /**
     * The cast throws ClassCastException when the host is not a MediciActivity.
     */
    val activityResult
        get() = (activity as MediciActivity<*, *>).activityResult

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * NullPointerException.
     */
    private var _binding: B? = null
    protected var savedInstanceState: Bundle? = null
    lateinit var viewModel: VM
    /**
     * disposables is cleared in onDestroyView and disposed in onDestroy; foregroundDisposables is
     * cleared on every onPause.
     */
    val disposables = CompositeDisposable()
    val foregroundDisposables = CompositeDisposable()

    // Resettable lazies are reset together when the view is destroyed
    private val lazyManager = ResettableLazyManager()

    /**
     * Falls back to the activity's content view for other hosts; both branches throw if the
     * fragment is detached.
     */
    protected val activityRootView: View
        get() = if (activity is MediciActivity<*, *>) (activity as MediciActivity<*, *>).binding.root
        else activity!!.findViewById<View>(android.R.id.content)!!

    /**
     * Created on first access and dropped by lazyManager.reset() in onDestroyView, so the next
     * access builds a fresh handler.
     */
    val errorHandler: ErrorHandler by resettable<ErrorHandler> { SnackbarErrorHandler(activityRootView) }
    private val rxPermissions: RxPermissions by lazy { RxPermissions(this) }

    val binding: B
        get() = _binding!!

    private val injectTarget = ViewModelFactoryTarget()

    val viewModelFactory: ViewModelFactory
        get() = injectTarget.viewModelFactory

    /**
     * The factory must be injected before ViewModelProviders uses it, and the ViewModel is scoped
     * to this fragment.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        activity!!.application.injector.injectMediciActivity(injectTarget)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[classType]
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = binder(inflater)
        this.savedInstanceState = savedInstanceState
        return binding.root
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing keeps the composite usable for the next view; after dispose, anything added
        // would be disposed immediately.
        disposables.clear()
        lazyManager.reset()
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        foregroundDisposables.clear()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.savedInstanceState = savedInstanceState
        initView()
    }

    abstract fun initView()

    /**
     * Emits nothing and completes when the host is not a MediciActivity.
     */
    fun requestPermissions(vararg permissions: String): Observable<Boolean> =
        (activity as? MediciActivity<*, *>)?.processPermissions(rxPermissions, *permissions)
            ?: Observable.empty()

    /**
     * Registers the lazy with lazyManager so that it is reset in onDestroyView.
     */
    protected fun <T> resettable(initializer: () -> T): ResettableLazy<T> =
        ResettableLazy(lazyManager, initializer)
}
