package md.medici.medici.call

import android.content.Context
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer

/**
 * The local video track's camera: front or back, switchable, remembering the source it started
 * with so the camera can be reset between calls.
 */
class CameraCapturerCompat(
    context: Context,
    private val initialSource: Source
) : VideoCapturer {

    enum class Source {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private val cameraCapturer = CameraCapturer(
        context,
        when (initialSource) {
            Source.FRONT_CAMERA -> CameraCapturer.CameraSource.FRONT_CAMERA
            Source.BACK_CAMERA -> CameraCapturer.CameraSource.BACK_CAMERA
        }
    )

    fun getCameraSource(): Source = when (cameraCapturer.cameraSource) {
        CameraCapturer.CameraSource.BACK_CAMERA -> Source.BACK_CAMERA
        else -> Source.FRONT_CAMERA
    }

    fun getInitialSource(): Source = initialSource

    fun switchCamera() {
        cameraCapturer.switchCamera()
    }

    override fun isScreencast(): Boolean = cameraCapturer.isScreencast
}
