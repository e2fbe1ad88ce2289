/*
 * Fetches the current user's Facebook profile with an asynchronous Graph "me" request and maps it
 * to a SocialUser. The callback decodes the response JSON into FacebookUser using the injected
 * Json, emits one SocialUser and completes. A decode exception or a Graph error ends the stream
 * with that error instead. Disposing the subscription cancels the pending request task.
 */
package md.medici.medici.data.useCases.facebook

import android.os.Bundle

import com.facebook.GraphRequest

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.serialization.json.Json

import md.medici.medici.data.dto.FacebookUser
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.googleSignIn.SocialMedia
import md.medici.medici.data.useCases.googleSignIn.SocialUser

import timber.log.Timber

class FacebookMeHandler @Inject constructor(
    val json: Json
) : UseCaseHandler<Observable<SocialUser>, FacebookMe> {
    override fun execute(useCase: FacebookMe): Observable<SocialUser> {
        return Observable.create<SocialUser> { emitter ->
            val request = GraphRequest.newMeRequest(
                useCase.accessToken,
                GraphRequest.GraphJSONObjectCallback { jsonObject, response ->
                    if (emitter.isDisposed) {
                        // The request can finish after the subscriber has disposed, so in that
                        // case nothing is emitted.
                        return@GraphJSONObjectCallback
                    }

                    val error = response.error
                    if (error == null) {
                        try {
                            val facebookUser = json.decodeFromString(
                                FacebookUser.serializer(),
                                jsonObject.toString()
                            )
                            // The token comes from the use case, not from the response, while the
                            // id, email and names come from the decoded profile.
                            emitter.onNext(
                                SocialUser(
                                    SocialMedia.Facebook,
                                    useCase.accessToken.token,
                                    facebookUser.id,
                                    facebookUser.email,
                                    facebookUser.firstName,
                                    facebookUser.lastName
                                )
                            )
                            emitter.onComplete()
                        } catch (ex: Exception) {
                            emitter.onError(ex)
                        }
                    } else {
                        Timber.e(error.exception, "Error on getting Me from Facebook: $error")
                        emitter.onError(error.exception)
                    }
                }
            )
            // Requests only the id, name and email fields that the SocialUser mapping reads.
            request.setParameters(Bundle().also {
                it.putString("fields", "id,first_name,last_name,email")
            })
            val requestAsyncTask = request.executeAsync()

            // Runs on dispose and interrupts the request task unless it has already been
            // cancelled.
            emitter.setCancellable {
                if (!requestAsyncTask.isCancelled) {
                    requestAsyncTask.cancel(true)
                }
            }
        }
    }
}
