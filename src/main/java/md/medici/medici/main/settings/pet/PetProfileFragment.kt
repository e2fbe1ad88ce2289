/*
 * Creates, edits or deletes a pet profile. An optional Pet read from the arguments switches the
 * screen between create and edit mode. Form fields are bound both ways to the view model's
 * subjects, and button clicks become view model calls that end by going back. While the button's
 * loading indicator is active, the inputs and buttons are disabled. Every subscription is added to
 * disposables.
 */
package md.medici.medici.main.settings.pet

import android.os.Bundle
import com.medici.R
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentPetProfileBinding
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.data.dto.pet.GenderCode
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.PetType
import md.medici.medici.data.dto.pet.textRes
import md.medici.medici.picker.MediaPicker
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.configureDropDownMenu
import md.medici.medici.utils.loadThumbnail
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.rx.valve

class  PetProfileFragment: MediciFragment<FragmentPetProfileBinding, PetProfileViewModel>(
    PetProfileViewModel::class.java, FragmentPetProfileBinding::inflate
), ReceiverMarker, TitleProvider {

    override val title: Title = Title.ResourceText(R.string.pet_profile)

    private val photoPicker by lazy {
        MediaPicker(activity as MediciActivity<*, *>)
    }

    /**
     * The key is the Pet class's simple name, as written by newInstance. A missing or non-Pet
     * value gives null, which means create mode.
     */
    private val pet by lazy {
        arguments?.getSerializable(Pet::class.java.simpleName) as? Pet
    }

    companion object {
        /**
         * Arguments are set even when pet is null, so the lazy lookup reads an empty bundle rather
         * than null arguments.
         */
        fun newInstance(pet: Pet? = null) = PetProfileFragment().apply {
            val bundle = Bundle()
            if (pet != null) {
                bundle.putSerializable(Pet::class.java.simpleName, pet)
            }
            arguments = bundle
        }
    }

    override fun initView() {
        binding.apply {
            typeEditText.configureDropDownMenu(PetType.values().toList()) {
                getString(it.textRes)
            }.subscribe(viewModel.typeCode::onNext).addTo(disposables)

            sexEditText.configureDropDownMenu(GenderCode.values().toList()) {
                getString(it.textRes)
            }.subscribe(viewModel.genderCode::onNext).addTo(disposables)

            pet?.let(viewModel::initPet)

            // Only the returned subscription is kept here, for disposal together with the others.
            viewModel.isFormValid(pet).addTo(disposables)

            // just emits once, so mode-dependent views are set a single time. With a pet,
            // deleteButton shows, addPhotoLayout hides and the title is save. Without one, the
            // reverse happens and the title is create.
            Observable.just(pet != null)
                .compose(VisibilityComposer(deleteButton))
                .compose(VisibilityComposer(addPhotoLayout, invert = true))
                .subscribe {
                    viewModel.buttonLoadingIndicator.buttonTitle = Title.ResourceText(if (it) R.string.save else R.string.create)
                }.addTo(disposables)

            // The stored picture is only shown while no new preview has been picked
            viewModel.profilePicture
                .distinctUntilChanged()
                .valve(viewModel.profilePreview
                    .map { !it.isPresent }
            ).subscribe {
                imageView.loadThumbnail(
                   Thumbnail(url = it)
                )
            }.addTo(disposables)

            RxBindings.bindText(nameEditText, viewModel.name)
                .addTo(disposables)
            RxBindings.bindDate(dobLayout.dobLayout, viewModel.birthday)
                .addTo(disposables)
            RxBindings.bindText(breedEditText, viewModel.breed)
                .addTo(disposables)
            RxBindings.bindLoadingButtonWithIndicator(petButtonPanel, viewModel.buttonLoadingIndicator)
                .addTo(disposables)
            RxBindings.bindDelimiterVisibility(scrollView, petButtonPanel.delimiter).addTo(disposables)

            // Passing false stops the AutoCompleteTextView from filtering its list by the new
            // text.
            viewModel.genderCode.subscribe {
                sexEditText.setText(getString(it.textRes), false)
            }.addTo(disposables)
            viewModel.typeCode.subscribe {
                typeEditText.setText(getString(it.textRes), false)
            }.addTo(disposables)

            // Each EnabledComposer ties one view's enabled state to the loading flag, with invert
            // set on every view. The bare subscribe only keeps these side effects running.
            viewModel.buttonLoadingIndicator.observeLoading()
                .compose(EnabledComposer(cardView, invert = true))
                .compose(EnabledComposer(nameLayout, invert = true))
                .compose(EnabledComposer(typeLayout, invert = true))
                .compose(EnabledComposer(breedLayout, invert = true))
                .compose(EnabledComposer(dobLayout.dobLayout, invert = true))
                .compose(EnabledComposer(sexLayout, invert = true))
                .compose(EnabledComposer(deleteButton, invert = true))
                .compose(EnabledComposer(petButtonPanel.textButton, invert = true))
                .subscribe().addTo(disposables)

            // Forwards the view model's activity indicator into the button indicator whose loading
            // state the chain above observes.
            viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

            deleteButton.clicksOnce()
                .flatMap {
                    // flatMap waits on the dialog's Boolean answer, and only true reaches
                    // deletePet. A pet without a name is shown with the generic pet string.
                    DeletePetConfirmation(context!!, pet?.name ?: getString(R.string.pet)).show()
                }.filter { it }.subscribe {
                    deletePet()
                }.addTo(disposables)

            cardView.clicksOnce().flatMap {
                openPhotoUpdater()
            }.subscribe().addTo(disposables)

            // With no pet this creates a new one; otherwise it saves against the original pet.
            // Either result closes the screen through a back press.
            petButtonPanel.button.clicksOnce().flatMap {
                (if (pet == null) viewModel.createPet(errorHandler) else viewModel.savePetInfo(pet!!, errorHandler))
            }.subscribe {
                activity?.onBackPressed()
            }.addTo(disposables)
        }
    }

    private fun deletePet() {
        // Reached only from deleteButton, which is shown only when pet is non-null.
        viewModel.deletePet(pet!!, errorHandler)
            .subscribe {
                activity?.onBackPressed()
            }.addTo(disposables)
    }

    /**
     * Picks an image and passes it to setAvatar with the image view's current pixel size. The
     * returned bitmap then replaces the view's content.
     */
    private fun openPhotoUpdater() =
        photoPicker.pickMedia()
            .flatMap {
                viewModel.setAvatar(it, errorHandler, width = binding.imageView.width,
                    height = binding.imageView.height)
            }
            .map {
                // Cancelling any pending Picasso load first keeps a late loadThumbnail result from
                // overwriting the newly set bitmap.
                Picasso.get().cancelRequest(binding.imageView)
                binding.imageView.setImageBitmap(it)
            }
}
