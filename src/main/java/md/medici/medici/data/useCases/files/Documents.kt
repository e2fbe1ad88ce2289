/*
 * Request for the full document list, with a data source choosing cache or network.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Document
import md.medici.medici.data.useCases.UseCase

class Documents(val dataSource: DataSource = DataSource.PREFER_CACHE) :
    UseCase<Observable<List<Document>>>
