/*
 * Hosts a single fragment chosen from a FragmentContainerActivityStartItem and an optional
 * Serializable parameter. createIntent packs both into extras, and initView reads them back to
 * build and show the fragment. The activity also exposes its toolbar container and progress
 * overlay to fragments through the provider interfaces. It switches the toolbar between back
 * navigation and no navigation depending on the top fragment.
 */
package md.medici.medici.main.fragmentContainer

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.medici.R
import java.io.Serializable
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityFragmentContainerBinding
import md.medici.medici.utils.ProgressViewProvider
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.ToolbarContainerProvider
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.extensions.switchFragment
import md.medici.medici.viewModel.InjectedViewModel

class FragmentContainerActivity : MediciActivity<ActivityFragmentContainerBinding,InjectedViewModel>(InjectedViewModel::class.java,ActivityFragmentContainerBinding::inflate),
    ToolbarContainerProvider ,
    ProgressViewProvider{

    override fun initView() {
        configureToolbar(binding.toolbar, false)
        // The non-null cast throws if the intent carries no start item, so this activity must be
        // started through createIntent.
        val startItem = intent.getSerializableExtra(ARG_START_ITEM) as FragmentContainerActivityStartItem
        // This may be null; each start item decides whether it accepts null.
        val param = intent.getSerializableExtra(ARG_PARAMETER)
        supportFragmentManager.switchFragment(
            startItem.getFragment(param),
            R.id.fragment_container
        )
    }

    override val progressView: View
        get() = binding.progressBarContainer.root

    override val toolbarContainer: ViewGroup
        get() = binding.toolbarContainer

    /**
     * Only fragments marked with ReceiverMarker get a working back arrow that routes to
     * onBackPressed.
     */
    override fun onTopFragment(toolbar: Toolbar, fragment: Fragment) {
        super.onTopFragment(toolbar, fragment)

        if(fragment is ReceiverMarker) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)

            addIdToBackButton(toolbar)
        } else {
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener { }

            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)
        }
    }

    /**
     * The keyboard is hidden after the back navigation has been handled.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    companion object {
        private const val ARG_START_ITEM = "ARG_START_ITEM"
        private const val ARG_PARAMETER = "ARG_PARAMETER"

        /**
         * The param extra is written even when it is null, and initView then reads it back as
         * null.
         */
        fun createIntent(
            context: Context,
            startItem: FragmentContainerActivityStartItem,
            param: Serializable? = null
        ): Intent = Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra(ARG_START_ITEM, startItem)
            putExtra(ARG_PARAMETER, param)
        }
    }
}
