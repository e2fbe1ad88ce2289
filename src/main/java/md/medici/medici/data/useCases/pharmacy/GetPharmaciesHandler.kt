/*
 * Runs a pharmacy search through PharmacySearchService and turns each returned item into a
 * Pharmacy with toPharmacy, emitting the converted list.
 */
package md.medici.medici.data.useCases.pharmacy

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.data.repository.PharmacySearchService
import md.medici.medici.data.useCases.UseCaseHandler

class GetPharmaciesHandler @Inject constructor(private val pharmacyRepository: PharmacySearchService)
    : UseCaseHandler<Observable<List<Pharmacy>>, GetPharmacies> {
    /**
     * The outer map acts on each emitted list, and the inner map converts that list's elements one
     * by one.
     */
    override fun execute(useCase: GetPharmacies): Observable<List<Pharmacy>> =
            pharmacyRepository.searchPharmacies(useCase.zipCode, useCase.searchText)
                    .map { it.map { it.toPharmacy() } }
}
