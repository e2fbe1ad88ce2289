/*
 * Builds the fixed, ordered row list for a pet profiles screen from the owner id and the pets.
 * Everything happens in the constructor, which adds a header, an add button and a 1dp border. It
 * then adds one contact row for each pet whose link status for the owner is ACCEPTED, followed by
 * a hint. Last comes either a section of PENDING pets offering accept and reject, or a 24dp
 * spacer. The callbacks and loading indicators passed in are wired into the row view models, and
 * the whole list is built once from the values given.
 */
package md.medici.medici.main.settings.pet

import android.content.Context
import com.medici.R
import io.reactivex.Observable
import md.medici.design.utils.DimensUtils
import md.medici.medici.binding.ItemHeaderHealthInfoBinding
import md.medici.medici.binding.ItemHintBinding
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.PetStatus
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.DelimiterViewModel
import md.medici.medici.utils.recyclerView.models.DisclosedContactViewModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

/**
 * The items are set only in init, so showing changed pets, statuses or activity ids needs a new
 * instance.
 */
class PetProfileAdapterModel(
        context: Context,
        ownerId: String,
        pets: List<Pet>,
        activityPetIds: Set<String>,
        uploadIndicator: Observable<Boolean>,
        acceptIndicator: ButtonLoadingIndicator,
        onAddClick: () -> Unit,
        onPetClick: (Pet) -> Unit,
        onAccept: (Pet) -> Unit,
        onReject: (Pet) -> Unit
) : AdapterModel<PetProfileItemLayout> {

    /**
     * Entries keep the order in which init adds them; a pet with a status other than ACCEPTED or
     * PENDING gets no row.
     */
    override val items: Array<PetProfileItemLayout>

    init {
        items = mutableListOf<PetProfileItemLayout>().apply {
            // Header item.
            PetProfileItemLayout.HeaderHealthInfoItem(EmptyTextViewModel<ItemHeaderHealthInfoBinding>(
                    title = Title.ResourceText(R.string.pet_profiles)) { it.textView }
            ).also { add(it) }

            // Button (add pet profile) item.
            PetProfileItemLayout.ButtonItem(TextButtonViewModel(
                    id = R.id.pet_profiles_button,
                    textResource = R.string.add_pet_profile,
                    onClick = onAddClick
            )).also { add(it) }

            // Border item.
            PetProfileItemLayout.DelimiterItem(DelimiterViewModel(DimensUtils.dp(1)))
                    .also { add(it) }

            // Filter out not accepted pets.
            pets.filter { it.getLinkStatus(ownerId) == PetStatus.ACCEPTED }
                    // Pet profile items.
                    .forEach { pet ->
                        val name = pet.name?.takeIfNotEmpty() ?: "-"
                        // A null or empty name shows "-", and a null or empty type shows the
                        // localized pet string. For example, a pet with name "" and type null gets
                        // "-" as its title and the pet string as its description.
                        val typeName = pet.typeName?.takeIfNotEmpty()
                                ?: context.getString(R.string.pet)
                        // Only pets whose uid is in activityPetIds share the one uploadIndicator
                        // stream. Other pets get a single false, so one upload stream can drive
                        // several rows at once.
                        DisclosedContactViewModel(
                                name = Title.PlainText(name),
                                description = Title.PlainText(typeName),
                                pictureUrl = pet.pictureUrl,
                                suspicious = false,
                                disclosed = true,
                                activityIndicator = if (pet.uid in activityPetIds) uploadIndicator else Observable.just(false),
                                onClick = { onPetClick(pet) }
                        ).also { PetProfileItemLayout.DisclosedContactItem(pet, it).let(::add) }
                    }

            // Hint item.
            PetProfileItemLayout.HintItem(EmptyTextViewModel<ItemHintBinding>(
                    title = Title.ResourceText(R.string.pet_profile_hint)) { it.textView }
            ).also { add(it) }

            // Filter pets that wait for your acceptance.
            pets.filter { it.getLinkStatus(ownerId) == PetStatus.PENDING }
                    .let {
                        // The unclaimed header appears only when at least one pending pet exists;
                        // otherwise a 24dp spacer closes the list instead.
                        if (it.isNotEmpty()) {
                            // Unclaimed profiles header item.
                            PetProfileItemLayout.HeaderHealthInfoItem(EmptyTextViewModel<ItemHeaderHealthInfoBinding>(
                                    title = Title.ResourceText(R.string.unclaimed_pet_profiles)) { it.textView }
                            ).also { add(it) }
                            // Suggestion items.
                            it.forEach { pet ->
                                val name = pet.name?.takeIfNotEmpty() ?: "-"
                                val typeName = pet.typeName?.takeIfNotEmpty()
                                        ?: context.getString(R.string.pet)
                                // The message name prefers the name, then the type, then the
                                // localized a_pet string, unlike the row title, which falls back
                                // to "-". For example, name null and type "Cat" gives the title
                                // "-" but the message built with "Cat".
                                val petName = pet.name?.takeIfNotEmpty() ?: pet.typeName?.takeIfNotEmpty()
                                        ?: context.getString(R.string.a_pet)

                                // The click handler gets a Boolean: true calls onAccept and false
                                // calls onReject. Every suggestion row is given the same
                                // acceptIndicator.
                                PetSuggestionItemViewModel(
                                        name = name,
                                        description = typeName,
                                        message = context.getString(R.string.x_was_added, petName),
                                        pictureUrl = pet.pictureUrl,
                                        petActivity = pet.uid in activityPetIds,
                                        buttonLoadingIndicator = acceptIndicator,
                                        onClick = { if (it) onAccept(pet) else onReject(pet) }
                                ).also { PetProfileItemLayout.PetSuggestionItem(pet, it).let(::add) }

                                // A 16dp separator follows every suggestion, the last one
                                // included.
                                PetProfileItemLayout.SeparatorItem(DelimiterViewModel(DimensUtils.dp(16)))
                                        .also { add(it) }
                            }
                        } else {
                            // Spacing item.
                            PetProfileItemLayout.SeparatorItem(DelimiterViewModel(DimensUtils.dp(24)))
                                    .also { add(it) }
                        }
                    }
        }.toTypedArray()
    }
}
