/*
 * Turns incoming links into LinkedContent events. post normalises a URI and matches it against
 * every LinkedContentType path under the configured web app host. It then collects the wildcard
 * segments as params and pushes the result into a BehaviorSubject. observe replays the latest item
 * to new subscribers but hides it once it has been consumed, so a link posted before a screen
 * subscribes is still delivered once.
 */
package md.medici.medici.data.linking

import android.content.UriMatcher
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.mapDev
import md.medici.medici.utils.ApiConfig
import timber.log.Timber

@Singleton
class LinkingRegistry @Inject constructor(
    environmentSelector: ApiConfig
) {

    private val sURIMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Holds only the latest content, so an unconsumed link is replaced by any later post.
     */
    private val linkedContents = BehaviorSubject.create<LinkedContent>()
    private val authority: String = environmentSelector.environment.webAppAddress

    /**
     * Registering by index lets post turn a match code straight back into its type with
     * values()[match].
     */
    init {
        LinkedContentType.values().forEachIndexed { i, matchContent ->
            sURIMatcher.addURI(authority, matchContent.path, i)
        }
    }

    fun observe(): Observable<LinkedContent> {
        return linkedContents.filter { !it.isUsed }
    }

    /**
     * Returns true only when the URI matched a pattern; an unmatched link is logged and the
     * subject is left unchanged.
     */
    fun post(uri: Uri): Boolean {
        var r = false
        // Drops the hash route marker and maps the short domains to the web app host before matching
        uri.toString()
            .replace("/#/", "/")
            .mapDev()
            .replace(".short-one.example", ".webapp.example")
            .replace(".short-two.example", ".webapp.example")
            .let { Uri.parse(it) }
            .let {
                val match = sURIMatcher.match(it)
                if (match == UriMatcher.NO_MATCH) {
                    Timber.i("Uri did not match: $uri")
                } else {
                    val matchContent = LinkedContentType.values()[match]
                    // Segments that are not part of the pattern are the wildcard values
                    val params =
                        it.pathSegments.filter { segment -> !matchContent.path.contains(segment) }.toTypedArray()
                    r = post(LinkedContent(matchContent, *params))
                }
            }
        return r
    }

    /**
     * A relative link starting with '/' is resolved against the web app host over https; null
     * gives false without posting.
     */
    fun post(link: String?): Boolean {
        return if (link?.startsWith("/") == true)
            post(Uri.parse("https://${authority}$link"))
        else
            link?.let { post(Uri.parse(link)) } == true
    }

    /**
     * Always returns true, so the Uri overload can pass its result straight through.
     */
    fun post(content: LinkedContent): Boolean {
        linkedContents.onNext(content)
        return true
    }
}
