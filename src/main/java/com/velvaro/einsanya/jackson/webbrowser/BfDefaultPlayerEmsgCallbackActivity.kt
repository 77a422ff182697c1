/*
 * Lets the user edit a nickname and an avatar for the record passed in the launching intent, then
 * sends each change through the database helper's asynchronous calls. initView fills the views
 * from that record and calls setupListeners. A text watcher enables the finish button only for a
 * non-empty name that differs from the stored one. Picking an avatar starts a picker activity,
 * either from the layout taps or from an event subscriber. onActivityResult then compresses the
 * returned image and builds multipart parts, and uploadParts sends them. On success it chains into
 * updateProfile with the returned value. The lazy loading dialog is shown before each request and
 * dismissed at the end of every branch of its coroutine.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.media.model.FileBean
import com.ixteren.wang.media.utils.BitmapUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.anydpi.BfJsonIteratorFragmentDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.LinkamiCasfarBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfZipPath
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the binding and the last built multipart parts, so they stay available across the picker,
 * compression and upload callbacks.
 */
class BfDefaultPlayerEmsgCallbackActivity : BfTranslatedComponentsActivity() {

    /**
     * Stays null until initBindingView finds every child view; every later access uses safe calls,
     * so a null binding turns most UI updates into no-ops.
     */
    var binding: LinkamiCasfarBinding? = null
    var hostContext: Context? = null
    /**
     * filePart and typePart are overwritten by each compression callback and then passed
     * explicitly to uploadParts, so each upload uses the parts its own callback built.
     */
    private var filePart: MultipartBody.Part? = null
    private var typePart: MultipartBody.Part? = null
    /**
     * Cleared and refilled on every result with code 101, so files from an earlier pick never
     * carry over.
     */
    private val selectedFiles = ArrayList<FileBean>()

    /**
     * Stays null when the intent lacks a "data" extra; the text watcher then counts any non-empty
     * name as changed, because it compares against null.
     */
    private var itemData: BfZipPath? = null

    /**
     * Lazy, so the dialog is built on first use; the dismiss in onDestroy builds it if nothing
     * else has.
     */
    val loadingDialog by lazy { LoadingDialog(this, R.style.CustomDialog) }

