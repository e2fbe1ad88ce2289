/*
 * Turns a stream of the user's optional language into update calls: when it is absent or
 * unsupported, the device language or a default is sent through the update handler.
 */
package md.medici.medici.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

import java.util.Optional

import md.medici.medici.data.dto.Language
import md.medici.medici.data.useCases.user.UpdateLanguage
import md.medici.medici.data.useCases.user.UpdateLanguageHandler

import md.medici.medici.utils.extensions.orNull
import timber.log.Timber

class FixLanguageComposer(private val updateLanguageHandler: UpdateLanguageHandler
) : ObservableTransformer<Optional<Language>, Unit> {
    override fun apply(upstream: Observable<Optional<Language>>): ObservableSource<Unit> {
        return upstream
            .filter { it.orNull()?.isSupported != true }
            .flatMap {
               Language.deviceOrDefault.also {
                   Timber.d("Updating language to: $it")
               }.let { updateLanguageHandler.execute(UpdateLanguage(it)) }
            }
    }
}
