/*
 * Runs a CameraX capture screen that either takes a photo or records a video of up to 15 seconds
 * into the save path under cacheDir, then hands the saved file's Uri to an on-screen viewer.
 * startCamera gets the ProcessCameraProvider asynchronously and passes it to bindCamera, which
 * unbinds everything and binds a Preview plus either ImageCapture or VideoCapture, depending on
 * isPhotoMode. The mode buttons and the flip button rebind the camera the same way. While
 * recording, a Timer posts one message per second to secondsHandler on the main thread, which
 * advances recordSeconds and the progress bar and stops the recording at 15. Every stop path, and
 * onDestroy, repeats the same checks on BfAttributeCache and BfPhotoThumbnailWithViewer flags
 * before calling BfMessageHead.
 */
package com.velvaro.einsanya.jackson.methods

import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.GebruikenTimeplanBinding
import com.velvaro.einsanya.jackson.addedittask.BfPhotoThumbnailWithViewer
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.common.SavePathUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

class BfDrawLiquidRegionActivity  : BfTranslatedComponentsActivity() {
    /**
     * Assigned only by bindCamera in video mode, so the ?. calls on it do nothing until video mode
     * has been bound once.
     */
    var videoCapture: VideoCapture? = null
    var camera: Camera? = null
    /**
     * Assigned only by bindCamera in photo mode; takePhoto returns early while it is null.
     */
    private var imageCapture: ImageCapture? = null
    var preview: Preview? = null
    internal var binding: GebruikenTimeplanBinding? = null
    /**
     * True from onPause until onResume; onVideoSaved checks it so that a video which finishes
     * saving while the screen is paused is not shown in viewer c.
     */
    internal var isPaused = false
    /**
     * Counted up by secondsHandler and read by onVideoSaved as the clip length; only
     * resetCaptureControls sets it back to 0, so the 15-second stop keeps the value for the saved
     * video.
     */
    internal var recordSeconds = 0
    /**
     * A new Timer is created for each recording; every stop path, onPause and onDestroy cancel it.
     */
    internal var timer: Timer? = null
    private var isRecording = false  // Video recording status
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Tells which lens is bound; the flip button toggles it, the mode buttons reset it to false
     * because they rebind the front camera, and takePhoto mirrors the output while it is false.
     */
    private var isBackCamera = false
    /**
     * Chooses the capture use case in bindCamera and what the shutter button h does.
     */
    private var isPhotoMode = true
    /**
     * Single thread on which the VideoCapture callbacks run, so those callbacks post UI work
     * through runOnUiThread; it is shut down in onDestroy.
     */
    private val recordExecutor = Executors.newSingleThreadExecutor()

