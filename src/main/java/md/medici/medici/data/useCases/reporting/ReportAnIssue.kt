/*
 * Defines a use case that carries an issue description and attached files.
 */
package md.medici.medici.data.useCases.reporting

import io.reactivex.Observable
import md.medici.files.FileMeta
import md.medici.medici.data.useCases.UseCase

class ReportAnIssue(
    val description: String,
    val files: List<FileMeta>
) : UseCase<Observable<Unit>> {
}
