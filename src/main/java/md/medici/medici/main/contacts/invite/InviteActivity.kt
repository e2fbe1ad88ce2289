/*
 * Hosts the invite flow in one fragment container, showing either a phone contacts book or a
 * manual name-entry screen depending on a mode read from the launching intent. The companion
 * builders write the contact role, the mode and, optionally, an NPI search result as extras keyed
 * by each type's simple class name, and lazy properties read them back with fallbacks. Through
 * InviteListener, onInviteSent returns RESULT_OK with the role and finishes, while
 * onShowPhoneContacts swaps in the contacts book. The toolbar back arrow works only while the top
 * fragment is a ReceiverMarker.
 */
package md.medici.medici.main.contacts.invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.medici.R
import java.io.Serializable
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityFragmentContainerBinding
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contacts.invite.book.ContactsBookFragment
import md.medici.medici.main.contacts.invite.name.InviteContactNameFragment
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.extensions.switchFragment
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.viewModel.InjectedViewModel

class InviteActivity : MediciActivity<ActivityFragmentContainerBinding, InjectedViewModel>(
        InjectedViewModel::class.java, ActivityFragmentContainerBinding::inflate), InviteListener {
    /**
     * Only PHONE_CONTACTS opens the contacts book at start; INVITE_CODE, MANUAL and DEFAULT all
     * end on the manual screen.
     */
    enum class Mode {
        DEFAULT,
        MANUAL,
        PHONE_CONTACTS,
        INVITE_CODE
    }

    /**
     * The key matches the one newInstance writes; a missing or null extra falls back to
     * PRACTITIONER.
     */
    private val contactRole: ContactRole by lazy {
        val simpleName = ContactRole::class.java.simpleName
        (if (intent.hasExtra(simpleName) && intent.getSerializableExtra(simpleName) != null) {
            intent.getSerializableExtra(simpleName) as ContactRole
        } else {
            null
        })
                ?: ContactRole.PRACTITIONER
    }

    /**
     * Only the NPI overload of newInstance sets this, so it is null otherwise; it is passed
     * straight to the manual invite fragment.
     */
    private val npiSearchPractitioner: NpiSearchPractitioner? by lazy {
        val simpleName = NpiSearchPractitioner::class.java.simpleName
        (if (intent.hasExtra(simpleName) && intent.getSerializableExtra(simpleName) != null) {
            intent.getSerializableExtra(simpleName) as NpiSearchPractitioner
        } else {
            null
        })
    }

    /**
     * A missing or null extra gives DEFAULT.
     */
    private val mode: Mode by lazy {
        val simpleName = Mode::class.java.simpleName
        (if (intent.hasExtra(simpleName) && intent.getSerializableExtra(simpleName) != null) {
            intent.getSerializableExtra(simpleName) as Mode
        } else {
            null
        })
                ?: Mode.DEFAULT
    }

    private fun showContactsBook() {
        supportFragmentManager.switchFragment(ContactsBookFragment.newInstance(contactRole), R.id.fragment_container)
    }

    /**
     * The third argument is false only for MANUAL, so DEFAULT and INVITE_CODE pass true. When
     * animated is true replace is used, otherwise switchFragment.
     */
    private fun showManualInvite(animated: Boolean) {
        val fragment = InviteContactNameFragment.newInstance(contactRole, npiSearchPractitioner, mode != Mode.MANUAL)
        if (animated)
            supportFragmentManager.replace(fragment, R.id.fragment_container)
        else
            supportFragmentManager.switchFragment(fragment, R.id.fragment_container)
    }

    override fun initView() {
        val toolbar = binding.toolbar
        configureToolbar(toolbar)

        // INVITE_CODE reaches the same call as the else branch, showManualInvite(false), via the
        // showInviteCode extension.
        when (mode) {
            Mode.INVITE_CODE -> showInviteCode()
            Mode.PHONE_CONTACTS -> showContactsBook()
            else -> showManualInvite(animated = false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden after the back navigation has been handled by super.
        hideKeyboard()
    }

    override fun onInviteSent() {
        val entity = Intent().apply {
            putExtra(ContactRole::class.java.simpleName, contactRole)
            // The result carries false under the key "Boolean", the simple name of
            // java.lang.Boolean. Casting to Serializable selects the Serializable putExtra
            // overload instead of the boolean one.
            putExtra(Boolean::class.javaObjectType.simpleName, false as Serializable)
        }
        setResult(Activity.RESULT_OK, entity)
        finish()
    }

    /**
     * This is public so the showInviteCode extension, declared outside the class, can reach the
     * private showManualInvite.
     */
    fun onShowManualInvite(animated: Boolean) {
        showManualInvite(animated)
    }

    override fun onShowPhoneContacts() {
        supportFragmentManager.replace(ContactsBookFragment.newInstance(contactRole), R.id.fragment_container)
    }

    /**
     * ReceiverMarker fragments get a back arrow that calls onBackPressed. Any other fragment gets
     * the no-op EmptyClickListener and a hidden home button.
     */
    override fun onTopFragment(toolbar: Toolbar, fragment: Fragment) {
        super.onTopFragment(toolbar, fragment)
        if (fragment is ReceiverMarker) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            addIdToBackButton(toolbar)
        } else {
            toolbar.setNavigationOnClickListener(EmptyClickListener)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)
        }
    }

    companion object {
        fun newInstance(context: Context, contactRole: ContactRole, mode: Mode = Mode.DEFAULT): Intent {
            return Intent(context, InviteActivity::class.java).apply {
                putExtra(ContactRole::class.java.simpleName, contactRole)
                putExtra(Mode::class.java.simpleName, mode)
            }
        }
        /**
         * This overload always sets the role to PRACTITIONER, whatever practitioner is passed.
         */
        fun newInstance(context: Context, npiSearchPractitioner: NpiSearchPractitioner, mode: Mode = Mode.DEFAULT): Intent {
            return Intent(context, InviteActivity::class.java).apply {
                val role = ContactRole.PRACTITIONER
                putExtra(ContactRole::class.java.simpleName, role)
                putExtra(NpiSearchPractitioner::class.java.simpleName, npiSearchPractitioner)
                putExtra(Mode::class.java.simpleName, mode)
            }
        }
    }
}
