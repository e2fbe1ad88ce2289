package md.medici.medici.chat.missingInfo

import android.content.Context
import android.content.Intent

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.util.Optional

import md.medici.medici.data.dto.textRes
import md.medici.medici.genderPicker.GenderPicker
import md.medici.medici.utils.configurator.PhoneNumberFormatConfigurator
import md.medici.medici.utils.configurator.configure
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.phoneCode
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RequireValidatedComposer
import md.medici.medici.utils.rx.RxBindings

class MissingInfoActivity : BaseMissingInfoActivity<MissingInfoViewModel>(MissingInfoViewModel::class.java) {

    override fun initView() {
        super.initView()
        RxBindings.bindDate(binding.layoutDob.dobLayout, viewModel.birthday)
            .addTo(disposables)

        binding.mobileText
            .configure(PhoneNumberFormatConfigurator(viewModel.phone, viewModel.profileModel.country))
            .addTo(disposables)

        viewModel.gender
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.sexText.setText(it.orNull()?.run { getString(textRes) }) }
            .addTo(disposables)

        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.mobileLayout, true))
            .compose(EnabledComposer(binding.layoutDob.root, true))
            .compose(EnabledComposer(binding.sexLayout, true))
            .subscribe()
            .addTo(disposables)

        binding.sexText.clicks()
            .switchMap { viewModel.gender.take(1) }
            .flatMap { GenderPicker(this@MissingInfoActivity).selectGender(it.orNull()) }
            .doOnNext { viewModel.gender.onNext(Optional.of(it)) }
            .subscribe()
            .addTo(disposables)

        binding.buttonPanel.disabledButton
            .clicks()
            .map { false }
            // An empty number or only the country prefix counts as not entered
            .compose(RequireValidatedComposer(binding.mobileLayout, viewModel.isPhoneNumberValid) {
                it.isEmpty() || it == viewModel.countryCode.phoneCode
            })
            .compose(RequireValidatedComposer(binding.layoutDob.dobLayout, viewModel.birthday.map { it.isPresent }))
            .compose(RequireValidatedComposer(binding.sexLayout))
            .subscribe()
            .addTo(disposables)
    }

    companion object {
        fun createIntent(context: Context, patientUid: String?): Intent =
            Intent(context, MissingInfoActivity::class.java)
                .putExtra(EXTRA_PATIENT_ID, patientUid)
    }
}
