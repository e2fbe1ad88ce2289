/*
 * Request for the practitioner's availability settings, with a chosen cache policy.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import md.medici.medici.data.dto.AvailabilitySettings
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.useCases.UseCase

/**
 * Without an argument the request prefers the cached value.
 */
class FetchAvailabilitySettings(val dataSource: DataSource = DataSource.PREFER_CACHE) :
    UseCase<Observable<AvailabilitySettings>>
