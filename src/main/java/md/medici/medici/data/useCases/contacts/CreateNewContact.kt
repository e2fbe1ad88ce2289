/*
 * Use case carrying the Context that the new-contact screen's Intent is built from.
 */
package md.medici.medici.data.useCases.contacts

import android.content.Context
import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase
import android.content.Intent

class CreateNewContact(val context: Context) : UseCase<Observable<Intent>>
