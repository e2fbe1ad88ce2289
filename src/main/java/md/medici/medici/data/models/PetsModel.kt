/*
 * Holds the current pet list in memory in a DataSubject, with no database behind it. All writes go
 * through postPets, so observers of observePets see each new list. deletePet and postPet build a
 * new list from the last posted one.
 */
package md.medici.medici.data.models

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.utils.DataSubject

@Singleton
class PetsModel @Inject constructor() {

    private val pets = DataSubject<List<Pet>>()

    fun clear() {
        pets.clear()
    }

    fun deletePet(petId: String) {

        // Does nothing if no list has been posted yet. Otherwise it posts the list without that
        // uid, even if nothing was removed.
        pets.toOptional?.filter { it.uid != petId }?.also {
            postPets(it)
        }

    }

    fun getLastOrEmptyPets(): Observable<List<Pet>> {
        return pets.lastOrEmpty
    }

    fun lastOrEmpty(petId: String): Observable<Pet> {
        // For each list emitted, this gives the pet with petId, or nothing for a list that does
        // not contain it.
        return pets.lastOrEmpty.flatMap {
            val pet = it.findPet(petId)
            if (pet != null) {
                Observable.just(pet)
            } else {
                Observable.empty()
            }
        }
    }

    fun observePets(): Observable<List<Pet>> {
        return pets.observable()
    }

    fun postPet(pet: Pet) {

        // With no list yet, the first postPet starts a list that holds only this pet.
        val list = pets.toOptional?.toMutableList() ?: mutableListOf()

        // Replace the pet with the same uid, or append it
        val index = list.indexOfFirst { pet.uid == it.uid }
        if (index < 0) {
            list.add(pet)
        } else {
            list[index] = pet
        }

        postPets(list)

    }

    fun postPets(value: List<Pet>) {
        pets.post(value)
    }

    private fun List<Pet>.findPet(petId: String): Pet? {
        return find { it.uid == petId }
    }

}