    override fun initBindingView() {
        binding = GebruikenTimeplanBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }
    override fun initView() {
        // Binding finishes asynchronously, so cameraProvider can still be null when the listeners
        // are attached; a bindCamera call before then only builds the use cases and binds nothing.
        startCamera(binding?.g)
        setupClickListeners()
    }
    private fun startCamera(previewView: PreviewView?) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the future completes, so get() returns without
        // blocking; any failure is only printed, and the screen is left without a preview.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                this.cameraProvider = cameraProvider
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA // 默认使用前置摄像头
                bindCamera(cameraProvider, previewView, cameraSelector, isPhotoMode)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    // 开始视频录制
    private fun startRecording() {
        // Shows the stop control k and hides h, b and the flip button j for the duration of the
        // recording; resetCaptureControls shows those three again.
        isRecording = true
        binding?.k?.visibility = View.VISIBLE
        binding?.h?.visibility = View.GONE
        binding?.b?.visibility = View.GONE
        binding?.j?.visibility = View.GONE
        binding?.l?.text = "0''"

        // 计时器用于录制进度更新
        timer = Timer()
        // The first tick comes after 1000 ms and then every 1000 ms. The task runs on the Timer's
        // own thread, so it only posts what = 1 to the main-thread handler instead of touching
        // views.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                secondsHandler.sendMessage(message)
            }
        }, 1000, 1000)

        // Same flags as the stop paths, but here the argument passed is 0 instead of 100.
        if (BfAttributeCache.sSourceIds) {
            BfMessageHead.buildPlaybackSpeedMenu(true)
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
        }
        if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
        }

        // 视频保存位置
        val videoDir = SavePathUtils.getSavePath(cacheDir)
        // The file name is the current time in milliseconds, so each recording gets its own file
        // in the save directory.
        val videoFile = File(videoDir, "${System.currentTimeMillis()}.mp4")
        val outputOptions = VideoCapture.OutputFileOptions.Builder(videoFile).build()

        // Both callbacks run on recordExecutor, not on the main thread.
        videoCapture?.startRecording(outputOptions, recordExecutor, object : VideoCapture.OnVideoSavedCallback {
            override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                val msg = Uri.fromFile(videoFile)
                runOnUiThread { binding?.l?.text = "$recordSeconds''" }
                // isPaused is read on the executor thread. When the screen is paused the viewer is
                // not opened, and the timer is not cancelled in this branch.
                if (!isPaused) {
                    runOnUiThread {
                        binding?.c?.show()
                        binding?.c?.cachePath(this@BfDrawLiquidRegionActivity)
                        binding?.c?.setMessageNotificationVibration(msg, recordSeconds)
                        timer?.cancel()
                    }
                }
            }

            // The view and flag reset runs only if isRecording is still true, so an error that
            // arrives after a stop path has already reset it does not repeat the BfMessageHead
            // calls. Progress and controls are reset in every case, and resetCaptureControls also
            // sets recordSeconds back to 0.
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                timer?.cancel()
                runOnUiThread {
                    if (isRecording) {
                        isRecording = false
                        binding?.k?.visibility = View.GONE
                        if (BfAttributeCache.sSourceIds) {
                            if (!BfAttributeCache.nInitSections) {
                                BfMessageHead.buildPlaybackSpeedMenu(false)
                            }
                            if (!BfAttributeCache.dStatsUpdate) {
                                BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                            }
                        }
                        if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                            BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                        }
                    }
                    setProgress(15, 0f)
                    resetCaptureControls()
                }
            }
        })
    }


    /**
     * Created together with the activity on the main thread, so handleMessage runs there; what = 1
     * is the only message handled.
     */
    private val secondsHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    recordSeconds++
                    setProgress(15, recordSeconds.toFloat())
                    binding?.l?.text = "$recordSeconds''"
                    // At the 15th tick recording stops by itself. The bar and label are cleared
                    // here, but onVideoSaved then writes "15''" back into label l.
                    if (recordSeconds >= 15) {
                        videoCapture?.stopRecording()
                        isRecording = false
                        binding?.k?.visibility = View.GONE
                        if (BfAttributeCache.sSourceIds) {
                            if (!BfAttributeCache.nInitSections) {
                                BfMessageHead.buildPlaybackSpeedMenu(false)
                            }
                            if (!BfAttributeCache.dStatsUpdate) {
                                BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                            }
                        }
                        if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                            BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                        }
                        timer?.cancel()
                        setProgress(15, 0f)
                        binding?.l?.text = "0''"
                    }
                }
            }
        }
    }

    // 绑定Camera与CameraX生命周期
    private fun bindCamera(cameraProvider: ProcessCameraProvider?, previewView: PreviewView?, cameraSelector: CameraSelector, isPhotoMode: Boolean) {
        // Unbinding first lets the same provider be rebound with another lens or use case; the
        // Preview is rebuilt on every call and attached to the given view.
        cameraProvider?.unbindAll()
        preview = Preview.Builder().build().also {
            it.setSurfaceProvider(previewView?.surfaceProvider)
        }

        // Only one capture use case is bound at a time; the field for the other one keeps whatever
        // it held before.
        if (isPhotoMode) {
            imageCapture = ImageCapture.Builder().build()
            cameraProvider?.bindToLifecycle(activity as LifecycleOwner, cameraSelector, preview, imageCapture)
        } else {
            videoCapture = VideoCapture.Builder().build()
            cameraProvider?.bindToLifecycle(activity as LifecycleOwner, cameraSelector, preview, videoCapture)
        }
    }

    // 设置按钮点击事件
    private fun setupClickListeners() {
        // Photo-mode button: swaps the label colours, shows indicator n instead of o, and rebinds
        // the front camera with ImageCapture.
        binding?.d?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                binding?.h?.getTotalSpaceChange("arazo_installerte.png")
                binding?.d?.setTextColor(resources.getColor(R.color.color_onder)) // 设置拍照文本颜色
                binding?.i?.setTextColor(resources.getColor(R.color.color_zvuky)) // 恢复视频文本颜色
                binding?.n?.visibility = View.VISIBLE
                binding?.o?.visibility = View.INVISIBLE
                isPhotoMode = true
                isBackCamera = false
                bindCamera(cameraProvider, binding?.g, CameraSelector.DEFAULT_FRONT_CAMERA, isPhotoMode)
            }
        })

        // Video-mode button: the mirror image of the photo-mode button, rebinding the front camera
        // with VideoCapture.
        binding?.i?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                binding?.h?.getTotalSpaceChange("tierce_meneruskan.png")
                binding?.d?.setTextColor(resources.getColor(R.color.color_zvuky)) // 恢复拍照文本颜色
                binding?.i?.setTextColor(resources.getColor(R.color.color_onder)) // 设置视频文本颜色
                binding?.n?.visibility = View.INVISIBLE
                binding?.o?.visibility = View.VISIBLE
                isPhotoMode = false
                isBackCamera = false
                bindCamera(cameraProvider, binding?.g, CameraSelector.DEFAULT_FRONT_CAMERA, isPhotoMode)
            }
        })

        binding?.h?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (isPhotoMode) {
                    // 执行拍照
                    takePhoto()
                    // Hides b and h until the controls are restored by onError's
                    // resetCaptureControls or by onPause.
                    setCaptureControlsVisibility(View.GONE)
                } else {
                    // 录制视频功能
                    if (!isRecording) {
                        startRecording()
                    } else {
                        videoCapture?.stopRecording()
                        isRecording = false
                        if (BfAttributeCache.sSourceIds) {
                            if (!BfAttributeCache.nInitSections) {
                                BfMessageHead.buildPlaybackSpeedMenu(false)
                            }
                            if (!BfAttributeCache.dStatsUpdate) {
                                BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                            }
                        }
                        if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                            BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                        }
                    }
                }
            }
        })

        // Stop control, visible only while recording; stopping makes VideoCapture call either
        // onVideoSaved or onError from startRecording.
        binding?.k?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                videoCapture?.stopRecording()  // 停止录制
                isRecording = false
                binding?.k?.visibility = View.GONE  // 隐藏停止按钮
                if (BfAttributeCache.sSourceIds) {
                    if (!BfAttributeCache.nInitSections) {
                        BfMessageHead.buildPlaybackSpeedMenu(false)
                    }
                    if (!BfAttributeCache.dStatsUpdate) {
                        BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                    }
                }
                if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                }
                timer?.cancel()
                setProgress(15, 0f)  // 重置录制进度
            }
        })

        binding?.f?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()  // 关闭当前Activity
            }
        })

        // Keeps the current mode and rebinds with the opposite lens, then updates isBackCamera to
        // match.
        binding?.j?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // 翻转前后摄像头
                if (isBackCamera) {
                    bindCamera(cameraProvider, binding?.g, CameraSelector.DEFAULT_FRONT_CAMERA, isPhotoMode)
                    isBackCamera = false
                } else {
                    bindCamera(cameraProvider, binding?.g, CameraSelector.DEFAULT_BACK_CAMERA, isPhotoMode)
                    isBackCamera = true
                }
            }
        })
    }

    // Capture a photo and show it once the file has been saved
    private fun takePhoto() {
        // Does nothing until a photo-mode bind has created the use case.
        val imageCapture = imageCapture ?: return
        val photoDir = SavePathUtils.getSavePath(cacheDir)
        val photoFile = File(photoDir, "${System.currentTimeMillis()}.jpg")

        val metadata = ImageCapture.Metadata()
        // isBackCamera is also false after either mode button, because both of them rebind the
        // front camera.
        metadata.isReversedHorizontal = !isBackCamera  // Set mirror flip if using front camera

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()

        // Callbacks run on the main executor. A capture error shows no preview and restores the
        // capture controls.
        imageCapture.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    resetCaptureControls()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // This callback already runs on the main executor, so runOnUiThread runs its
                    // block straight away; viewer m receives the file Uri.
                    val msg = Uri.fromFile(photoFile)
                    runOnUiThread {
                        binding?.m?.show()
                        binding?.m?.cachePath(this@BfDrawLiquidRegionActivity)
                        binding?.m?.setMessageNotificationVibration(msg)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // shutdown() stops recordExecutor from accepting new tasks, while tasks already queued can
        // still run.
        recordExecutor.shutdown()
        if (BfAttributeCache.sSourceIds) {
            if (!BfAttributeCache.nInitSections) {
                BfMessageHead.buildPlaybackSpeedMenu(false)
            }
            if (!BfAttributeCache.dStatsUpdate) {
                BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
            }
        }
        if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
        }
    }

    /**
     * Shows again the controls hidden by startRecording or setCaptureControlsVisibility and sets
     * recordSeconds to 0, so the next recording counts from zero.
     */
    fun resetCaptureControls() {
        binding?.h?.visibility = View.VISIBLE
        binding?.b?.visibility = View.VISIBLE
        binding?.j?.visibility = View.VISIBLE
        recordSeconds = 0
    }

    /**
     * Hides viewer c and stops the tick counting. The recording itself is not stopped here;
     * together with isPaused, a clip that is saved later is not shown.
     */
    override fun onPause() {
        super.onPause()
        binding?.c?.hide()
        timer?.cancel()
        isPaused = true
        resetCaptureControls()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * EventBus delivers this on the main thread. It acts only when mProjectDir equals
     * "cDeltaHeight" and a recording is running, and then does what the stop control does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(projects: BfStorySendMode) {
        if (projects.mProjectDir == "cDeltaHeight") {
            if (isRecording) {
                videoCapture?.stopRecording()
                isRecording = false
                binding?.k?.visibility = View.GONE
                if (BfAttributeCache.sSourceIds) {
                    if (!BfAttributeCache.nInitSections) {
                        BfMessageHead.buildPlaybackSpeedMenu(false)
                    }
                    if (!BfAttributeCache.dStatsUpdate) {
                        BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                    }
                }
                if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                }
                timer?.cancel()
                setProgress(15, 0f)  // Reset recording progress
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(message: BfForceBuild) {
        val id = message.id

        if (id == "xVideoTracks") {}
    }

    fun setProgress(max: Int, progress: Float) {
        // Turns seconds into a percentage: max 15 and progress 6 give 40, and progress 0 gives 0;
        // bar e receives the result.
        val bodyProgress = progress * 100f / max
        binding?.e?.reportSpamToken(bodyProgress)
    }

    /**
     * Affects only b and h; the flip button j keeps its current visibility.
     */
    fun setCaptureControlsVisibility(visibility: Int) {
        binding?.b?.visibility = visibility
        binding?.h?.visibility = visibility
    }


}
