/*
 * Shows the welcome tutorial screen with a title taken from a string resource, and turns taps on
 * the email text into a support email intent. The click subscription is created in initView and
 * added to the fragment's disposables, so it is released along with them.
 */
package md.medici.medici.boarding.welcome

import com.medici.R

import io.reactivex.rxkotlin.addTo

import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentWelcomeTutorialBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.supportEmailIntent
import md.medici.medici.viewModel.InjectedViewModel

class WelcomeTutorialFragment :
    MediciFragment<FragmentWelcomeTutorialBinding, InjectedViewModel>(InjectedViewModel::class.java, FragmentWelcomeTutorialBinding::inflate),
    TitleProvider {

    override val title: Title.ResourceText = Title.ResourceText(R.string.welcome_tutorial_title)

    override fun initView() {
        // Each click that clicksOnce lets through is mapped to the US support email intent,
        // whatever the user's country.
        binding.emailText.clicksOnce()
            .map { CountryCode.US.supportEmailIntent }
            .subscribe { startActivity(it) }
            .addTo(disposables)
    }
}
