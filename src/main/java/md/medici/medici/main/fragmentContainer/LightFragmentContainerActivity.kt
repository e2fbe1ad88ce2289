/*
 * Light activity that shows the fragment chosen by a start item, read lazily from the launching
 * intent along with an optional serializable parameter. createIntent writes both extras under the
 * same keys that the lazy properties read back, so the two must stay in step. The start item also
 * decides deep-link handling. With PROFILE the supported types become ResetPassword, and with
 * RESET_PASSWORD a reset-password link starts a new light activity carrying the link's token and
 * uid.
 */
package md.medici.medici.main.fragmentContainer

import android.content.Context
import android.content.Intent
import com.medici.R
import md.medici.medici.boarding.resetpassword.ResetPasswordParams
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.utils.extensions.switchFragment
import md.medici.medici.viewModel.InjectedViewModel
import java.io.Serializable

class LightFragmentContainerActivity : LightActivity<InjectedViewModel>(InjectedViewModel::class.java) {
    companion object {
        private const val ARG_START_ITEM = "ARG_START_ITEM"
        private const val ARG_PARAMETER = "ARG_PARAMETER"

        fun createIntent(
            context: Context,
            startItem: FragmentContainerActivityStartItem,
            serializable: Serializable? = null
        ): Intent {
            val intent = Intent(context, LightFragmentContainerActivity::class.java)
            intent.putExtra(ARG_START_ITEM, startItem)
            intent.putExtra(ARG_PARAMETER, serializable)
            return intent
        }
    }

    /**
     * This needs the start-item extra, because an intent that lacks it makes this cast throw on
     * first access.
     */
    private val startItem by lazy { intent.getSerializableExtra(ARG_START_ITEM) as FragmentContainerActivityStartItem }
    private val serializable by lazy { intent.getSerializableExtra(ARG_PARAMETER) }

    override val supportedDeepLinkTypes: Array<LinkedContentType> by lazy {
        when (startItem) {
            FragmentContainerActivityStartItem.PROFILE -> arrayOf(LinkedContentType.ResetPassword)
            else -> super.supportedDeepLinkTypes
        }
    }

    override fun handleResetPassword(linkedContent: LinkedContent, token: String, uid: String): Boolean =
        when (startItem) {
            FragmentContainerActivityStartItem.RESET_PASSWORD -> linkedContent.runIfUnused {
                FragmentContainerActivityStartItem.RESET_PASSWORD.startLightActivity(this, ResetPasswordParams(token, uid))
            }
            else -> super.handleResetPassword(linkedContent, token, uid)
        }

    override fun initView() {
        super.initView()

        // The content is always the start item's fragment, built with the optional parameter and
        // placed into fragment_container.
        supportFragmentManager.switchFragment(startItem.getFragment(serializable), R.id.fragment_container)
    }
}
