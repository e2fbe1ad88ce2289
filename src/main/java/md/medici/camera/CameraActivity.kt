/*
 * Runs a full-screen camera screen that takes one photo or one video, shows it in a confirmation
 * overlay, and returns its file Uri as the activity result. onResume starts a background
 * HandlerThread and opens the camera once the TextureView surface exists. openCamera calls
 * setupCamera to pick a lens, sizes and an output target, then the CameraDevice state callback
 * starts an image or a video preview session. A photo goes through the state machine in
 * captureCallback (focus lock, optional exposure precapture, capture), and the ImageReader
 * listener saves the JPEG and shows the overlay. The open/close semaphore, state, captureSession
 * and previewRequestBuilder are shared between the UI thread and the background handler.
 */
package md.medici.camera

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.halilibo.bvpkotlin.BetterVideoPlayer

import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import md.medici.camera.binding.CaptionBinding
import md.medici.camera.binding.LabelBinding
import md.medici.camera.binding.LayoutCameraBinding
import md.medici.camera.binding.LayoutImageConfirmBinding
import md.medici.camera.binding.LayoutVideoConfirmBinding
import md.medici.camera.binding.OptionRowBinding
import md.medici.files.ImageUtils

class CameraActivity : AppCompatActivity() {

    companion object {
        /**
         * Maps each display rotation constant to a degree value: ROTATION_0 to 90, ROTATION_90 to
         * 0, ROTATION_180 to 270 and ROTATION_270 to 180.
         */
        private val ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }

