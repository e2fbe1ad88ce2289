/*
 * Forwards each video compression progress value into an optional BehaviorSubject, ignoring
 * progress when no subject is given.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import md.medici.videocompressor.VideoCompressor

internal class ProgressSubjectListener(
    private val subject: BehaviorSubject<Float>?

) : VideoCompressor.ProgressCallback {

    override fun onProgress(progress: Float) {
        subject?.onNext(progress)
    }
}