    // 权限列表
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 (TIRAMISU) the separate image and video read permissions are requested, and
        // the camera is requested on every version.
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
        )
    } else {
        // Below API 33 a single external-storage read permission covers both images and video.
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Binds the views by hand: it inflates with no parent and looks up each child in a fixed
     * order, reusing `id` so the failure message names the first lookup that failed.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.linkami_casfar, null, false)
        // every child view must be present; the id of the first missing one is reported
        var id = R.id.atrybutuLayoutSelectFjarleitar
        val selectLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (selectLayout != null) {
            id = R.id.cicluluiEditNameKleebiseid
            val nameEdit = ViewBindings.findChildViewById<EditText>(view, id)
            if (nameEdit != null) {
                id = R.id.docelowyTvIdAcadou
                val idText = ViewBindings.findChildViewById<TextView>(view, id)
                if (idText != null) {
                    id = R.id.erenImgAvatarUnpredictable
                    val avatarImage = ViewBindings.findChildViewById<RoundedImageView>(view, id)
                    if (avatarImage != null) {
                        id = R.id.kompatiblaLayoutCameraJatkat
                        val cameraLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (cameraLayout != null) {
                            id = R.id.loobuLayoutImageNls
                            val imageLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (imageLayout != null) {
                                id = R.id.sigpipeLayoutAvatarDecelerated
                                val avatarLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                                if (avatarLayout != null) {
                                    id = R.id.typistsTvFinishPalau
                                    val finishText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (finishText != null) {
                                        id = R.id.videosamtaleToolbarViewVerplaatst
                                        val toolbar = ViewBindings.findChildViewById<BfTryCatch>(view, id)
                                        if (toolbar != null) {
                                            // The layout root must be a RelativeLayout; any other
                                            // root type would throw ClassCastException here.
                                            val rootLayout = view as RelativeLayout
                                            binding = LinkamiCasfarBinding(
                                                rootLayout, selectLayout, nameEdit, idText, avatarImage,
                                                cameraLayout, imageLayout, avatarLayout, finishText, toolbar
                                            )
                                            // The content view is set only once every lookup has
                                            // succeeded; otherwise the code falls through to the
                                            // throw below.
                                            setContentView(rootLayout)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/entry" form of the missing view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        binding?.toolbar?.getFlexItemCount(getString(R.string.uPhysicsIterations))

        hostContext = this@BfDefaultPlayerEmsgCallbackActivity

        if (intent != null) {
            // An absent extra yields null and leaves the views as the layout defines them; an
            // extra of another type fails the cast.
            itemData = intent.getSerializableExtra("data") as BfZipPath?
        }

        if (itemData != null) {
            val item = itemData
            // TextUtils.isEmpty treats null and "" alike, so either value loads the default photo
            // through Glide instead.
            if (!TextUtils.isEmpty(itemData!!.zoomimic)) {
                binding?.avatarImage?.useCachedMetadata(item!!.zoomimic)
            } else {
                com.bumptech.glide.Glide.with(this)
                    .load(R.mipmap.photo_default)
                    .into(binding?.avatarImage!!)
            }
            // The name is set before setupListeners adds the text watcher, so this initial text
            // does not change the finish button's look.
            binding?.nameEdit?.setText(item?.spongeous)
            val idText = binding?.idText
            if (idText != null) {
                cn.rongcloud.xcrash.a_2.v(hostContext?.getString(R.string.kCopyTable), item?.keratometer, idText)
            }
        }

        // Runs after itemData is loaded because the text watcher compares the edited name against
        // itemData.
        setupListeners()
    }
    fun setupListeners() {
        // The picker dialog opens only from the permission-granted callback; this code opens
        // nothing on denial.
        binding?.avatarLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                DexterPermissionsUtil.requestPermissions(
                    this@BfDefaultPlayerEmsgCallbackActivity,
                    object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(permissionName: String?) {
                            showReadRegionDialog()
                        }
                    },
                    *permissions
                )
            }
        })
        // A tap outside the fields hides the soft keyboard for the name field.
        binding?.rootLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                EditViewUtils.closeInput(hostContext as BfDefaultPlayerEmsgCallbackActivity, binding?.nameEdit!!)
            }
        })
        // Only toolbar click type 1 closes the screen; every other type is ignored.
        binding?.toolbar?.cameraXMixedModelBlockList(object :
            BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                if (type == 1) {
                    finish()
                }
            }
        })
        // Starts the picker whose result code is 101 and hides the selection panel.
        binding?.imageLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                openHomePage()
                binding?.selectLayout?.visibility = View.GONE
            }
        })
        // Starts the picker whose result code is 1002 and hides the selection panel.
        binding?.cameraLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                openLayoutPositions()
                binding?.selectLayout?.visibility = View.GONE
            }
        })
        binding?.nameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every branch replaces color, so the initial 0 is never used. Example: with
                // stored name "Ann", typing "Anna" enables the button, while "Ann" or an empty
                // field disables it and greys it.
                var color = 0

                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString() != itemData?.spongeous) {
                        binding?.finishText?.isClickable = true
                        binding?.finishText?.setBackgroundResource(R.drawable.bandhigyo_jint)
                        color = R.color.color_onder
                    } else {
                        binding?.finishText?.isClickable = false
                        binding?.finishText?.setBackgroundResource(R.drawable.personalizable_vienumu)
                        color = R.color.color_nyithatja_tcom
                    }
                } else {
                    binding?.finishText?.isClickable = false
                    binding?.finishText?.setBackgroundResource(R.drawable.personalizable_vienumu)
                    color = R.color.color_nyithatja_tcom
                }

                binding?.finishText?.setTextColor(resources.getColor(color))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Shows the loading dialog before the request, and updateProfile dismisses it in each of
        // its outcomes.
        binding?.finishText?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                loadingDialog.show()
                updateProfile("nickname", binding?.nameEdit?.text.toString())
                EditViewUtils.closeInput(hostContext as BfDefaultPlayerEmsgCallbackActivity, binding?.nameEdit!!)
            }
        })
    }

    /**
     * Opens a fresh dialog each time, with an empty argument bundle, under a fixed fragment tag.
     */
    private fun showReadRegionDialog() {
        val dialog = BfJsonIteratorFragmentDialog()
        val bundle = Bundle()
        dialog?.arguments = bundle
        dialog?.show(supportFragmentManager, "readRegionFragmentDialog")
    }

    /**
     * Sends one field/value pair as a coroutine tied to the activity lifecycle; if getInstance
     * returns null, the coroutine ends at once.
     */
    private fun updateProfile(field: String, value: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue {
                it.getTopEdge(field, value)
            }
            if (result != null) {
                // bubbleheaded == BfAppWidgetAction.STATE_SUCCESS marks success; any other value only dismisses the loading
                // dialog, with no message.
                if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val profile = result.hua
                    ToastUtils.show(hostContext, getString(R.string.rHasExtra))
                    // A nickname saved with success is stored under "eFirstUpdate" and closes the
                    // screen. Any other field, here the avatar value from uploadParts, is stored
                    // under "vCommentId" and the avatar is reloaded from nNewRound.
                    if (field == "nickname") {
                        BfLocalStatisticStreamItemHolder.registerByPlugin(hostContext, "eFirstUpdate", value)
                        BfUrlComponentEncodingTesterJvmPlatform.onScrollingStarted(hostContext)
                        finish()
                    } else {
                        BfLocalStatisticStreamItemHolder.registerByPlugin(hostContext, "vCommentId", value)
                        BfUrlComponentEncodingTesterJvmPlatform.onScrollingStarted(hostContext)
                        binding?.avatarImage?.useCachedMetadata(BfUrlComponentEncodingTesterJvmPlatform.nNewRound)
                    }
                    loadingDialog.dismiss()
                } else {
                    loadingDialog.dismiss()
                }
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Request code 1002 with a "type" extra of 1.
     */
    private fun openLayoutPositions() {
        var intent = Intent(this, BfLayoutPositionsActivity::class.java)
        intent.putExtra("type", 1)
        startActivityForResult(intent, 1002)
    }

    /**
     * Request code 101 with a "type" extra of 1.
     */
    private fun openHomePage() {
        var intent = Intent(this@BfDefaultPlayerEmsgCallbackActivity, BfHomePageActivity::class.java)
        intent.putExtra("type", 1)
        startActivityForResult(intent, 101)
    }

    /**
     * Dismisses the loading dialog on every failure path. Only a success result with a non-null
     * hua and jargonelle goes on to updateProfile("avatar", …), which then handles the dismissal.
     */
    private fun uploadParts(filePart: MultipartBody.Part?, typePart: MultipartBody.Part?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue {
                it.textWatcherOutput(filePart, typePart)
            }

            if (result != null) {
                if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val hua = result.hua
                    if (hua != null) {
                        // updateProfile returns Unit, so let is never null and the elvis dismiss
                        // runs only when jargonelle is null.
                        hua.jargonelle?.let { updateProfile("avatar", it) } ?: loadingDialog.dismiss()
                    } else {
                        loadingDialog.dismiss()
                    }
                } else {
                    loadingDialog.dismiss()
                }
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Delivered on the main thread and acts only on events whose mProjectDir is "kCheckArgument".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventMsg(event: BfStorySendMode) {
        if (event.mProjectDir.equals("kCheckArgument")) {
            // An eClipBegin of exactly "1" opens the code-101 picker; null or any other value
            // opens the code-1002 picker.
            if (event.eClipBegin != null && event.eClipBegin!!.equals("1")) {
                openHomePage()
            } else {
                openLayoutPositions()
            }
        }
    }

    /**
     * The branch is chosen by the resultCode value, which is compared with 1002 and 101.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1002) {
            loadingDialog.show()
            val uri = data?.getParcelableExtra<Uri>("img")
            val file = File(uri.toString().replace("file://", ""))
            BitmapUtils.startCompressImage(this@BfDefaultPlayerEmsgCallbackActivity, file.path, object : BitmapUtils.Callback {
                override fun onComplete(path: String?) {
                    // The multipart form carries a "file" field typed as image/jpeg and a "type"
                    // field set to "1".
                    filePart = MultipartBody.Part.createFormData("file", path, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                    typePart = MultipartBody.Part.createFormData("type", "1")
                    uploadParts(filePart, typePart)
                }
            })
        } else if (resultCode == 101) {
            loadingDialog.show()
            selectedFiles.clear()
            selectedFiles.addAll(data?.getSerializableExtra("img") as ArrayList<FileBean>)
            // Each selected file is compressed and uploaded on its own, so three picked images
            // start three uploads and three avatar updates, all sharing one loading dialog.
            for (i in 0 until selectedFiles.size) {
                val path = selectedFiles[i].getUploadFilePath(this@BfDefaultPlayerEmsgCallbackActivity)
                // Files with no upload path are skipped.
                if (path != null) {
                    BitmapUtils.startCompressImage(this@BfDefaultPlayerEmsgCallbackActivity,
                        path,
                        object : BitmapUtils.Callback {
                            override fun onComplete(path: String?) {
                                val file = File(path!!)
                                filePart = MultipartBody.Part.createFormData(
                                    "file",
                                    path,
                                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                                )
                                typePart = MultipartBody.Part.createFormData("type", "1")
                                uploadParts(filePart, typePart)
                            }

                        })
                }
            }
        }
    }

    /**
     * Dismisses the dialog so it does not outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }
}
