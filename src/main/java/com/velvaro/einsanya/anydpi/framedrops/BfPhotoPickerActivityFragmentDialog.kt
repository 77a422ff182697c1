/*
 * Shows a bottom-anchored dialog for one item passed in the arguments: its avatar, name and ID, a
 * button that copies that ID to the clipboard, and a text field whose content is submitted with
 * target type 6. onActivityCreated reads the arguments, binds every view and wires all listeners,
 * while the overrides below give the base class its layout, style, cancel flag and window setup.
 * The zShowNext flag links the submit button to the text watcher, so length feedback appears only
 * after the first submit attempt. A submit of at least five characters launches a coroutine held
 * in reportJob, which onDestroyView cancels.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.rongcloud.xcrash.a_2

import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BfPhotoPickerActivityFragmentDialog : BfProfileErrorFragmentDialog() {

    private var hakikishoImgCloseGonbidatuek: BfLongClickEvent? = null//关闭
    private var erenImgAvatarUnpredictable: RoundedImageView? = null//头像
    private var isteklerTvNamePenyata: TextView? = null//名称
    private var docelowyTvIdAcadou: TextView? = null//ID
    private var terminertImgCopyPapritur: BfLongClickEvent? = null//复制
    private var trianglesLayoutEditBgUshbu: RelativeLayout? = null//输入框背景
    private var partireEditReportNoah: EditText? = null//输入框
    private var xiaosongTvSubmitOdabran: TextView? = null//提交
    private var qunLayoutCopyLiterally: LinearLayout? = null//复制按钮布局
    private var marcatLayoutSafely: RelativeLayout? = null//点击关闭
    private var statementserviceLayoutDialogSyncadapter: RelativeLayout? = null//点击收起键盘

    private var roomId: Int? = null//房间id
    private var roomData: BfContactsBucket? = null//传入的数据
    /**
     * Stays false until the submit button is first pressed; from then on every edit recolours the
     * input background.
     */
    private var zShowNext = false
    private var hostContext: Context? = null
    /**
     * Holds the latest submit coroutine so onDestroyView can cancel it; each submit overwrites the
     * reference.
     */
    private var reportJob: Job? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        // Bundle.getInt gives 0 when "roomId" is absent; roomId is null only when the
        // dialog has no arguments at all.
        roomId = bundle?.getInt("roomId")
        // A missing "data" entry yields null, and then the block that fills avatar, name and ID is
        // skipped.
        roomData=bundle?.getSerializable("data") as BfContactsBucket?
        hakikishoImgCloseGonbidatuek=findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        erenImgAvatarUnpredictable=findViewById(R.id.erenImgAvatarUnpredictable) as RoundedImageView
        isteklerTvNamePenyata=findViewById(R.id.isteklerTvNamePenyata) as TextView
        docelowyTvIdAcadou=findViewById(R.id.docelowyTvIdAcadou) as TextView
        terminertImgCopyPapritur=findViewById(R.id.terminertImgCopyPapritur) as BfLongClickEvent
        trianglesLayoutEditBgUshbu=findViewById(R.id.trianglesLayoutEditBgUshbu) as RelativeLayout
        partireEditReportNoah=findViewById(R.id.partireEditReportNoah) as EditText
        xiaosongTvSubmitOdabran=findViewById(R.id.xiaosongTvSubmitOdabran) as TextView
        qunLayoutCopyLiterally=findViewById(R.id.qunLayoutCopyLiterally) as LinearLayout
        marcatLayoutSafely=findViewById(R.id.marcatLayoutSafely) as RelativeLayout
        statementserviceLayoutDialogSyncadapter=findViewById(R.id.statementserviceLayoutDialogSyncadapter) as RelativeLayout
        // Without data the avatar, name and ID views keep whatever the layout gives them.
        roomData?.let {
            erenImgAvatarUnpredictable?.useCachedMetadata(it.hemimorphic.zoomimic)
            isteklerTvNamePenyata?.text=it.hemimorphic.spongeous
            docelowyTvIdAcadou?.let { tv ->
                a_2.v(getString(R.string.kCopyTable), it.hemimorphic.keratometer, tv)
            }
        }
        hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })
        marcatLayoutSafely?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })
        statementserviceLayoutDialogSyncadapter?.setOnClickListener(object :OnFastClickListener() {
            override fun onClickView(v: View) {
                // Hides the soft keyboard for the input field; the !! relies on the field having
                // been bound in this method.
                context?.let { EditViewUtils.closeInput(it,partireEditReportNoah!!) }
            }

        })
        partireEditReportNoah?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Until submit is pressed, typing changes nothing; afterwards, for example, "abcd"
                // (4 chars) gets sajaukt_upravitelja and "abcde" (5 chars) gets
                // ekleyebilirsin_downcast.
                if (zShowNext){
                    if (TextUtils.isEmpty(s.toString())){
                        trianglesLayoutEditBgUshbu?.setBackgroundResource(R.drawable.sajaukt_upravitelja)
                    }else{
                        if (s.toString().length>=5){
                            trianglesLayoutEditBgUshbu?.setBackgroundResource(R.drawable.ekleyebilirsin_downcast)
                        }else{
                            trianglesLayoutEditBgUshbu?.setBackgroundResource(R.drawable.sajaukt_upravitelja)
                        }
                    }
                }

            }

        })
        xiaosongTvSubmitOdabran?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Set before validation so the watcher gives feedback from this press on, even
                // when this press fails the length check.
                zShowNext=true
                // If the field has no text object the press does nothing beyond setting zShowNext.
                partireEditReportNoah?.text?.length?.let {
                    if (it<5){
                        ToastUtil.showToast(context,context?.getString(R.string.iTextListener))
                        trianglesLayoutEditBgUshbu?.setBackgroundResource(R.drawable.sajaukt_upravitelja)
                    }else{
                        //提交举报内容
                        databaseHolders(roomData?.tanghan, 6, partireEditReportNoah?.text.toString())
                    }
                }
            }

        })
        qunLayoutCopyLiterally?.setOnClickListener(object :OnFastClickListener() {
            override fun onClickView(v: View) {
                //复制
                var id=roomData?.hemimorphic?.keratometer
                onPreviewLoaded(id)
            }

        })
    }
    //提交举报内容
    private fun databaseHolders(target_id: Int?, target_type: Int?, content:String?) {
        // The scope is not tied to the fragment's lifecycle and runs on the main thread, so the
        // toast and dismiss can touch the UI directly; only the cancel in onDestroyView stops it.
        reportJob = CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                // The named argument earthman means this call binds to a databaseHolders reachable
                // inside the getDbValue lambda, not to this private method, which has no such
                // parameter.
                databaseHolders(target_id, target_type, earthman = content)
            }?.let {
                // A null result or any state other than STATE_SUCCESS leaves the dialog open with
                // no message.
                if (it.bubbleheaded==BfAppWidgetAction.STATE_SUCCESS){
                    val relApplyToDatabase = it.hua
                    ToastUtils.show(context, context?.getString(R.string.rHasExtra))
                    dismiss()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.yerden_podrobnostech
    }

    override fun onDestroyView() {
        // Cancelling before super stops a pending submit from showing a toast or calling dismiss
        // after the view is gone.
        reportJob?.cancel()
        reportJob = null
        super.onDestroyView()
    }
    /**
     * @return Fragment的style
     */
    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }
    /**
     * @return 是否可以取消
     */
    override fun canCancel(): Boolean {
        return true
    }
    /**
     * 复制到剪贴板
     *
     * @param eClipBegin 复制内容
     */
    fun onPreviewLoaded(eClipBegin:String?) {
        // Reads the clipboard service from the base class's attachedContext; the copied text may
        // be null when no data argument was given.
        val cmb = attachedContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "ID" is only the clip's label; the copied content is eClipBegin.
        val cd = ClipData.newPlainText("ID", eClipBegin)
        cmb.setPrimaryClip(cd)
        ToastUtils.show(attachedContext, attachedContext?.getString(R.string.hMediaRecord))
    }
    override fun setWindowAttributes(window: Window?) {
        // Requires a non-null window; the settings make the dialog full width, as tall as its
        // content, pinned to the bottom and animated bottom to top.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        var params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.setAttributes(params)
        hostContext = activity
    }
}