        /**
         * Picks the smallest size with the aspect ratio of [aspectRatio] that is at least as large as
         * the texture view, or else the largest one below it, within the given maximum bounds.
         */
        @JvmStatic
        private fun chooseOptimalSize(
            choices: Array<Size>,
            textureViewWidth: Int,
            textureViewHeight: Int,
            maxWidth: Int,
            maxHeight: Int,
            aspectRatio: Size
        ): Size {
            // Only sizes within the max bounds whose height equals width * h / w (integer
            // division) are kept. Example with a 4000x3000 ratio, a 1440x1080 view and 1920x1080
            // bounds: 1920x1440 fails the height bound, 1440x1080 goes to bigEnough, and 1280x960
            // goes to notBigEnough, so 1440x1080 is returned.
            val bigEnough = ArrayList<Size>()
            val notBigEnough = ArrayList<Size>()
            val w = aspectRatio.width
            val h = aspectRatio.height
            for (option in choices) {
                if (option.width <= maxWidth && option.height <= maxHeight &&
                    option.height == option.width * h / w) {
                    if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }

            // The smallest area among the big-enough sizes wins, else the largest area among the
            // smaller ones. If no size has the right ratio within bounds, the first choice is
            // returned whatever its ratio.
            return when {
                bigEnough.size > 0 -> Collections.min(bigEnough, sizeComparator)
                notBigEnough.size > 0 -> Collections.max(notBigEnough, sizeComparator)
                else -> {
                    Log.e("WTF", "Couldn't find any suitable preview size")
                    choices[0]
                }
            }
        }

        /**
         * Compares by area. The products are taken as Long so large sizes cannot overflow Int, and
         * signum turns the difference into -1, 0 or 1.
         */
        private val sizeComparator = Comparator<Size> { lhs, rhs ->
            java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }

        /**
         * Caps applied in setupCamera after the display-derived bounds are worked out, so the
         * preview never exceeds 1920x1080 in sensor orientation.
         */
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
        /**
         * States of captureCallback's photo sequence: PREVIEW, then WAITING_LOCK after lockFocus,
         * optionally WAITING_PRECAPTURE and WAITING_NON_PRECAPTURE, and PICTURE_TAKEN once the
         * still request has been issued.
         */
        private const val STATE_PREVIEW = 0
        private const val STATE_WAITING_LOCK = 1
        private const val STATE_WAITING_PRECAPTURE = 2
        private const val STATE_WAITING_NON_PRECAPTURE = 3
        private const val STATE_PICTURE_TAKEN = 4

        /**
         * ARG_IMAGE_ONLY is the intent extra key. The two flash keys name entries in the
         * "CameraStorage" preferences, stored as the ints produced by getToInt.
         */
        private const val ARG_IMAGE_ONLY = "ARG_IMAGE_ONLY"
        private const val VIDEO_FLASH_MODE = "VIDEO_FLASH_MODE"
        private const val PHOTO_FLASH_MODE = "PHOTO_FLASH_MODE"

        /**
         * Callers use this intent to start the screen. With imageOnly true, showModeSelector
         * leaves the bottom panel empty, so the user can never switch to video mode.
         */
        fun createIntent(context: Context, imageOnly: Boolean): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                putExtra(ARG_IMAGE_ONLY, imageOnly)
            }
        }
    }

    /**
     * Photo mode uses all three values. Video mode only toggles between OFF and ON through
     * getInvert, which maps AUTO to OFF.
     */
    enum class FlashMode {
        OFF,
        AUTO,
        ON
    }

    /**
     * Inflated in onCreate before any other member touches views. Most methods reach their views
     * through it.
     */
    lateinit var binding: LayoutCameraBinding

    /**
     * Read lazily from the launching intent on first use; false when the extra is absent.
     */
    private val isImageOnly: Boolean by lazy { intent.getBooleanExtra(ARG_IMAGE_ONLY, false) }

    /**
     * A [CameraCaptureSession] for camera preview.
     */
    private var captureSession: CameraCaptureSession? = null

    /**
     * A reference to the opened [CameraDevice].
     */
    private var cameraDevice: CameraDevice? = null

    /**
     * The [android.util.Size] of camera preview.
     */
    private lateinit var previewSize: Size

    /**
     * The [android.util.Size] of video recording.
     */
    private lateinit var videoSize: Size

    /**
     * Camera preview.
     */
    private lateinit var previewRequestBuilder: CaptureRequest.Builder

    /**
     * [CaptureRequest] generated by [.previewRequestBuilder]
     */
    private lateinit var previewRequest: CaptureRequest

    /**
     * The current state of camera state for taking pictures.
     *
     * @see .captureCallback
     */
    private var state = STATE_PREVIEW

    /**
     * A [Semaphore] guarding the opening and closing of the camera.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    /**
     * Whether the current camera device support Flash or not.
     */
    private var isFlashSupported: Boolean = false

    /**
     * Orientation of the camera sensor.
     */
    private var sensorOrientation: Int = 0

    /**
     * Orientation of the device.
     */
    private var deviceRotation: Int = 0

    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private var backgroundThread: HandlerThread? = null

    /**
     * A [Handler] for running tasks in the background.
     */
    private var backgroundHandler: Handler? = null

    /**
     * An [ImageReader] that handles still image capture.
     */
    private var imageReader: ImageReader? = null

    /**
     * Created in onCreate, enabled in openCamera only after the open request succeeds, and
     * disabled in closeCamera.
     */
    private lateinit var orientationListener: OrientationEventListener

    /**
     * This a callback object for the [ImageReader]. "onImageAvailable" will be called when a
     * still image is ready to be saved.
     */
    private val onImageAvailableListener = ImageReader.OnImageAvailableListener {
        // Runs on the background thread so the JPEG is written off the UI thread. The image goes
        // to ImageSaver with the current uri, and the overlay is posted back to the main thread
        // because views may only be touched there. If backgroundHandler is already null, nothing
        // is posted and the image is not processed.
        backgroundHandler?.post {
            ImageSaver(it.acquireLatestImage(), uri, contentResolver).run()
            binding.previewContainer.post { showImageConfirmation() }
        }
    }

    /**
     * Set in setupCamera when any lens faces front. It decides whether the camera switch button is
     * shown.
     */
    private var hasFacingCamera: Boolean = false
    /**
     * Chooses front (true) or back (false) lens in setupCamera. It is flipped by switchCamera.
     */
    private var isFacingCameraMode: Boolean = false
    /**
     * When false, lockFocus skips the focus state machine and captures at once.
     */
    private var isAutofocusSupported: Boolean = false
    /**
     * True only while the flash option rows are in bottomPanel2. clearBottomBar2 resets it, and it
     * gates the outside-touch handling and the back key.
     */
    private var isShowingFlashSelector = false
    /**
     * Null when setupCamera found no lens matching isFacingCameraMode with a stream configuration
     * map. openCamera then returns without opening anything.
     */
    private var cameraId: String? = null
    /**
     * True only between onResume and onPause. openCamera checks it so a late surface callback
     * cannot open the camera while paused.
     */
    private var resumed = false
    /**
     * Initial values, replaced in onCreate by the stored preferences. Because setPhotoFlashMode
     * and setVideoFlashMode write only on change, matching defaults cause no preference write.
     */
    private var photoFlashMode = FlashMode.AUTO
    private var videoFlashMode = FlashMode.OFF

    /**
     * [TextureView.SurfaceTextureListener] handles several lifecycle events on a [TextureView].
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        // The surface exists only now, so the camera is opened with the view's current size.
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera(width, height)
        }

        // Recomputes the preview matrix for the new view size; the camera session is left as is.
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            configureTransform(width, height)
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
    }

    /**
     * [CameraDevice.StateCallback] is called when [CameraDevice] changes its state.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {

        // Releases the semaphore taken in openCamera, stores the device, then starts the preview
        // for the current mode. A null isVideoMode counts as image mode.
        override fun onOpened(cameraDevice: CameraDevice) {
            this@CameraActivity.cameraOpenCloseLock.release()
            this@CameraActivity.cameraDevice = cameraDevice
            if (isVideoMode == true) startVideoPreview()
            else startImagePreview()
        }

        // Releases the semaphore and closes the device so closeCamera and later opens are not
        // blocked by a dead device.
        override fun onDisconnected(cameraDevice: CameraDevice) {
            this@CameraActivity.cameraOpenCloseLock.release()
            cameraDevice.close()
            this@CameraActivity.cameraDevice = null
        }

        // Handles an error like a disconnect, then ends the activity without a result.
        override fun onError(cameraDevice: CameraDevice, error: Int) {
            onDisconnected(cameraDevice)
            finishWithError(Throwable("State callback error " + error))
        }
    }

    /**
     * Player inside the video confirmation overlay. It is paused in onPause and released and
     * cleared in closeVideoConfirmation.
     */
    private var videoPlayer: BetterVideoPlayer? = null
    /**
     * Binding of the most recently inflated flash selector. rotateViews uses it only while
     * isShowingFlashSelector is true.
     */
    private var flashSelectorBinding: OptionRowBinding? = null

    /**
     * A [CameraCaptureSession.CaptureCallback] that handles events related to JPEG capture.
     */
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {
        // Both partial and total results are stored with their session and fed into handleState on
        // the background handler. Partial results let the state machine advance before a frame
        // completes.
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest,
                                         partialResult: CaptureResult) {
            this@CameraActivity.captureSession = session
            handleState(partialResult)
        }
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest,
                                        result: TotalCaptureResult) {
            this@CameraActivity.captureSession = session
            handleState(result)
        }
        // Only the WAITING states act. PREVIEW and PICTURE_TAKEN ignore results, so the repeating
        // preview callbacks never trigger a capture on their own.
        private fun handleState(result: CaptureResult) {
            when (state) {
                STATE_PREVIEW -> Unit // Do nothing when the camera preview is working normally.
                STATE_WAITING_LOCK -> handleAutoFocus(result)
                // Any of PRECAPTURE, FLASH_REQUIRED, CONVERGED or a missing AE state means the
                // precapture trigger was taken up, so the code waits for exposure to leave
                // PRECAPTURE next.
                STATE_WAITING_PRECAPTURE -> {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState == CaptureRequest.CONTROL_AE_STATE_PRECAPTURE ||
                        aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED ||
                        aeState == CaptureRequest.CONTROL_AE_STATE_CONVERGED) {
                        state = STATE_WAITING_NON_PRECAPTURE
                    }
                }
                // Captures once AE is no longer in PRECAPTURE, or reports no state. Setting
                // PICTURE_TAKEN first stops later results from issuing a second capture.
                STATE_WAITING_NON_PRECAPTURE -> {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    if (aeState == null || aeState != CaptureRequest.CONTROL_AE_STATE_PRECAPTURE) {
                        state = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    }
                }
            }
        }
        // With no AF state, the device reports no focus info and the still is taken at once. A
        // lock, focused or not, leads to capture if AE is converged or absent, and to precapture
        // otherwise. Any other AF state, such as scanning, waits for the next result.
        private fun handleAutoFocus(result: CaptureResult) {
            val afState = result.get(CaptureResult.CONTROL_AF_STATE)
            if (afState == null) {
                captureStillPicture()
                return
            }
            if (afState == CaptureRequest.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                afState == CaptureRequest.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                if (aeState == null || aeState == CaptureRequest.CONTROL_AE_STATE_CONVERGED) {
                    state = STATE_PICTURE_TAKEN
                    captureStillPicture()
                } else {
                    runPrecaptureSequence()
                }
            }
        }
    }

    /**
     * Pixel gap between the two mode labels, read from a dimension resource in onCreate and used
     * by updateModeSelectorLayout.
     */
    private var modeSelectorMargin = 0
    /**
     * Private preferences holding the photo and video flash modes across launches.
     */
    private lateinit var  sharedPreferences: SharedPreferences
    /**
     * Null until onCreate calls setVideoMode(false). Starting from null keeps that first call from
     * hitting the early return, so the shutter listener, output file and flash icon are always set
     * up.
     */
    private var isVideoMode: Boolean? = null
    /**
     * Output file for the current mode, replaced on every mode change. ImageSaver, the
     * MediaRecorder, the confirmation overlays and finishWithFile all use it.
     */
    private lateinit var uri: Uri

    /**
     * Used for the video torch toggle: OFF becomes ON, while ON and AUTO both become OFF.
     */
    private fun getInvert(mode: FlashMode): FlashMode = when (mode) {
        FlashMode.OFF -> FlashMode.ON
        FlashMode.AUTO -> FlashMode.OFF
        FlashMode.ON -> FlashMode.OFF
    }

    /**
     * Stored encoding: AUTO 0, ON 1, OFF 2. getToFlashMode reverses it and maps null or any
     * unknown value to AUTO.
     */
    private fun getToInt(mode: FlashMode): Int = when (mode) {
        FlashMode.AUTO -> 0
        FlashMode.ON -> 1
        FlashMode.OFF -> 2
    }

    private fun getToFlashMode(value: Int?): FlashMode = when (value) {
        0 -> FlashMode.AUTO
        1 -> FlashMode.ON
        2 -> FlashMode.OFF
        else -> FlashMode.AUTO
    }

    /**
     * Picks the flash toggle icon for a photo flash mode.
     */
    private fun getImageRes(mode: FlashMode): Int = when (mode) {
        FlashMode.AUTO -> DrawableIds.flashAuto
        FlashMode.ON -> DrawableIds.flashOn
        FlashMode.OFF -> DrawableIds.flashOff
    }

    /**
     * Called when the snapped device rotation changes. The flash rows are rotated only while they
     * are shown.
     */
    private fun rotateViews() {
        rotateView(binding.cameraSwitch)
        rotateView(binding.flashToggle)
        if (isShowingFlashSelector) {
            val flashSelectorBinding = flashSelectorBinding!!
            rotateView(flashSelectorBinding.firstRow)
            rotateView(flashSelectorBinding.secondRow)
            rotateView(flashSelectorBinding.thirdRow)
        }
    }
    /**
     * Counter-rotates a view by 360 - deviceRotation, turning the short way. Example: current 0,
     * deviceRotation 90 gives target 270, and the gap of 270 exceeds 90, so the target becomes
     * -90. Current -90, deviceRotation 0 gives target 360 and a gap of 450, so it becomes 0. When
     * current and target agree modulo 360, nothing happens.
     */
    private fun rotateView(view: View, animated: Boolean = true) {
        val currentRotation = view.rotation.toInt()
        var targetRotation = 360 - deviceRotation
        if (currentRotation % 360 != targetRotation % 360) {
            if (abs(currentRotation - targetRotation) > 90) targetRotation -= 360
            view.clearAnimation()
            // Pivots on the view's center so it spins in place; this needs the view to be
            // measured.
            view.pivotX = view.width.toFloat() / 2
            view.pivotY = view.height.toFloat() / 2
            if (animated) view.animate()
                .rotation(targetRotation.toFloat())
                .start()
            else view.rotation = targetRotation.toFloat()
        }
    }

    /**
     * Sets up views, restores the stored flash modes, wires buttons, and builds the orientation
     * listener. setVideoMode(false) comes last because it uses the binding and the restored photo
     * flash icon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("CameraStorage", Context.MODE_PRIVATE)
        // Missing preferences default to 0 (AUTO) for photos and 2 (OFF) for video.
        setPhotoFlashMode(getToFlashMode(sharedPreferences.getInt(PHOTO_FLASH_MODE, 0)))
        setVideoFlashMode(getToFlashMode(sharedPreferences.getInt(VIDEO_FLASH_MODE, 2)))
        modeSelectorMargin = resources.getDimensionPixelSize(DimenIds.modeSelectorMargin)
        binding.cameraSwitch.setOnClickListener { switchCamera() }
        binding.flashToggle.setOnClickListener { switchFlash() }
        binding.backButton.setOnClickListener { finish() }
        orientationListener = object : OrientationEventListener(applicationContext) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return
                // Snaps to the nearest multiple of 90: 50 gives 95 / 90 * 90 = 90, and 320 gives
                // 365 / 90 * 90 = 360. So deviceRotation takes values 0, 90, 180, 270 or 360, and
                // 360 means near upright again.
                val rotation = (orientation + 45) / 90 * 90
                if (rotation != this@CameraActivity.deviceRotation) {
                    this@CameraActivity.deviceRotation = rotation
                    rotateViews()
                }
            }
        }
        setVideoMode(false)
    }

    /**
     * In video mode the torch flips directly. In photo mode the button opens the flash selector
     * or, if it is open, returns to the mode selector.
     */
    private fun switchFlash() {
        when (isVideoMode) {
            true -> setFlashMode(getInvert(videoFlashMode))
            else -> when (isShowingFlashSelector) {
                true -> showModeSelector()
                else -> showFlashSelector()
            }
        }
    }

    /**
     * Flips the lens choice, then closes and reopens so setupCamera picks a camera with the other
     * facing.
     */
    private fun switchCamera() {
        isFacingCameraMode = !isFacingCameraMode
        binding.cameraSwitch.toggle()
        closeCamera()
        reopenCamera()
    }

    /**
     * Does nothing if the mode is unchanged. Otherwise it stores the mode, and if the lens has a
     * flash, updates the toggle and rebuilds the preview so the new torch or AE flash setting
     * takes effect.
     */
    private fun setFlashMode(flashMode: FlashMode) {
        when (isVideoMode) {
            true -> if (videoFlashMode != flashMode) {
                setVideoFlashMode(flashMode)
                if (isFlashSupported) {
                    binding.flashToggle.isChecked = flashMode == FlashMode.ON
                    startVideoPreview()
                }
            }
            else -> if (photoFlashMode != flashMode) {
                setPhotoFlashMode(flashMode)
                if (isFlashSupported) {
                    binding.flashToggle.setImageResource(getImageRes(flashMode))
                    startImagePreview()
                }
            }
        }
    }

    /**
     * Writes the preference only on change. apply() saves in the background without blocking the
     * UI thread.
     */
    private fun setVideoFlashMode(value: FlashMode) {
        if (videoFlashMode != value) {
            sharedPreferences
                .edit()
                .putInt(VIDEO_FLASH_MODE, getToInt(value))
                .apply()
            videoFlashMode = value
        }
    }

    private fun setPhotoFlashMode(value: FlashMode) {
        if (photoFlashMode != value) {
            sharedPreferences
                .edit()
                .putInt(PHOTO_FLASH_MODE, getToInt(value))
                .apply()
            photoFlashMode = value
        }
    }

    /**
     * Returns early when the mode is unchanged. Otherwise it rewires the shutter, creates a fresh
     * temp file in cacheDir/files, and sets the toggle icon. Callers that switch mode also close
     * and reopen the camera, because setupCamera builds a MediaRecorder or an ImageReader by mode.
     */
    private fun setVideoMode(value: Boolean) {
        if (isVideoMode == value) return
        isVideoMode = value
        updateModeSelector()
        // Uses the mode at click time: in video mode it starts or stops recording, in photo mode
        // it starts the focus-lock sequence.
        binding.button.setOnClickListener {
            when (isVideoMode == true) {
                true -> when (isRecordingVideo) {
                    true -> stopRecordingVideo()
                    else -> startRecordingVideo()
                }
                else -> lockFocus()
            }
        }
        // File.createTempFile adds a random part to the timestamp prefix, so each call makes a new
        // empty file.
        val outDir = File(cacheDir, "files")
        outDir.mkdirs()
        val file = when (isVideoMode == true) {
            true -> File.createTempFile("video-" + System.currentTimeMillis(), ".mp4", outDir)
            else -> File.createTempFile("image-" + System.currentTimeMillis(), ".jpg", outDir)
        }
        uri = Uri.fromFile(file)
        when (isVideoMode == true) {
            true -> binding.flashToggle.setImageResource(DrawableIds.flashVideo)
            else -> binding.flashToggle.setImageResource(getImageRes(photoFlashMode))
        }
    }

    /**
     * Sets resumed before reopenCamera so openCamera is not skipped, and starts the background
     * thread first because the camera callbacks and ImageReader post to backgroundHandler.
     */
    override fun onResume() {
        super.onResume()
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        resumed = true
        startBackgroundThread()
        reopenCamera()
    }

    /**
     * If the surface already exists, the camera opens now. Otherwise the listener opens it from
     * onSurfaceTextureAvailable.
     */
    private fun reopenCamera() {
        if (binding.textureView.isAvailable) {
            openCamera(binding.textureView.width, binding.textureView.height)
        } else {
            binding.textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Clears resumed first so no new open starts, closes the camera while the background looper is
     * still alive, then stops the thread.
     */
    override fun onPause() {
        resumed = false
        closeCamera()
        stopBackgroundThread()
        videoPlayer?.pause()
        super.onPause()
    }

    /**
     * Sets up member variables related to camera.
     *
     * @param width  The width of available size for camera preview
     * @param height The height of available size for camera preview
     */
    private fun setupCamera(width: Int, height: Int) {
        // Reset so each call scans all cameras afresh. A failed scan then leaves cameraId null and
        // openCamera stops.
        hasFacingCamera = false
        cameraId = null
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // The loop keeps going after a match only to learn whether any front camera exists.
            // Entries without facing or stream map info are skipped.
            for (id in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                        ?: continue
                val facingCamera = facing == CameraMetadata.LENS_FACING_FRONT
                if (facingCamera) hasFacingCamera = true
                // The first lens with the wanted facing that gets past these checks is the one
                // used.
                if (cameraId != null) continue
                if (this.isFacingCameraMode != facingCamera) continue
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        ?: continue

                // For still image captures, we use the largest available size.
                val largest = Collections.max(
                    Arrays.asList(*map.getOutputSizes(ImageFormat.JPEG)),
                    Comparator<Size> { lhs, rhs ->
                        // Cast to Long so the products cannot overflow
                        java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
                    }
                )
                // Each call creates a new output object. In photo mode, the ImageReader holds one
                // JPEG at the largest size and calls back on the background handler.
                if (isVideoMode == true) {
                    mediaRecorder = MediaRecorder()
                } else {
                    imageReader = ImageReader.newInstance(largest.width, largest.height,
                        ImageFormat.JPEG, /*maxImages*/1).apply {
                        setOnImageAvailableListener(onImageAvailableListener, backgroundHandler)
                    }
                }

                // Find out if we need to swap dimension to get the preview size relative to sensor
                // coordinate.
                val displayRotation = windowManager.defaultDisplay.rotation
                // Stored for areDimensionsSwapped and for the JPEG and video orientation in
                // getOutputRotation; 0 if the camera does not report it.
                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
                val swappedDimensions = areDimensionsSwapped(displayRotation)
                val displaySize = Point()
                windowManager.defaultDisplay.getSize(displaySize)
                // Example: ROTATION_0 with sensor 90 swaps, so a 1080x1920 view becomes 1920x1080
                // in sensor terms. A 1080x2340 display becomes bounds of 2340x1080, clamped to
                // 1920x1080 just below.
                val rotatedPreviewWidth = if (swappedDimensions) height else width
                val rotatedPreviewHeight = if (swappedDimensions) width else height
                var maxPreviewWidth = if (swappedDimensions) displaySize.y else displaySize.x
                var maxPreviewHeight = if (swappedDimensions) displaySize.x else displaySize.y
                if (maxPreviewWidth > MAX_PREVIEW_WIDTH) maxPreviewWidth = MAX_PREVIEW_WIDTH
                if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) maxPreviewHeight = MAX_PREVIEW_HEIGHT
                if (isVideoMode == true) {
                    // Video size is chosen from the sizes the MediaRecorder class can take, before
                    // the preview size.
                    videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
                }
                // The preview is matched to the aspect ratio of the largest JPEG size.
                previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture::class.java),
                    rotatedPreviewWidth,
                    rotatedPreviewHeight,
                    maxPreviewWidth,
                    maxPreviewHeight,
                    largest
                )

                // We fit the aspect ratio of TextureView to the size of preview we picked.
                val orientation = resources.configuration.orientation
                // Preview sizes are in sensor (landscape) terms, so portrait swaps them to fit the
                // view.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.textureView.setAspectRatio(previewSize.width, previewSize.height)
                } else {
                    binding.textureView.setAspectRatio(previewSize.height, previewSize.width)
                }

                // Check if the flash is supported.
                setupFlash(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true)
                // Autofocus counts as supported only if AUTO is among the listed AF modes. A
                // missing list gives false.
                val focusModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                isAutofocusSupported = focusModes?.any {
                    it == CameraCharacteristics.CONTROL_AF_MODE_AUTO } ?: false
                // Set last, so a lens that was skipped above never becomes the active camera.
                this.cameraId = id
            }
        } catch (e: CameraAccessException) {
            // Access errors end the activity. The camera switch visibility below still updates
            // from what the loop saw.
            finishWithError(e)
        } catch (e: NullPointerException) {
            finishWithError(e)
        }
        binding.cameraSwitch.visibility = if (hasFacingCamera) View.VISIBLE else View.GONE
    }

    /**
     * Whether width and height have to be swapped to get the preview size relative to the sensor.
     */
    private fun areDimensionsSwapped(displayRotation: Int): Boolean {
        // Swap when display and sensor axes differ. ROTATION_0 with sensor 90 gives true;
        // ROTATION_90 with sensor 90 gives false. An unknown rotation is logged and gives false.
        var swappedDimensions = false
        when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            }
            else -> Log.e("WTF", "Display rotation is invalid: $displayRotation")
        }
        return swappedDimensions
    }

    /**
     * Hides the toggle when the lens has no flash. In video mode the checked state mirrors the
     * torch; in photo mode it stays unchecked, and the icon shows the mode instead.
     */
    private fun setupFlash(isFlashSupported: Boolean) {
        this.isFlashSupported = isFlashSupported
        binding.flashToggle.visibility = if (isFlashSupported) View.VISIBLE else View.GONE
        if (isFlashSupported) when (isVideoMode == true) {
            true -> binding.flashToggle.isChecked = videoFlashMode == FlashMode.ON
            else -> binding.flashToggle.isChecked = false
        }
    }

    /**
     * Opens the camera specified by [cameraId].
     */
    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int) {
        // Skipped while paused even if the surface becomes available.
        if (!resumed) return
        setupCamera(width, height)
        if (cameraId == null) return
        // Must run after setupCamera because the matrix uses the previewSize chosen there.
        configureTransform(width, height)
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Wait for camera to open
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                // The timeout is caught below, like any other failure, and ends the activity.
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // If openCamera throws, no state callback will release the semaphore, so it is
            // released here before rethrowing.
            try {
                manager.openCamera(cameraId!!, stateCallback, backgroundHandler)
            } catch (e: Exception) {
                cameraOpenCloseLock.release()
                throw e
            }
            // Orientation updates start only after the open request went through and only if the
            // device can report orientation.
            if (orientationListener.canDetectOrientation()) orientationListener.enable()
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    /**
     * The blocking acquire waits for any pending open to reach onOpened, so nothing is closed
     * half-open. The session closes before the device, then the reader and the recorder; finally
     * releases the semaphore.
     */
    private fun closeCamera() {
        try {
            cameraOpenCloseLock.acquire()
            closePreviewSession()
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
            mediaRecorder?.release()
            mediaRecorder = null
            orientationListener.disable()
        } catch (e: InterruptedException) {
            finishWithError(e)
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    /**
     * Starts a background thread and its [Handler].
     */
    private fun startBackgroundThread() {
        // The Handler wraps the new thread's looper, so work posted to backgroundHandler runs
        // there.
        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread?.start()
        backgroundHandler = backgroundThread?.looper?.let(::Handler)
    }

    /**
     * Stops the background thread and its [Handler].
     */
    private fun stopBackgroundThread() {
        // quitSafely lets messages that are already due, such as an image save, finish before
        // join() waits for the thread to end.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            Log.e("WTF", "Failed to stop background thread", e)
        }
    }

    /**
     * Lock the focus as the first step for a still image capture.
     */
    private fun lockFocus() {
        // Briefly flashes the focus overlay: 50 ms fade in, then 50 ms fade out.
        binding.focusView.clearAnimation()
        binding.focusView.animate().alpha(1f).setDuration(50).withEndAction {
            binding.focusView.animate().alpha(0f).setDuration(50).start()
        }.start()
        // Without AF the still is taken at once and state is not changed.
        if (!isAutofocusSupported) {
            captureStillPicture()
            return
        }
        try {
            // state is set before the trigger request is sent, so captureCallback reads
            // WAITING_LOCK on the first result that comes back.
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_START
            )
            // Tell #captureCallback to wait for the lock.
            state = STATE_WAITING_LOCK
            captureSession?.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler)
            // The trigger goes back to IDLE so later builds do not restart focus, and the flash
            // mode is added for the follow-up request.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
            applyFlashSettings(previewRequestBuilder)
            captureSession?.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            finishWithError(e)
        }
    }

    /**
     * Unlock the focus and return to the preview state.
     */
    private fun unlockFocus() {
        // Cancels the AF trigger, then restores STATE_PREVIEW and the saved repeating
        // previewRequest. captureStillPicture stopped the repeating request, so this is what
        // brings the live preview back after a retry.
        binding.focusView.post { binding.focusView.clearAnimation() }
        try {
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )
            applyFlashSettings(previewRequestBuilder)
            captureSession?.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler)
            state = STATE_PREVIEW
            captureSession?.setRepeatingRequest(previewRequest, captureCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            finishWithError(e)
        } catch (e: IllegalStateException) {
            finishWithError(e)
        }
    }

    /**
     * Run the precapture sequence for capturing a still image. This method should be called when
     * we get a response in [.captureCallback] from [.lockFocus].
     */
    private fun runPrecaptureSequence() {
        // Starts AE precapture, which can fire a pre-flash, and sets WAITING_PRECAPTURE so
        // captureCallback waits for the exposure to settle.
        try {
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            state = STATE_WAITING_PRECAPTURE
            captureSession?.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            finishWithError(e)
        }
    }

    /**
     * AE mode by photo flash: ON gives always-flash, OFF gives plain auto exposure without flash,
     * AUTO gives auto-flash. Without a flash unit the builder is left untouched.
     */
    private fun applyFlashSettings(requestBuilder: CaptureRequest.Builder) {
        if (isFlashSupported) {
            val mode = when (photoFlashMode) {
                FlashMode.ON -> CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                FlashMode.OFF -> CaptureRequest.CONTROL_AE_MODE_ON
                else -> CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            }
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, mode)
        }
    }

    /**
     * Capture a still picture. This method should be called when we get a response in
     * [.captureCallback] from both [.lockFocus].
     */
    private fun captureStillPicture() {
        // Does nothing if the camera is already closed. The still request targets only the
        // ImageReader surface, so the result arrives through onImageAvailableListener, not through
        // a callback.
        try {
            val cameraDevice = cameraDevice ?: return
            val captureRequestBuilder =
                cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).also {
                    // The rotation is computed when the capture is taken, so the JPEG follows the
                    // device pose at that moment.
                    it.addTarget(imageReader!!.surface)

                    // Use the same AE and AF modes as the preview.
                    it.set(CaptureRequest.JPEG_ORIENTATION, getOutputRotation())
                    it.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    applyFlashSettings(it)
                }
            val callback = StillCaptureCallback()
            captureSession?.let {
                // stopRepeating and abortCaptures halt the preview and drop pending requests
                // before the still. The preview stays frozen until unlockFocus.
                it.stopRepeating()
                it.abortCaptures()
                it.capture(captureRequestBuilder.build(), callback, null)
            }
        } catch (e: CameraAccessException) {
            finishWithError(e)
        }
    }

    /**
     * Has no overrides, so the still capture itself reports nothing back.
     */
    private class StillCaptureCallback : CameraCaptureSession.CaptureCallback()

    /**
     * Replaces the bottom panel content. In image-only launches the panel stays empty. Each label
     * switches mode and then reopens the camera, so the outputs match the new mode even if the
     * mode did not change.
     */
    private fun showModeSelector() {
        clearBottomBar2()
        if (isImageOnly) return
        val binding = CaptionBinding.inflate(layoutInflater, binding.bottomPanel2, false)
        binding.titleText.setOnClickListener {
            setVideoMode(false)
            closeCamera()
            reopenCamera()
        }
        binding.subtitleText.setOnClickListener {
            setVideoMode(true)
            closeCamera()
            reopenCamera()
        }
        updateModeSelectorLayout(binding.modeLayout)
        this.binding.bottomPanel2.addView(binding.root)
    }

    /**
     * The first call inflates the selector. Later calls animate the new constraints over 250 ms,
     * with ordering 0 running all changes together.
     */
    private fun updateModeSelector() {
        val layout = binding.bottomPanel2.findViewById<ConstraintLayout>(ViewIds.modeLayout)
        if (layout == null) {
            showModeSelector()
            return
        }
        val transition = AutoTransition()
        transition.setOrdering(0)
        transition.setDuration(250)
        TransitionManager.beginDelayedTransition(layout, transition)
        updateModeSelectorLayout(layout)
    }

    /**
     * Centers the selected mode label in the parent and chains the other beside it with
     * modeSelectorMargin. In video mode photoMode sits to the start of videoMode; in photo mode
     * videoMode sits to the end of photoMode.
     */
    private fun updateModeSelectorLayout(layout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        when (isVideoMode == true) {
            true -> {
                constraintSet.clear(ViewIds.photoMode, ConstraintSet.START)
                constraintSet.connect(ViewIds.photoMode, ConstraintSet.END, ViewIds.videoMode, ConstraintSet.START)
                constraintSet.connect(ViewIds.videoMode, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(ViewIds.videoMode, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.setMargin(ViewIds.videoMode, ConstraintSet.START, 0)
                constraintSet.setMargin(ViewIds.photoMode, ConstraintSet.END, modeSelectorMargin)
                constraintSet.setHorizontalBias(ViewIds.photoMode, .5f)
                constraintSet.setHorizontalBias(ViewIds.videoMode, 1f)
            }
            else -> {
                constraintSet.clear(ViewIds.videoMode, ConstraintSet.END)
                constraintSet.connect(ViewIds.videoMode, ConstraintSet.START, ViewIds.photoMode, ConstraintSet.END)
                constraintSet.connect(ViewIds.photoMode, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(ViewIds.photoMode, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.setMargin(ViewIds.videoMode, ConstraintSet.START, modeSelectorMargin)
                constraintSet.setMargin(ViewIds.photoMode, ConstraintSet.END, 0)
                constraintSet.setHorizontalBias(ViewIds.photoMode, 1f)
                constraintSet.setHorizontalBias(ViewIds.videoMode, .5f)
            }
        }

        // Apply the changes
        constraintSet.applyTo(layout)
    }

    /**
     * Swaps the mode selector for an elapsed-time label while recording.
     */
    private fun showRecordDuration() {
        clearBottomBar2()
        val binding = LabelBinding.inflate(layoutInflater, binding.bottomPanel2, false)
        val textView = binding.durationTextView
        updateTime(textView, System.currentTimeMillis())
        this.binding.bottomPanel2.addView(binding.root)
    }

    /**
     * Shows time since c and reposts itself every second on the TextView.
     */
    private fun updateTime(b: TextView, c: Long) {
        b.text = formatTime(System.currentTimeMillis() - c)
        b.postDelayed({ updateTime(b, c) }, 1000L)
    }
    /**
     * Example: 3725000 ms gives second 5, minute 62 % 60 = 2 and hour 1, so "01:02:05". 65000 ms
     * gives "01:05", since hours are shown only when above zero.
     */
    internal fun formatTime(time: Long): String {
        val second = time / 1000 % 60
        val minute = time / 1000 / 60 % 60
        val hour = time / 1000 / 3600
        return if (hour > 0) String.format("%02d:%02d:%02d", hour, minute, second)
        else String.format("%02d:%02d", minute, second)
    }
    /**
     * Creates a new [CameraCaptureSession] for camera preview.
     */
    private fun startImagePreview() {
        try {
            // Sets the buffer to the chosen preview size so camera frames are not rescaled to the
            // view size. The session also includes the ImageReader surface, so a still can target
            // it without a new session.
            val texture = binding.textureView.surfaceTexture
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)

            // This is the output Surface we need to start preview.
            val surface = Surface(texture)

            // We set up a CaptureRequest.Builder with the output Surface.
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                .apply { addTarget(surface) }

            // Here, we create a CameraCaptureSession for camera preview.
            @Suppress("DEPRECATION")
            cameraDevice?.createCaptureSession(listOf(surface, imageReader?.surface), object : CameraCaptureSession.StateCallback() {
                // The device may have closed while the session was being configured; then the
                // session is not used.
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    // The camera is already closed
                    cameraDevice ?: return
                    captureSession = cameraCaptureSession
                    try {
                        // Auto focus should be continuous for camera preview.
                        previewRequestBuilder.set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                        )
                        applyFlashSettings(previewRequestBuilder)

                        // Finally, we start displaying the camera preview.
                        previewRequest = previewRequestBuilder.build()
                        // The repeating request reports through captureCallback so the photo state
                        // machine sees every preview result.
                        captureSession?.setRepeatingRequest(previewRequest, captureCallback, backgroundHandler)
                    } catch (e: CameraAccessException) {
                        finishWithError(e)
                    } catch (e: IllegalStateException) {
                        finishWithError(e)
                    } catch (e: IllegalArgumentException) {
                        finishWithError(e)
                    }
                }

                // A failed configuration ends the activity.
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    finishWithError(Throwable("Capture session configure failed"))
                }

            }, null)
        } catch (e: CameraAccessException) {
            finishWithError(e)
        }
    }

    /**
     * Configures the necessary [Matrix] transformation to `textureView`. This method should be
     * called after the camera preview size is determined in setupCamera and also the size of
     * `textureView` is fixed.
     *
     * @param viewWidth  The width of `textureView`
     * @param viewHeight The height of `textureView`
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Only ROTATION_90 and ROTATION_270 get a transform; other rotations keep the identity
        // matrix. The buffer rect swaps preview width and height because preview sizes are in
        // sensor terms. The scale takes the larger ratio so the preview fills the view. postRotate
        // gives 90 * (1 - 2) = -90 for ROTATION_90 and 90 * (3 - 2) = 90 for ROTATION_270.
        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        }
        binding.textureView.setTransform(matrix)
    }

    private fun getOutputRotation(): Int {
        // Front lenses subtract device rotation because they are mirrored. Example with sensor 90
        // and deviceRotation 90: back gives (90 + 90 + 360) % 360 = 180, front gives (90 - 90 +
        // 360) % 360 = 0. The added 360 keeps the sum from going negative.
        return (sensorOrientation + (if (isFacingCameraMode) -deviceRotation else deviceRotation) + 360) % 360
    }

    /**
     * Closes and clears the session so later captures and repeating requests through
     * captureSession become no-ops.
     */
    private fun closePreviewSession() {
        captureSession?.close()
        captureSession = null
    }

    /**
     * Created by setupCamera in video mode, prepared per recording, reset after stopping, and
     * released in closeCamera.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var isRecordingVideo = false

    /**
     * Needs an open camera and an available surface. The preview session is closed because
     * recording needs a new session that also feeds the recorder surface. setUpMediaRecorder must
     * run first, since the recorder surface exists only after prepare().
     */
    private fun startRecordingVideo() {
        if (cameraDevice == null || !binding.textureView.isAvailable) return

        try {
            binding.button.isChecked = true
            binding.cameraSwitch.visibility = View.GONE
            isRecordingVideo = true
            closePreviewSession()
            setUpMediaRecorder()
            val texture = binding.textureView.surfaceTexture
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            val previewSurface = Surface(texture)
            val recorderSurface = mediaRecorder!!.surface
            val surfaces = ArrayList<Surface>().apply {
                add(previewSurface)
                add(recorderSurface)
            }
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                .apply {
                    addTarget(previewSurface)
                    addTarget(recorderSurface)
                }

            cameraDevice?.createCaptureSession(
                surfaces,
                object : CameraCaptureSession.StateCallback() {
                    // Runs on the background handler. The repeating request has no callback, so
                    // captureCallback's state machine is not involved while recording. The
                    // recorder is started on the UI thread after the camera is streaming to it,
                    // with the timer and keep-screen-on flag.
                    override fun onConfigured(session: CameraCaptureSession) {
                        if (cameraDevice == null) return
                        captureSession = session
                        try {
                            previewRequestBuilder.set(
                                CaptureRequest.CONTROL_MODE,
                                CameraMetadata.CONTROL_MODE_AUTO
                            )

                            captureSession?.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler)
                        } catch (e: CameraAccessException) {
                            finishWithError(e)
                        }

                        runOnUiThread {
                            try {
                                mediaRecorder?.start()
                                showRecordDuration()
                                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            } catch (e: IllegalStateException) {
                                finishWithError(e)
                            }
                        }
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        finishWithError(Throwable("Failed to configure capture session"))
                    }
                }, backgroundHandler
            )
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    @Throws(IOException::class)
    private fun setUpMediaRecorder() {
        val mediaRecorder = mediaRecorder ?: return
        mediaRecorder.setOrientationHint(getOutputRotation())
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "rw")
        mediaRecorder.setOutputFile(parcelFileDescriptor?.fileDescriptor)
        mediaRecorder.setVideoEncodingBitRate(1800000)
        mediaRecorder.setVideoFrameRate(30)
        mediaRecorder.setVideoSize(videoSize.width, videoSize.height)
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.prepare()
        parcelFileDescriptor?.close()
    }

    /**
     * Builds a preview-only session. The torch is on when videoFlashMode is ON and off otherwise.
     * It runs after open, after a flash change, and when the video overlay closes.
     */
    private fun startVideoPreview() {
        if (cameraDevice == null || !binding.textureView.isAvailable) return

        try {
            closePreviewSession()
            val texture = binding.textureView.surfaceTexture
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            val previewSurface = Surface(texture)
            previewRequestBuilder.addTarget(previewSurface)
            cameraDevice?.createCaptureSession(
                listOf(previewSurface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        if (cameraDevice == null) return
                        captureSession = session
                        try {
                            previewRequestBuilder.set(
                                CaptureRequest.CONTROL_MODE,
                                CameraMetadata.CONTROL_MODE_AUTO
                            )
                            previewRequestBuilder.set(CaptureRequest.FLASH_MODE,
                                if (videoFlashMode == FlashMode.ON) CaptureRequest.FLASH_MODE_TORCH
                                else CaptureRequest.FLASH_MODE_OFF)
                            captureSession?.setRepeatingRequest(
                                previewRequestBuilder.build(),
                                null,
                                backgroundHandler
                            )
                        } catch (e: CameraAccessException) {
                            finishWithError(e)
                        } catch (e: IllegalStateException) {
                            finishWithError(e)
                        }
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        finishWithError(Throwable("Capture session configure failed"))
                    }
                }, backgroundHandler
            )
        } catch (e: CameraAccessException) {
            finishWithError(e)
        }
    }

    /**
     * Resets the UI at once, then stops the recorder from a post on the button. stop() errors are
     * only logged, so the overlay still shows. reset() returns the recorder to idle for the next
     * setUpMediaRecorder.
     */
    private fun stopRecordingVideo() {
        binding.button.isChecked = false
        binding.cameraSwitch.visibility = if (hasFacingCamera) View.VISIBLE else View.GONE
        isRecordingVideo = false
        showModeSelector()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.button.post {
            mediaRecorder?.apply {
                try {
                    stop()
                } catch (e: IllegalStateException) {
                    Log.e("WTF", "Failed to stop camera", e)
                } catch (e: RuntimeException) {
                    Log.e("WTF", "Failed to stop camera", e)
                }
                reset()
            }
            showVideoConfirmation()
        }
    }

    /**
     * Takes the first 4:3 size no wider than 1080 in the order given, else the last size. Example:
     * 1440x1080 fails the width cap, 1024x768 passes because 768 * 4 / 3 = 1024.
     */
    private fun chooseVideoSize(choices: Array<Size>) = choices.firstOrNull {
        it.width == it.height * 4 / 3 && it.width <= 1080
    } ?: choices[choices.size - 1]

    /**
     * The back key first closes the flash selector, then the image overlay, then the video
     * overlay; only when none was open does it leave the screen.
     */
    override fun onBackPressed() {
        if (!closeFlashSelector() && !closeImageConfirmation() && !closeVideoConfirmation())
            super.onBackPressed()
    }

    /**
     * While the flash rows are shown, a touch-down outside bottomPanel2 closes them and is
     * consumed, so it does not also reach the view beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isShowingFlashSelector && ev != null &&
            MotionEvent.ACTION_DOWN == ev.actionMasked) {
            val rect = Rect()
            binding.bottomPanel2.getGlobalVisibleRect(rect)
            if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                showModeSelector()
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reports whether something was closed, so onBackPressed can stop there.
     */
    private fun closeFlashSelector(): Boolean {
        if (isShowingFlashSelector) {
            showModeSelector()
            return true
        }
        return false
    }

    private fun closeImageConfirmation(): Boolean {
        // The overlay is found by id and its binding by the root tag set when it was shown. If
        // either is missing, nothing is closed.
        val view = binding.previewContainer.findViewById<View>(ViewIds.imageConfirmLayout) ?: return false
        val binding = (view.tag as? LayoutImageConfirmBinding) ?: return false
        // Restores the live preview that captureStillPicture paused.
        unlockFocus()


        val startX = this.binding.button.x + (this.binding.button.width / 2)
        val startY = this.binding.button.y + (this.binding.button.height / 2)
        // Shrinks the overlay in a circle from 1.1 times the container's longer side down to 40
        // dp, centered on the shutter button, over 400 ms. Ending or cancelling clears
        // previewContainer.
        val startRadius = 40 * resources.displayMetrics.density
        val endRadius = Math.max(this.binding.previewContainer.width, this.binding.previewContainer.height) * 1.1f
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.root,
            startX.toInt(),
            startY.toInt(),
            endRadius,
            startRadius.toFloat()
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.5f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) { }
                override fun onAnimationEnd(p0: Animator) {
                    this@CameraActivity.binding.previewContainer.removeAllViews()
                }
                override fun onAnimationCancel(p0: Animator) {
                    this@CameraActivity.binding.previewContainer.removeAllViews()
                }
                override fun onAnimationStart(p0: Animator) { }
            })
        }
        binding.revealBorder.centerX = startX
        binding.revealBorder.centerY = startY
        val revealBackground = ObjectAnimator.ofFloat(
            binding.revealBorder,
            "radius",
            endRadius,
            startRadius.toFloat())
        revealBackground.interpolator = DecelerateInterpolator(1.5f)
        revealBackground.duration = 400
        anim.start()
        revealBackground.start()

        // Slides the buttons 130 dp down while fading them out, together with the reveal.
        val height = (130 * resources.displayMetrics.density)
        binding.imageRetryButton.animate().translationY(height).alpha(0f).setDuration(400).start()
        binding.imageDoneButton.animate().translationY(height).alpha(0f).setDuration(400).start()
        return true
    }

    private fun closeVideoConfirmation(): Boolean {
        val view = binding.previewContainer.findViewById<View>(ViewIds.videoConfirmLayout) ?: return false
        val binding = (view.tag as? LayoutVideoConfirmBinding) ?: return false
        // The player is released and the video preview restarted before the overlay is animated
        // away.
        videoPlayer?.release()
        videoPlayer = null
        startVideoPreview()

        val startX = this.binding.button.x + (this.binding.button.width / 2)
        val startY = this.binding.button.y + (this.binding.button.height / 2)
        val startRadius = 40 * resources.displayMetrics.density
        val endRadius = Math.max(this.binding.previewContainer.width, this.binding.previewContainer.height) * 1.1f
        // The same shrinking circle as the image overlay, then previewContainer is cleared.
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.root,
            startX.toInt(),
            startY.toInt(),
            endRadius,
            startRadius
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.5f)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) { }
                override fun onAnimationEnd(p0: Animator) {
                    this@CameraActivity.binding.previewContainer.removeAllViews()
                }
                override fun onAnimationCancel(p0: Animator) {
                    this@CameraActivity.binding.previewContainer.removeAllViews()
                }
                override fun onAnimationStart(p0: Animator) { }
            })
        }
        binding.revealBorder.centerX = startX
        binding.revealBorder.centerY = startY
        val revealBackground = ObjectAnimator.ofFloat(
            binding.revealBorder,
            "radius",
            endRadius,
            startRadius
        )
        revealBackground.interpolator = DecelerateInterpolator(1.5f)
        revealBackground.duration = 400
        anim.start()
        revealBackground.start()
        // The buttons slide down and fade, and the progress and time views fade in place.
        val height = (130 * resources.displayMetrics.density)
        binding.videoPlayButton.animate().translationY(height).alpha(0f).setDuration(400).start()
        binding.videoRetryButton.animate().translationY(height).alpha(0f).setDuration(400).start()
        binding.videoDoneButton.animate().translationY(height).alpha(0f).setDuration(400).start()
        binding.progressBarContainer.animate().alpha(0f).setDuration(400).start()
        binding.playbackTime.animate().alpha(0f).setDuration(400).start()
        binding.durationTime.animate().alpha(0f).setDuration(400).start()

        return true
    }

    /**
     * Logs and finishes without setting a result, so the caller gets the default cancelled result.
     */
    private fun finishWithError(throwable: Throwable) {
        Log.e("WTF", "Finish with error", throwable)
        finish()
    }

    private fun clearBottomBar2() {
        // Empties the panel and clears the flash selector flag, since its rows are gone.
        this.binding.bottomPanel2.removeAllViews()
        isShowingFlashSelector = false
    }

    private fun showFlashSelector() {
        clearBottomBar2()
        // The binding is also kept in flashSelectorBinding so rotateViews can reach the rows.
        val binding = OptionRowBinding.inflate(layoutInflater, this.binding.bottomPanel2, false).also {
            flashSelectorBinding = it
        }
        // Rows map to OFF, AUTO and ON from top; the current photo mode is shown at full opacity
        // and the rest at half.
        binding.firstRow.alpha = if (photoFlashMode == FlashMode.OFF) 1f else .5f
        binding.secondRow.alpha = if (photoFlashMode == FlashMode.AUTO) 1f else .5f
        binding.thirdRow.alpha = if (photoFlashMode == FlashMode.ON) 1f else .5f
        // Both button and label of a row map, by view id, to the same mode, and any click then
        // returns to the mode selector.
        val clickListener = View.OnClickListener {
            when (it.id) {
                ViewIds.flashOffButton, ViewIds.flashOffLabel -> setFlashMode(FlashMode.OFF)
                ViewIds.flashAutoButton, ViewIds.flashAutoLabel -> setFlashMode(FlashMode.AUTO)
                ViewIds.flashOnButton, ViewIds.flashOnLabel -> setFlashMode(FlashMode.ON)
            }
            showModeSelector()
        }
        binding.secondButton.setOnClickListener(clickListener)
        binding.secondLabel.setOnClickListener(clickListener)
        binding.firstButton.setOnClickListener(clickListener)
        binding.firstLabel.setOnClickListener(clickListener)
        binding.thirdButton.setOnClickListener(clickListener)
        binding.thirdLabel.setOnClickListener(clickListener)
        // Rotation is applied after a post so the rows are measured and pivot on their real
        // centers, without animation.
        this.binding.bottomPanel2.post {
            val binding = flashSelectorBinding!!
            rotateView(binding.firstRow, false)
            rotateView(binding.secondRow, false)
            rotateView(binding.thirdRow, false)
        }
        this.binding.bottomPanel2.addView(binding.root)
        isShowingFlashSelector = true
    }

    private fun showImageConfirmation() {
        // Runs on the UI thread after the JPEG was saved. The thumbnail and image view are sized
        // to the texture view so the photo covers the preview.
        val binding = LayoutImageConfirmBinding.inflate(layoutInflater, binding.previewContainer, false)
        val bitmap = ImageUtils.generateImageThumbnail(this, this@CameraActivity.uri, Size(this.binding.textureView.width, this.binding.textureView.height))
        binding.imageView.layoutParams = ConstraintLayout.LayoutParams(this.binding.textureView.width, this.binding.textureView.height)
        binding.imageView.setImageBitmap(bitmap)
        binding.imageRetryButton.setOnClickListener { closeImageConfirmation() }
        binding.imageDoneButton.setOnClickListener { finishWithFile() }


        // The reveal waits for the first layout after the overlay is added, since it needs the
        // measured sizes. The listener removes itself so it runs once.
        this.binding.previewContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@CameraActivity.binding.previewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val startX = this@CameraActivity.binding.button.x + (this@CameraActivity.binding.button.width / 2)
                val startY = this@CameraActivity.binding.button.y + (this@CameraActivity.binding.button.height / 2)
                val startRadius = 40 * resources.displayMetrics.density
                val endRadius = Math.max(this@CameraActivity.binding.previewContainer.width, this@CameraActivity.binding.previewContainer.height) * 1.1f
                // Grows the overlay in a circle from 40 dp at the shutter button's center to 1.1
                // times the container's longer side over 400 ms, with a matching border animation.
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.root,
                    startX.toInt(),
                    startY.toInt(),
                    startRadius,
                    endRadius
                ).apply {
                    duration = 400
                    interpolator = AccelerateInterpolator(1.5f)
                }
                binding.revealBorder.centerX = startX
                binding.revealBorder.centerY = startY
                val revealBackground = ObjectAnimator.ofFloat(
                    binding.revealBorder,
                    "radius",
                    startRadius,
                    endRadius)
                revealBackground.interpolator = AccelerateInterpolator(1.5f)
                revealBackground.duration = 400
                anim.start()
                revealBackground.start()
                // Buttons start 130 dp down and hidden, then slide up and fade in.
                val height = 130 * resources.displayMetrics.density
                binding.imageRetryButton.translationY = height
                binding.imageDoneButton.translationY = height
                binding.imageRetryButton.alpha = 0f
                binding.imageDoneButton.alpha = 0f
                binding.imageRetryButton.animate().translationY(0f).alpha(1f).setDuration(400).start()
                binding.imageDoneButton.animate().translationY(0f).alpha(1f).setDuration(400).start()
            }
        })
        // The tag holds the binding so closeImageConfirmation can find it.
        binding.root.tag = binding
        this.binding.previewContainer.addView(binding.root)
    }


    private fun finishWithFile() {
        // Succeeds only if uri was set and opens with a size of zero or more; a size of -1 from
        // statSize, or a failed open, ends the activity with an error. An empty file still passes.
        if (this::uri.isInitialized) {
            val size = contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: -1L
            if (size >= 0) {
                val intent = Intent().apply { data = uri }
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }
        }
        finishWithError(Throwable("No file"))
    }

    private fun showVideoConfirmation() {
        val binding = LayoutVideoConfirmBinding.inflate(layoutInflater, this.binding.previewContainer, false)
        // Kept in videoPlayer so onPause and closeVideoConfirmation can reach it. The player is
        // sized to the texture view.
        videoPlayer = binding.player
        binding.player.layoutParams = ConstraintLayout.LayoutParams(this.binding.textureView.width, this.binding.textureView.height)
        val callback = VideoConfirmationCallback(this, binding)
        binding.player.setCallback(VideoCallback(callback, binding))
        binding.player.setProgressCallback(VideoProgressCallback(callback))
        binding.player.setSource(this.uri)
        // Toggles playback; does nothing once the player has been released.
        binding.videoPlayButton.setOnClickListener {
            val videoPlayer = videoPlayer ?: return@setOnClickListener
            if (videoPlayer.isPlaying) videoPlayer.pause()
            else videoPlayer.start()
        }
        binding.videoRetryButton.setOnClickListener { closeVideoConfirmation() }
        binding.videoDoneButton.setOnClickListener { finishWithFile() }
        // closeVideoConfirmation finds the overlay's binding in this tag, as for the image overlay.
        binding.root.tag = binding


        // Same one-shot reveal as the image overlay. The buttons slide up from 130 dp, and the
        // progress and time views fade in.
        this.binding.previewContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@CameraActivity.binding.previewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val startX = this@CameraActivity.binding.button.x + (this@CameraActivity.binding.button.width / 2)
                val startY = this@CameraActivity.binding.button.y + (this@CameraActivity.binding.button.height / 2)
                val startRadius = 40 * resources.displayMetrics.density
                val endRadius = Math.max(this@CameraActivity.binding.previewContainer.width, this@CameraActivity.binding.previewContainer.height) * 1.1f
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.root,
                    startX.toInt(),
                    startY.toInt(),
                    startRadius,
                    endRadius
                ).apply {
                    duration = 400
                    interpolator = AccelerateInterpolator(1.5f)
                }
                binding.revealBorder.centerX = startX
                binding.revealBorder.centerY = startY
                val revealBackground = ObjectAnimator.ofFloat(
                    binding.revealBorder,
                    "radius",
                    startRadius,
                    endRadius)
                revealBackground.interpolator = AccelerateInterpolator(1.5f)
                revealBackground.duration = 400
                anim.start()
                revealBackground.start()
                val height = 130 * resources.displayMetrics.density
                binding.videoPlayButton.translationY = height
                binding.videoRetryButton.translationY = height
                binding.videoDoneButton.translationY = height
                binding.videoPlayButton.alpha = 0f
                binding.videoRetryButton.alpha = 0f
                binding.videoDoneButton.alpha = 0f
                binding.progressBarContainer.alpha = 0f
                binding.playbackTime.alpha = 0f
                binding.durationTime.alpha = 0f
                binding.videoPlayButton.animate().translationY(0f).alpha(1f).setDuration(400).start()
                binding.videoRetryButton.animate().translationY(0f).alpha(1f).setDuration(400).start()
                binding.videoDoneButton.animate().translationY(0f).alpha(1f).setDuration(400).start()
                binding.progressBarContainer.animate().alpha(1f).setDuration(400).start()
                binding.playbackTime.animate().alpha(1f).setDuration(400).start()
                binding.durationTime.animate().alpha(1f).setDuration(400).start()
            }
        })

        this.binding.previewContainer.addView(binding.root)
    }
}
