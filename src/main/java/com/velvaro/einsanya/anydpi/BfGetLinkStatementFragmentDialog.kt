/*
 * Records a voice clip of up to 60 seconds in a dialog pinned to the bottom of the screen, and
 * lets the user replay, discard or send it. A long press on the voice container starts a
 * MediaRecorder that writes AAC to a cache file, and a Timer posts a tick to timerHandler each
 * second. Releasing the press, or reaching 60 ticks, calls stopRecording. Clips of one second or
 * less are deleted and the view returns to idle; longer ones set hasRecording, and short taps then
 * start or stop playback through InitHelper. Confirming posts a BfStorySendMode event with the
 * file URI and duration; the dialog listens on EventBus from onActivityCreated until onDismiss.
 */
package com.velvaro.einsanya.anydpi

import audio.InitHelper
import audio.TransferCallback

import android.content.Context
import android.content.DialogInterface
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfAttachmentCipherStreamUtil
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode

import io.rong.imlib.common.SavePathUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class BfGetLinkStatementFragmentDialog : BfProfileErrorFragmentDialog() {
    /**
     * Created in startRecording; stopRecording stops it, releases it and sets it to null.
     */
    private var recorder: MediaRecorder? = null

    // 语音是否在播放(全局单曲播放)
    var isPlaying = false

    // 按下录音的开始时间
    var pressStartTime: Long = 0

    private var recordFileUri: Uri? = null // 录音文件
    /**
     * Set by the reset button and cleared when a recording starts; onStop reads it to pick the
     * idle icon rather than the kept-clip icon.
     */
    private var isReset = false
    /**
     * True once a clip longer than one second is kept; while true, long presses don't record and
     * short taps toggle playback instead of ending a recording.
     */
    private var hasRecording = false

    // 计时器
    private var elapsedSeconds = 0
    /**
     * A new Timer is made for each recording because a cancelled Timer can't be scheduled again.
     */
    private var countdownTimer: Timer? = null
    /**
     * TimerTask runs on the Timer's own thread, so ticks arrive here as message 1 and the view
     * updates run on the thread whose Looper created this Handler.
     */
    private val timerHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Each tick adds one second, and the percent is of a 60-second maximum: for
                    // example, 15 ticks give 15 * 100 / 60 = 25.0.
                    elapsedSeconds++
                    // 设置进度条进度
                    val percent: Float = (elapsedSeconds * 100.0f) / 60
                    progressView.reportSpamToken(percent)
                    timerText?.text = "${elapsedSeconds}''"
                    // At 60 seconds stopRecording keeps the clip because 60 > 1; it already
                    // cancels the timer, so the later cancel has no further effect.
                    if (elapsedSeconds >= 60) {
                        // 最长60秒,超时自动停止录制
                        stopRecording()
                        progressView.reportSpamToken(0f)
                        countdownTimer!!.cancel()
                    }
                }
            }
        }
    }

    private var recordButton: BfLongClickEvent? = null
    private var timerText: TextView? = null
    private var hintView: TextView? = null
    private var voiceContainer: RelativeLayout? = null

    /**
     * Lazy lookups find the view on first access, so the dialog's layout must already be in place
     * when any of them is first read.
     */
    private val progressView by lazy {
        findViewById(R.id.ejkmozCirclePerPenghantar) as BfAttachmentCipherStreamUtil
    }

    private val reRecordLayout by lazy {
        findViewById(R.id.veientLayoutReRecordUnakaribia) as LinearLayout
    }

    private val controlsLayout by lazy {
        findViewById(R.id.citizenLayoutFinishPumunta) as LinearLayout
    }

    private val resetButton by lazy {
        findViewById(R.id.silangImgReRecordHikayelerini) as ImageView
    }

    private val confirmButton by lazy {
        findViewById(R.id.bijarteImgFinishPrivaatsuspoliitikale) as ImageView
    }

    private var hostContext : Context?=null

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.zablokuje_baloratua
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Makes the dialog full width and content height, anchored to the bottom with a bottom-to-top
     * animation; the window is asserted non-null with !!.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        hostContext = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDismiss, so eventMsg receives events only between these
        // two points.
        EventBus.getDefault().register(this)
        voiceContainer = findViewById(R.id.yugemLayoutVoiceEnvia) as RelativeLayout
        hintView = findViewById(R.id.opdateringerTvTimeZapamtite) as TextView
        timerText = findViewById(R.id.dpluginTvVoiceTimeLuvut) as TextView
        recordButton = findViewById(R.id.frageImgVoiceRecordingKikubwa) as BfLongClickEvent

        findViewById<View>(R.id.hakikishoImgCloseGonbidatuek).setOnClickListener {
            dismiss()
        }

        // A long press records only when no clip is kept; returning true consumes the long click.
        voiceContainer?.setOnLongClickListener {
            if (!hasRecording) {
                startRecording()
            }
            true
        }
        // Returns false so the touch is not consumed and the same view can still detect the long
        // press.
        voiceContainer?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                pressStartTime = System.currentTimeMillis()
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // A release under 500 ms with a kept clip toggles playback. Any release while no
                // clip is kept calls stopRecording, including a quick tap before any recording,
                // which runs the short-clip path with elapsedSeconds 0 and no recorder. A release
                // of 500 ms or more with a kept clip does nothing.
                if (System.currentTimeMillis() - pressStartTime < 500 && hasRecording) {
                    // 短按重播录音
                    if (recordFileUri != null) {
                        if (!isPlaying) {
                            startPlayback(recordFileUri!!)
                        } else { // 当前正在播放就停止
                            // The icon is set before stopping; onStop sets it again according to
                            // isReset.
                            recordButton?.getTotalSpaceChange("gonbidatuek_resetovat.png")
                            InitHelper.instance.stopPlay()
                        }
                    }
                } else if (!hasRecording) {
                    stopRecording()
                }
            }
            false
        }

        // 录音重置
        resetButton.setOnClickListener {
            // Returns to idle and leaves the file on disk; recordFileUri keeps pointing at it
            // until startRecording assigns a new one.
            isReset = true
            timerText?.text = ""
            progressView.reportSpamToken(0f)
            recordButton?.visibility = View.VISIBLE
            recordButton?.getTotalSpaceChange("conversando_saradnika_kirish.png")
            reRecordLayout.visibility = View.INVISIBLE
            controlsLayout.visibility = View.INVISIBLE
            hasRecording = false
            hintView?.text = getString(R.string.rUnregisterCore)
            hintView?.visibility = View.VISIBLE
            elapsedSeconds = 0
            InitHelper.instance.stopPlay()
        }

        // 录音确认
        confirmButton.setOnClickListener {
            // The event carries the file URI as a string and the duration in whole seconds as
            // text, for example "12" for a 12-second clip.
            EventBus.getDefault().post(BfStorySendMode("kNewOrientation", recordFileUri.toString(), null, null,
                "${elapsedSeconds}"))
            dismiss()
        }
    }

    /**
     * Sets up a mono 32 kbps AAC recorder in an ADTS container. The source is set before the
     * output format, and the format before the encoder and output file, with prepare before start,
     * as MediaRecorder requires.
     */
    private fun startRecording() {
        isReset = false
        hintView?.text = getString(R.string.kCenterAround)

        hintView?.visibility = View.VISIBLE
        recordButton?.visibility = View.VISIBLE
        progressView.visibility = View.VISIBLE
        // 开始录制
        recorder = MediaRecorder()
        recorder!!.setAudioEncodingBitRate(32000)
        recorder!!.setAudioChannels(1)
        recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        // A missing save directory throws FileNotFoundException, and one that stays unwritable
        // throws IOException; neither is caught in this method.
        val outputDir = SavePathUtils.getSavePath(attachedContext.cacheDir)
        if (!outputDir.exists()) {
            throw FileNotFoundException(outputDir.path)
        }
        if (!outputDir.canWrite() && !outputDir.setWritable(true, true)) {
            throw IOException("${outputDir.path} could not be writable.")
        }
        // The file name is the current time in milliseconds followed by temp.voice.
        val wavFile = File(outputDir, "${System.currentTimeMillis()}temp.voice")
        val uri = Uri.fromFile(wavFile)
        recordFileUri = uri

        recorder!!.setOutputFile(recordFileUri?.path)
        recorder!!.prepare()
        recorder!!.start()
        // When BfAttributeCache.sSourceIds is set, BfMessageHead is called with true and 0, the
        // same pair onStart uses; stop paths use false and 100 unless nInitSections or
        // dStatsUpdate is set.
        if (BfAttributeCache.sSourceIds) {
            BfMessageHead.buildPlaybackSpeedMenu(true)
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
        }

        // 开始计时
        countdownTimer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                val msg = Message()
                msg.what = 1
                timerHandler.sendMessage(msg)
            }
        }
        // The first tick comes after one second and then every second. The label starts at 0''
        // because every path that allows a new recording has reset elapsedSeconds.
        countdownTimer!!.schedule(timerTask, 1000, 1000)
        timerText?.text = "${elapsedSeconds}''"

    }

    /**
     * elapsedSeconds decides whether the clip is kept: a release after 1.5 s has only one tick, so
     * the clip is discarded; a release after 2.2 s has two ticks, so it is kept.
     */
    private fun stopRecording() {
        progressView.visibility = View.GONE
        if (elapsedSeconds <= 1) {
            hintView?.text = getString(R.string.rUnregisterCore)
            ToastUtils.show(attachedContext, R.string.lCanRename)
            timerText?.text = ""
            // MediaRecorder.stop throws when no valid audio was captured, so the exception is
            // swallowed and release still runs in finally.
            try {
                if (recorder != null) {
                    recorder!!.stop()
                }
            } catch (exception: Exception) {
            } finally {
                recorder?.release()
                recorder = null
            }
            countdownTimer?.cancel()
            elapsedSeconds = 0
            // Deletes the discarded clip's file through recordFileUri.
            deleteRecordingFile()

            hintView?.text = attachedContext.getText(R.string.rUnregisterCore)
            progressView.reportSpamToken(0f)
            recordButton?.visibility = View.VISIBLE
            recordButton?.getTotalSpaceChange("conversando_saradnika_kirish.png")
            reRecordLayout.visibility = View.INVISIBLE
            controlsLayout.visibility = View.INVISIBLE
            hasRecording = false
            return
        }
        // Keeping the clip shows the reset and confirm controls and hides the hint.
        hasRecording = true
        reRecordLayout.visibility = View.VISIBLE
        controlsLayout.visibility = View.VISIBLE
        recordButton?.getTotalSpaceChange("gonbidatuek_resetovat.png")

        hintView?.visibility = View.INVISIBLE
        if (BfAttributeCache.sSourceIds) {
            if (!BfAttributeCache.nInitSections) {
                BfMessageHead.buildPlaybackSpeedMenu(false)
            }
            if (!BfAttributeCache.dStatsUpdate) {
                BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
            }
        }
        // Stops the recorder before releasing it, so the output file is finalized before the
        // recorder is freed.
        try { // 停止录音
            if (recorder != null) {
                recorder!!.stop()
                recorder!!.release()
                recorder = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        countdownTimer?.cancel()
    }

    /**
     * 删除未发送的录音文件(比如录音时间太短)
     */
    private fun deleteRecordingFile() {
        // Uses the path of the file URI made in startRecording; does nothing if no recording has
        // started.
        if (recordFileUri != null) {
            val file = File(recordFileUri!!.path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * 全局开始播放录音
     */
    fun startPlayback(uri: Uri) {
        // Playback is run by InitHelper.instance; isPlaying and the button icon follow its start,
        // complete and stop callbacks, and the touch listener reads isPlaying to choose between
        // play and stop.
        InitHelper.instance.startPlay(activity, uri, object : TransferCallback {
            override fun onComplete(uri: Uri?) {
                isPlaying = false
                recordButton?.getTotalSpaceChange("gonbidatuek_resetovat.png")
                if (BfAttributeCache.sSourceIds) {
                    if (!BfAttributeCache.nInitSections) {
                        BfMessageHead.buildPlaybackSpeedMenu(false)
                    }
                    if (!BfAttributeCache.dStatsUpdate) {
                        BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                    }
                }
            }

            override fun onStart(uri: Uri?) {
                isPlaying = true
                recordButton?.getTotalSpaceChange("protekta_hitting.png")
                if (BfAttributeCache.sSourceIds) {
                    BfMessageHead.buildPlaybackSpeedMenu(true)
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
                }
            }

            override fun onStop(uri: Uri?) {
                isPlaying = false
                if (isReset) {
                    recordButton?.getTotalSpaceChange("conversando_saradnika_kirish.png")
                } else {
                    recordButton?.getTotalSpaceChange("gonbidatuek_resetovat.png")
                }
                if (BfAttributeCache.sSourceIds) {
                    if (!BfAttributeCache.nInitSections) {
                        BfMessageHead.buildPlaybackSpeedMenu(false)
                    }
                    if (!BfAttributeCache.dStatsUpdate) {
                        BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only the vDexElements key is handled: it ends any recording under stopRecording's
        // keep-or-discard rule and closes the dialog.
        when (event.mProjectDir) {
            "vDexElements" -> {
                stopRecording()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        InitHelper.instance.stopPlay() //不管是否在播放语音 只要弹窗消失了就停止语音播放
        EventBus.getDefault().unregister(this)
    }
}
