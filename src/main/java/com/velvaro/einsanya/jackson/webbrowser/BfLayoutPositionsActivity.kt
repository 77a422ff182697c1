/*
 * Shows a live camera preview with CameraX, lets the user switch between the front and back
 * cameras, saves a JPEG photo to a file and hands the saved file's Uri to a photo view.
 * initBindingView inflates the layout and builds the binding. initView then asks for the camera
 * provider without blocking and attaches the click listeners. The provider, preview and capture
 * use case are kept in fields and rebuilt on every bind. yStackDeep records which camera is bound,
 * and both the switch button and the photo's mirroring metadata read it.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.media.utils.FileUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.BurningSourcetableBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import io.rong.imlib.common.SavePathUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class BfLayoutPositionsActivity : BfTranslatedComponentsActivity() {
    var fCurrentLoc: Camera? = null
    /**
     * Set only once the provider future completes, so it stays null until then. The switch
     * listener dereferences it with !!.
     */
    var uHeaderBuffer: ProcessCameraProvider? = null
    /**
     * Replaced on every bind. While it is null, for example before the first bind finishes, the
     * shutter click captures nothing.
     */
    private var gCurrentModels: ImageCapture? = null
    var jClearNotification: Preview? = null
    internal var binding: BurningSourcetableBinding? = null
    /**
     * False while the front camera is bound, which is the initial state, and true after switching
     * to the back camera.
     */
    private var yStackDeep = false
    override fun initBindingView() {
        // Inflated with no parent, so the root can be passed straight to setContentView.
        val view = layoutInflater.inflate(R.layout.burning_sourcetable, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.hakikishoImgCloseGonbidatuek
        val imgClose = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
        if (imgClose != null) {
            missingId = R.id.hazikubalikiPreviewViewAplikacijom
            val previewView = ViewBindings.findChildViewById<PreviewView>(view, missingId)
            if (previewView != null) {
                missingId = R.id.incompatiblesImgPhotoRazumeli
                val imgPhoto = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
                if (imgPhoto != null) {
                    missingId = R.id.ludereImgCutoverDizkiozun
                    val imgCutover = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
                    if (imgCutover != null) {
                        missingId = R.id.ordinadorCameraPhotoViewRounding
                        val photoView = ViewBindings.findChildViewById<BfSearchRepo>(view, missingId)
                        if (photoView != null) {
                            val root = view as RelativeLayout
                            binding = BurningSourcetableBinding(root, imgClose, previewView, imgPhoto, imgCutover, photoView)
                            setContentView(root)
                            return
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId still holds the id that was being looked
        // up at that moment.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun applyIntersectionAddsTlsScsvForFallback(vFailCause: PreviewView) {
        // getInstance returns a future. The listener runs on the main executor, so binding and
        // surface setup happen on the UI thread.
        val eNewResult = ProcessCameraProvider.getInstance(this)
        eNewResult.addListener(
                Runnable {
                    try {
                        // Starts with the front camera, which matches the initial false value of
                        // yStackDeep.
                        val lCurrentMill = CameraSelector.DEFAULT_FRONT_CAMERA
                        uHeaderBuffer = eNewResult.get()
                        imageViewTargetFactory(uHeaderBuffer!!,vFailCause,lCurrentMill,true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, ContextCompat.getMainExecutor(this)
        )
           }

    private fun imageViewTargetFactory(uHeaderBuffer: ProcessCameraProvider, vFailCause: PreviewView, wBuildAction: CameraSelector, lSlashIndex: Boolean){
        // Unbinding first releases the previous camera's use cases, so a different selector can be
        // bound on each switch.
        uHeaderBuffer.unbindAll()
        jClearNotification = Preview.Builder().build()
        jClearNotification?.setSurfaceProvider(vFailCause.surfaceProvider)
        // When this flag is false, only a new Preview is created and nothing is bound. Every call
        // in the shown code passes true.
        if(lSlashIndex){
            gCurrentModels = ImageCapture.Builder().build()
            // The use cases are tied to the owner's lifecycle, so the camera starts and stops with
            // it.
            uHeaderBuffer.bindToLifecycle(
                    activity as LifecycleOwner,
                    wBuildAction,
                    jClearNotification,
                    gCurrentModels
            )
        }
     }

    private fun isSpecialNorthAmericanChar() {
        // The shutter button hides itself as soon as a capture starts and becomes visible again
        // only through the onError path.
        binding?.incompatiblesImgPhotoRazumeli?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                waitUntilFileGeneratedOrTimeout()
                createFromAttributes(View.GONE)
            }
        })
        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })
        binding?.ludereImgCutoverDizkiozun?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Each click binds the other camera and then flips the flag. For example, from
                // false the click binds the back camera and sets the flag to true.
                if (yStackDeep) {
                    imageViewTargetFactory(uHeaderBuffer!!,binding?.hazikubalikiPreviewViewAplikacijom!!,CameraSelector.DEFAULT_FRONT_CAMERA,true)
                    yStackDeep = false
                } else {
                    imageViewTargetFactory(uHeaderBuffer!!,binding?.hazikubalikiPreviewViewAplikacijom!!,CameraSelector.DEFAULT_BACK_CAMERA,true)
                    yStackDeep = true
                }
            }
        })
    }

     private fun waitUntilFileGeneratedOrTimeout() {
         // Does nothing if no ImageCapture has been bound yet.
         gCurrentModels?.apply {
             // The save directory must exist and be writable
             val savePath = SavePathUtils.getSavePath(cacheDir)
             if (!savePath.exists()) {
                 throw FileNotFoundException(savePath.path)
             }
             // If the directory is not writable, one attempt is made to grant write permission to
             // the owner before giving up.
             if (!savePath.canWrite() && !savePath.setWritable(true, true)) {
                 throw IOException("${savePath.path} could not be writable.")
             }
             // The photo goes to the file returned by FileUtils.createFile. The savePath checks
             // above only decide whether a capture happens at all.
             val file: File = FileUtils.createFile(this@BfLayoutPositionsActivity,Environment.DIRECTORY_PICTURES,".jpg")
             // With the front camera (yStackDeep false), isReversedHorizontal is true, so the
             // saved photo is mirrored like the preview. Back-camera photos are not mirrored.
             val metadata = ImageCapture.Metadata().apply { isReversedHorizontal = !yStackDeep }
             val outputOptions: ImageCapture.OutputFileOptions =
                     ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()

             takePicture(outputOptions, ContextCompat.getMainExecutor(this@BfLayoutPositionsActivity),
                     object : ImageCapture.OnImageSavedCallback {

                         // The callback already runs on the main executor. runOnUiThread then runs
                         // the view updates either right away or as a posted task.
                         override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                             val uri = Uri.fromFile(file)
                             runOnUiThread {
                                 binding?.ordinadorCameraPhotoViewRounding?.show()
                                 binding?.ordinadorCameraPhotoViewRounding?.cachePath(this@BfLayoutPositionsActivity)
                                 binding?.ordinadorCameraPhotoViewRounding?.setMessageNotificationVibration(uri)
                             }
                         }

                         override fun onError(exc: ImageCaptureException) {
                             exc.printStackTrace()
                             // Restores the shutter button that was hidden when the capture
                             // started, so the user can try again.
                             createFromAttributes(View.VISIBLE)
                         }
                     })
        }
     }

    /**
     * Expects a View visibility constant such as View.GONE or View.VISIBLE.
     */
    fun createFromAttributes(iNewDrawable: Int) {
        binding?.incompatiblesImgPhotoRazumeli?.visibility = iNewDrawable
    }


    override fun initView() {
        // initBindingView must have set binding first, or this throws.
        applyIntersectionAddsTlsScsvForFallback(binding?.hazikubalikiPreviewViewAplikacijom!!)
        // The listeners are attached right after the camera request starts. The switch button
        // still depends on the asynchronous callback having set uHeaderBuffer.
        isSpecialNorthAmericanChar()
    }
}
