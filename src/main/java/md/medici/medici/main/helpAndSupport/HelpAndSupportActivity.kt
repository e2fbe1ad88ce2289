/*
 * Shows the help and support screen, whose rows open web pages or the issue report screen. The
 * view model's configuration subject feeds both the privacy row label and the URLs. Each row's
 * clicks are mapped to a menu item, merged, and paired with the latest configuration before
 * handleItemSelection starts the matching activity. initView wires the subscriptions, starts
 * loading the configuration and fills in the version text, and every subscription is added to
 * disposables.
 */
package md.medici.medici.main.helpAndSupport

import android.annotation.SuppressLint
import android.content.Intent
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.binding.HelpAndSupportBinding
import md.medici.medici.main.helpAndSupport.privacy.HelpAndSupportConfiguration
import md.medici.medici.main.helpAndSupport.reportAnIssue.ReportAnIssueActivity
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible
import md.medici.medici.utils.versionText

class HelpAndSupportActivity : MediciActivity<HelpAndSupportBinding, HelpAndSupportViewModel>(
    HelpAndSupportViewModel::class.java,
    HelpAndSupportBinding::inflate
) {
    @SuppressLint("CheckResult")
    private fun subscribeSupportItems() {
        // The two MMG rows are shown only in the practitioners flavor, and their URLs are nullable
        // in the configuration.
        binding.usOnlyMmgInformedConsent.setVisible(isPractitionersFlavor())
        binding.usOnlyMmgPrivacyPractices.setVisible(isPractitionersFlavor())
        // Relabels the privacy row whenever a configuration is emitted.
        viewModel.configuration.subscribe {
            binding.privacyPractices.setTextIfChanged(it.privacyPolicyLabel)
        }.addTo(disposables)
        val menuItems = listOf(
            binding.termsOfService.clicks()
                .map { HelpAndSupportMenuItem.TERMS },
            binding.privacyPractices.clicks()
                .map { HelpAndSupportMenuItem.PRIVACY },
            binding.usOnlyMmgInformedConsent.clicks()
                .map { HelpAndSupportMenuItem.MMG_INFORMED_CONSENT },
            binding.usOnlyMmgPrivacyPractices.clicks()
                .map { HelpAndSupportMenuItem.MMG_PRIVACY },
            binding.faq.clicks()
                .map { HelpAndSupportMenuItem.FAQ },
            binding.reportAnIssue.clicks()
                .map { HelpAndSupportMenuItem.REPORT }
        )
        // combineLatest emits nothing until both a click and a configuration exist, so a click
        // made before loading finishes is held and handled once the configuration arrives; each
        // later click pairs with the most recent configuration.
        Observable.combineLatest(
            Observable.merge(menuItems),
            viewModel.configuration,
            BiFunction<HelpAndSupportMenuItem, HelpAndSupportConfiguration, Pair<HelpAndSupportMenuItem, HelpAndSupportConfiguration>> { item, configuration ->
                item to configuration
            }
        ).subscribe { (item, configuration) ->
            handleItemSelection(item, configuration)
        }.addTo(disposables)
    }

    private fun handleItemSelection(
        menuItem: HelpAndSupportMenuItem,
        configuration: HelpAndSupportConfiguration
    ) {
        when (menuItem) {
            HelpAndSupportMenuItem.FAQ -> openWebView(configuration.helpCenterUrl)
            HelpAndSupportMenuItem.PRIVACY -> openWebView(configuration.privacyPolicyUrl)
            HelpAndSupportMenuItem.TERMS -> openWebView(configuration.termsUrl)
            // A null MMG URL makes this row do nothing when clicked.
            HelpAndSupportMenuItem.MMG_INFORMED_CONSENT -> configuration.mmgInformedConsentUrl?.let { openWebView(it) }
            HelpAndSupportMenuItem.MMG_PRIVACY -> configuration.mmgPrivacyUrl?.let { openWebView(it) }
            HelpAndSupportMenuItem.REPORT -> startActivity(
                Intent(
                    this,
                    ReportAnIssueActivity::class.java
                )
            )
        }
    }

    private fun openWebView(url: String) {
        startActivity(
            WebViewActivity.newIntent(this, url)
        )
    }

    /**
     * configuration is a BehaviorSubject, so subscribeSupportItems receives a value whether it is
     * emitted before or after the subscription; the loading Disposable joins disposables like the
     * click subscriptions.
     */
    override fun initView() {
        configureToolbar(binding.toolbar)
        subscribeSupportItems()
        viewModel.initializeConfiguration(this)
            .addTo(disposables)
        binding.textView.text = versionText(this)
    }

}
