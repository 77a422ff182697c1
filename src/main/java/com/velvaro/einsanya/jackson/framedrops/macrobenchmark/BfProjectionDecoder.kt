/*
 * A draggable overlay view that spins one child indefinitely and swings a pointer child between 0
 * and -48 degrees to reflect a play state, and forwards button taps as numeric actions through
 * BfSqliteDatabaseTestHelper. The host supplies the activity and roomId through
 * viewedNewsResourceIdsMap and the BfVoiceNoteDraftView through registerPowerButtonReceiver;
 * without them showDialog does nothing and actions go out with null ids. getLoopbackAddress and
 * the EventBus handler eventMsg push outside state in, while toggleExpanded and sendPlayAction
 * react to taps. All of them share isExpanded, where true means the spin is stopped and the next
 * toggle resumes it. clickState decides whether taps open BfIntEnumFragmentDialog.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentManager
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.anydpi.framedrops.BfIntEnumFragmentDialog
import com.velvaro.einsanya.databinding.PolovicuKailangangBinding
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfProjectionDecoder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    /**
     * Null until initView inflates the layout, so every view access before that goes through ?.
     * and is skipped.
     */
    private var binding: PolovicuKailangangBinding? = null
    /**
     * True means the spin is stopped and the control was given "transient_pribado.png";
     * toggleExpanded reads it to pick the opposite state and then flips it.
     */
    private var isExpanded = false
    /**
     * Distance from the finger to the view's corner at ACTION_DOWN, subtracted during ACTION_MOVE
     * so the view follows the finger without jumping.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    private var fragmentManager: FragmentManager? = null
    private var activity: BfWrappedStoragePreferenceFragmentActivity? = null
    private var roomId: Int? = null
    private var spinAnimation: RotateAnimation? = null
    private var rotationAnimator: ObjectAnimator? = null

    override fun initView(attrs: AttributeSet?) {
        binding = PolovicuKailangangBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)

        // The spin starts as soon as the layout is inflated, before any play state has arrived.
        startSpin()
    }

    /**
     * Home position captured at the first ACTION_DOWN; 0 means not yet captured, and both hide()
     * and the right-side snap return to it.
     */
    private var originalX = 0f
    private var originalY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var downTime: Long = 0L

    private var voiceNote: BfVoiceNoteDraftView? = null
    /**
     * Starts at -1 so the first real play value from voiceNote never matches and the first update
     * goes through.
     */
    var lastPlayState = -1
    var isInitial: Boolean = true
    /**
     * Only 0 lets taps open the dialog; the default 1 keeps them inert until getLoopbackAddress
     * sets 0.
     */
    private var clickState = 1

    /**
     * A state of 0 is acted on only on the very first call; after that it just records clickState.
     * Any update is also skipped when voiceNote's play value equals the last one applied, so
     * repeated calls do not restart the animations.
     */
    fun getLoopbackAddress(state: Int) {
        this.clickState = state
        if (state == 0 && !isInitial) {
            return
        }
        isInitial = false
        voiceNote?.let { note ->
            val currentPlay = note.play
            if (lastPlayState == currentPlay) {
                return
            }
            lastPlayState = currentPlay
        }
        // 按播放状态更新转动和按钮图片
        post {
            // A play value of 1 leaves isExpanded false, so animateRotation(true) ends the pointer
            // at 0; any other value, including a null voiceNote, sets it true and the pointer ends
            // at -48.
            if (voiceNote?.play == 1) {
                isExpanded = false
                startSpin()
                binding?.atidImgMusicControlAdit?.getTotalSpaceChange("panjohura_saviem_farbu.png")
            } else {
                spinAnimation?.cancel()
                isExpanded = true
                binding?.atidImgMusicControlAdit?.getTotalSpaceChange("transient_pribado.png")
            }
            animateRotation(!isExpanded)
        }
    }
    override fun hide() {
        super.hide()
        spinAnimation?.cancel()
        // originalX stays 0 until the view has been touched, so the position is only reset after a
        // drag has begun.
        if (originalX > 0) {
            x = originalX
            y = originalY
        }
    }

    override fun initListener() {
        // 点击切换展开/收起
        binding?.atidImgMusicControlAdit?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                toggleExpanded()
            }
        })
        binding?.atidImgMusicListAdit?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (clickState == 0) {
                    roomId?.let { showDialog(it, voiceNote) }
                }
            }
        })
        binding?.atidImgMusicNextAdit?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                sendPlayAction(voiceNote?.id, roomId, 4)
            }
        })
        binding?.root?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (clickState == 0) {
                    roomId?.let { showDialog(it, voiceNote) }
                }
            }
        })
        // 拖动整个控件；轻点时弹出对话框，抬起时横向吸附
        binding?.root?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Captured only on the first touch, so later drags snap back to where the view
                    // started rather than to the last drop point.
                    if (originalX == 0f) {
                        originalX = x
                        originalY = y
                    }
                    touchOffsetX = event.rawX - x
                    touchOffsetY = event.rawY - y
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    setX(event.rawX - touchOffsetX)
                    setY(event.rawY - touchOffsetY)
                }

                MotionEvent.ACTION_UP -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    val dist = Math.hypot(dx.toDouble(), dy.toDouble())
                    val dt = System.currentTimeMillis() - downTime
                    // A tap is a release within 200 ms and under 3 px from the down point; for
                    // example dx 2 and dy 1 give about 2.24 px, which qualifies when clickState is
                    // 0.
                    if (dt < 200 && dist < 3 && clickState == 0) {
                        roomId?.let { showDialog(it, voiceNote) }
                    }
                    val screenWidth = resources.displayMetrics.widthPixels
                    val halfScreenWidth = screenWidth / 2f
                    // On a 1080 px wide screen, a release at rawX 400 is left of 540, so x becomes
                    // 12 dp from the left edge; a release at 700 sends the view back to originalX.
                    val targetX = if (halfScreenWidth > event.rawX) {
                        dp2px(12f).toFloat()
                    } else {
                        originalX
                    }
                    setX(targetX)

                    val screenHeight = resources.displayMetrics.heightPixels
                    // Only a release below the physical screen height pulls the view up so its
                    // bottom edge meets the screen bottom; any other vertical drop is kept.
                    if (event.rawY > screenHeight) {
                        setY((screenHeight - height).toFloat())
                    }
                }
            }
            // Returning true consumes the whole gesture, which is why a tap is recognised here in
            // ACTION_UP.
            true
        }
    }

    /**
     * Runs on the main thread because it touches views. Only events whose mProjectDir is
     * "fFakeClock" count. A dUserComponent of true makes toggleExpanded(false) resume the spin
     * without sending an action, while false or null stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(data: BfStorySendMode) {
        if (data.mProjectDir == "fFakeClock") {
            val state = data.dUserComponent
            isExpanded = state == true
            toggleExpanded(false)
        }
    }

    /**
     * The branch is chosen from isExpanded before it is flipped: from true it resumes the spin and
     * sends action 1, and from false it cancels the spin and sends action 2. Passing send = false
     * updates only the UI.
     */
    fun toggleExpanded(send: Boolean = true) {
        animateRotation(isExpanded)
        if (isExpanded) {
            startSpin()
            binding?.atidImgMusicControlAdit?.getTotalSpaceChange("panjohura_saviem_farbu.png")
            if (send) sendPlayAction(
                voiceNote?.id, roomId, 1
            )
        } else {
            spinAnimation?.cancel()
            binding?.atidImgMusicControlAdit?.getTotalSpaceChange("transient_pribado.png")
            if (send) sendPlayAction(
                voiceNote?.id, roomId, 2
            )
        }
        isExpanded = !isExpanded
    }

    /**
     * Each call builds a new dialog whose arguments carry roomId and the draft as a Serializable.
     */
    fun showDialog(roomId: Int, draft: BfVoiceNoteDraftView?) {
        val auseDialog = BfIntEnumFragmentDialog()
        val args = Bundle()
        args.putInt("roomId", roomId)
        args.putSerializable("oExecWhitelist", draft)
        auseDialog.arguments = args
        // Does nothing until viewedNewsResourceIdsMap has supplied an activity.
        activity?.supportFragmentManager?.let { auseDialog.show(it, "auseAdFragmentDialog") }
    }


    // 通过数据库助手发送播放操作；操作 4 成功后恢复转动状态
    private fun sendPlayAction(viewId: Int?, roomId: Int?, action: Int?) {
        val viewIdRef = viewId
        val roomIdRef = roomId
        val actionRef = action
        // The ids are copied to locals before launching. The work runs on the main dispatcher so
        // the success branch can touch views directly. With no BfSqliteDatabaseTestHelper
        // instance, the action is dropped.
        CoroutineScope(Dispatchers.Main).launch {
            val dbHelper = BfSqliteDatabaseTestHelper.instance ?: return@launch
            // The dao call passes the view id, room id and action code plus three nulls; a null
            // result changes nothing.
            val r = dbHelper.getDbValue { dao ->
                dao.workBreakMaxTryLength(
                    viewIdRef, roomIdRef, actionRef, null, null, null
                )
            }
            r?.let {
                // Only a STATE_SUCCESS result with action 4 changes the UI; actions 1 and 2 have
                // already updated it in toggleExpanded before being sent.
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val data = it.hua
                    if (actionRef == 4) {
                        isExpanded = false
                        animateRotation(true)
                        startSpin()
                        binding?.atidImgMusicControlAdit?.getTotalSpaceChange("panjohura_saviem_farbu.png")
                    }
                }
                when (it.bubbleheaded) {
                    0 -> {

                    }

                    -1 -> {

                    }
                }
            }
        }
    }

    /**
     * Uses the system display metrics rather than this view's resources. For example, 12 dp at
     * density 3.0 gives 36 px, and toInt drops any fraction.
     */
    fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Builds a fresh animation on every call: one full turn about the center every 2000 ms at
     * constant speed, repeating until cancelled. startAnimation replaces whatever was running, and
     * the field keeps only the newest, so cancel() stops the current spin.
     */
    fun startSpin() {
        spinAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        spinAnimation?.duration = 2000
        spinAnimation?.interpolator = LinearInterpolator()
        spinAnimation?.repeatCount = Animation.INFINITE
        binding?.atidImgMusicRecordAdit?.startAnimation(spinAnimation)
    }

    /**
     * Because start is fixed at 0, each run begins at 0 degrees: forward = true stays at 0, while
     * false swings the pointer to -48 over 500 ms. A new animator is created each time.
     */
    fun animateRotation(forward: Boolean) {
        val start = 0f
        // 指针转到 0 度或 -48 度
        val end = if (forward) 0f else -48f
        rotationAnimator = ObjectAnimator.ofFloat(binding?.atidImgMusicPointerAdit, "rotation", start, end).apply {
            duration = 500
            this.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered guard prevents a second register call, which EventBus rejects.
        // Detaching unregisters so that events stop reaching a view that is off screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Stores the draft read by the dialog, the next button and getLoopbackAddress. The title is
     * set only for play values 1 or 2; other values or a null draft leave the text as it was.
     */
    fun registerPowerButtonReceiver(draft: BfVoiceNoteDraftView?) {
        this.voiceNote = draft
        draft?.let {
            // 横向滚动标题
            val play = it.play
            if (play == 1 || play == 2) {
                binding?.neinaTvMusicNameOtvorite?.apply {
                    text = it.title
                    isSelected = true  // 启动自动滚动
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Must run before taps can open the dialog, since showDialog needs the activity and roomId.
     * The loop button is visible only when extra equals
     * BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment; any other value hides it.
     */
    fun viewedNewsResourceIdsMap(
        auseFragmentActivity: BfWrappedStoragePreferenceFragmentActivity,
        roomId: Int,
        extra: Int?
    ) {
        this.activity = auseFragmentActivity
        this.roomId = roomId
        // 根据状态更新 UI
        val loop =
            extra == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment

        binding?.comodificationLayoutMusicBtnTurvallinen?.visibility = if (loop) View.VISIBLE else View.GONE
    }
}
