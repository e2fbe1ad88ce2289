/*
 * Shows the user's pet profiles in a list that is rebuilt whenever the current user id, the pet
 * list or the pending pet ids change, and sends each row action to navigation or a view-model
 * call. initView sets up the list and swipe handling, subscribes to the combined data, and only
 * then starts loading pets. Swiping a disclosed row asks for confirmation before deleting;
 * declining or a failed delete redraws the row. Every subscription is added to the fragment's
 * disposables.
 */
package md.medici.medici.main.settings.pet

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentPetProfilesBinding
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.SnackbarPresets
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.replace
import md.medici.medici.utils.recyclerView.MediciReloadAdapter
import md.medici.medici.utils.recyclerView.SwipeToDeleteCallback
import md.medici.medici.utils.rx.RxActivityIndicator

class PetProfilesFragment : MediciFragment<FragmentPetProfilesBinding, PetProfilesViewModel>(PetProfilesViewModel::class.java, FragmentPetProfilesBinding::inflate), TitleProvider, ReceiverMarker, ActivityIndicatorProvider {
    override val title = Title.ResourceText(R.string.pet_profiles)
    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    /**
     * Created once per fragment instance; each new PetProfileAdapterModel from initView is passed
     * to its update method.
     */
    private val adapter = MediciReloadAdapter<PetProfileItemLayout>(PetProfileItemLayout.Companion::inflate)

    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // context!! throws if the fragment is detached, so this must run only while attached, as
        // it does from initView.
        val callback = object : SwipeToDeleteCallback(context!!, R.drawable.ic_delete_white, R.color.errorColor) {
            // Only disclosed items can be swiped away
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // The view type is compared with a layout resource id; any other type returns no
                // movement flags, so it cannot be swiped.
                return if (viewHolder.itemViewType == R.layout.item_contact_disclosed) {
                    super.getMovementFlags(recyclerView, viewHolder)
                } else {
                    0
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val index = viewHolder.adapterPosition
                (adapter.getLayoutAt(index) as? PetProfileItemLayout.DisclosedContactItem)?.let {
                    onPetSwipedOut(index, it.pet)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun onAddClick() {
        parentFragmentManager.replace(PetProfileFragment.newInstance(), R.id.fragment_container)
    }

    private fun onPetApprove(pet: Pet) {
        // The success snackbar appears only when acceptPet emits; errors go to errorHandler
        // instead.
        viewModel.acceptPet(pet, errorHandler).subscribe {
            CommonSnackbar.make(binding.root, SnackbarPresets.createSuccessSnackbar().apply {
                setMessageRes(R.string.pet_claim_success)
                setDuration(Snackbar.LENGTH_LONG)
            }).show()
        }.addTo(disposables)
    }

    private fun onPetClick(pet: Pet) {
        parentFragmentManager.replace(PetProfileFragment.newInstance(pet), R.id.fragment_container)
    }

    private fun onPetReject(pet: Pet) {
        // Rejecting opens a separate screen keyed by the pet's uid instead of calling the view
        // model.
        FragmentContainerActivityStartItem.TELL_US_WHY.startFragmentContainerActivity(context!!, pet.uid)
    }

    private fun onPetSwipedOut(position: Int, pet: Pet) {
        // A pet with a null name is shown in the dialog under the generic pet string.
        DeletePetConfirmation(context!!, pet.name ?: getString(R.string.pet)).show().flatMap { confirmed ->
            if (!confirmed) {
                resetSwipeAnimations(position)
                // Emitting Unit lets the chain finish normally after the row is restored.
                Observable.just(Unit)
            } else {
                // On failure, the row is reset before the error is passed to errorHandler and
                // swallowed, so the error-less subscribe below never receives it.
                viewModel.deletePet(pet)
                        .doOnError { resetSwipeAnimations(position) }
                        .catchErrorJustComplete(errorHandler)
            }
        }.subscribe().addTo(disposables)
    }

    fun resetSwipeAnimations(position: Int) {
        // Rebinding the row at this position draws the swiped item back in place.
        adapter.notifyItemChanged(position)
    }

    override fun initView() {
        configureRecyclerView()
        // Accept progress is forwarded into buttonLoadingIndicator, which every adapter model
        // receives.
        viewModel.acceptIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)
        // combineLatest emits only once all three streams have emitted, then again on any later
        // change.
        Observables.combineLatest(viewModel.currentUserId, viewModel.pets, viewModel.pendingPetIds).map { (currentUserId, pets, pendingPetIds) ->
            PetProfileAdapterModel(context!!, currentUserId, pets, pendingPetIds, viewModel.activityIndicator, viewModel.buttonLoadingIndicator, ::onAddClick, ::onPetClick, ::onPetApprove, ::onPetReject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::update).addTo(disposables)
        // Loading starts last, so its first results reach a subscriber that is already attached.
        viewModel.loadPets(errorHandler).addTo(disposables)
    }
}
