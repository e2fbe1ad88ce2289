package md.medici.camera

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The in-app camera. Robolectric's camera opens devices and capture sessions but never
 * delivers a frame, so a video is recorded (the recorder writes nothing) while a photo is not taken.
 */
@RunWith(RobolectricTestRunner::class)
class CameraTest : AppTest() {

    @Test
    fun photoFlashModeIsChosenAndKept() {
        // As the prescription screen opens it, for photos only.
        val camera = open<Activity>(CameraActivity.createIntent(application, true))
        assertEquals(emptyList<String>(), camera.panelTexts())
        camera.click(R.id.flashToggle)
        assertEquals(listOf("Off", "Auto", "On"), camera.panelTexts())
        assertEquals(listOf(.5f, 1f, .5f), camera.flashRows())
        camera.tapText("On")
        assertEquals(emptyList<String>(), camera.panelTexts())
        camera.finish()

        val again = open<Activity>(CameraActivity.createIntent(application, true))
        again.click(R.id.flashToggle)
        assertEquals(listOf(.5f, .5f, 1f), again.flashRows())
    }

    @Test
    fun videoIsRecordedRetakenAndReturned() {
        cameras()
        // As the chat opens it, for photos and videos.
        val camera = open<Activity>(CameraActivity.createIntent(application, false))
        assertEquals(listOf("Photo", "Video"), camera.panelTexts())
        camera.tapText("Video")
        camera.surfaceShown()
        val video = File(application.cacheDir, "files").listFiles()!!.single { it.name.startsWith("video-") }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application, Uri.fromFile(video)), ShadowMediaPlayer.MediaInfo(3000, 0))

        camera.click(R.id.flashToggle)
        assertTrue(camera.findViewById<CheckableImageButton>(R.id.flashToggle)!!.isChecked)
        assertEquals(1, application.getSharedPreferences("CameraStorage", Context.MODE_PRIVATE).getInt("VIDEO_FLASH_MODE", -1))

        camera.record()
        camera.click(R.id.videoRetryButton)
        waitFor { camera.findViewById<View>(R.id.videoConfirmLayout) == null }
        camera.record()
        waitFor { camera.findViewById<TextView>(R.id.durationTime)!!.text.toString() == "00:03" }
        camera.click(R.id.videoPlayButton)
        waitFor { camera.findViewById<View>(R.id.videoPlayButton)!!.isSelected }
        camera.click(R.id.videoDoneButton)

        waitFor { camera.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertEquals(Uri.fromFile(video), shadowOf(camera).resultIntent.data)
    }

    /** Taps the shutter once the camera is open, waits for the running time, then stops; the recording is offered. */
    private fun Activity.record() {
        val shutter = findViewById<CheckableImageButton>(R.id.button)!!
        // The shutter does nothing until the camera has opened (on the camera's own thread).
        waitFor { if (!shutter.isChecked) shutter.performClick(); shutter.isChecked }
        waitFor { panelTexts() == listOf("00:00") }
        shutter.performClick()
        waitFor { findViewById<View>(R.id.videoConfirmLayout) != null }
    }

    /** A back camera with a flash and a front camera, as the device reports them. */
    private fun cameras() {
        val manager = application.getSystemService(CameraManager::class.java)
        listOf(CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT).forEachIndexed { id, facing ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams())
            }
            shadowOf(manager).addCamera(id.toString(), characteristics)
        }
    }

    /** JPEG (BLOB) and preview/recorder (implementation-defined) outputs of 1600x1200 and 640x480. */
    private fun streams(): StreamConfigurationMap {
        val configurations = listOf(0x21, 0x22).flatMap { format ->
            listOf(StreamConfiguration(format, 1600, 1200, false), StreamConfiguration(format, 640, 480, false))
        }.toTypedArray()
        val none = arrayOf<StreamConfigurationDuration>()
        return StreamConfigurationMap(configurations, none, none, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, false)
    }

    /** The display hands the preview its surface, as it does once the screen is drawn. */
    private fun Activity.surfaceShown() {
        val view = findViewById<TextureView>(R.id.textureView)!!
        val texture = SurfaceTexture(0)
        view.setSurfaceTexture(texture)
        view.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, 480, 640)
    }

    private fun Activity.click(id: Int) {
        waitFor { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id)!!.performClick()
    }

    private fun Activity.tapText(text: String) = panel().first { it.text.toString() == text }.performClick()

    private fun Activity.panel(): List<TextView> = findViewById<ViewGroup>(R.id.bottomPanel2)!!.textViews()

    private fun Activity.panelTexts() = panel().map { it.text.toString() }

    /** The opacity of the Off, Auto and On rows of the flash selector. */
    private fun Activity.flashRows() = listOf(R.id.firstRow, R.id.secondRow, R.id.thirdRow).map { findViewById<View>(it)!!.alpha }

    private fun View.textViews(): List<TextView> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }
}
