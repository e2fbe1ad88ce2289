/*
 * Adapts the view model's uploadDocument into a Function1, turning a Document into the
 * Observable<Unit> that call returns.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.Document

//Matches Document upload signature
internal class UploadDocumentAction(private val model: ChatViewModel) : Function1<Document, Observable<Unit>> {
    override fun invoke(p1: Document): Observable<Unit> = model.uploadDocument(p1)
}
