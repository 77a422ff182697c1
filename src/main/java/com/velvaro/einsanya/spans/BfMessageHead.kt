/*
 * Wraps one process-wide Agora RtcEngine, plus a media player built from it, behind a single
 * object. Each call is forwarded to the engine only while it exists and does nothing otherwise.
 * initEngine must run first: it tears down any earlier engine, makes sure a BfKeybindDialog exists
 * and creates the engine with that dialog's rShiftMs as its event handler. Channel, role, video,
 * sound-effect and camera methods then act on that shared engine, and onClassPrepare reports
 * player results through ResultCallback2. inputDisabled records whether the camera has been
 * switched so that preview and restore can switch it back.
 */
package com.velvaro.einsanya.spans

import android.content.Context

import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.ResultCallback2
import com.velvaro.einsanya.jackson.addedittask.BfPhotoThumbnailWithViewer

import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

object BfMessageHead {


    /**
     * Null until initEngine succeeds, and null again after destroyEngine or shutdownAndShow;
     * because every method uses a safe call, each one is a no-op while this is null.
     */
    private var rtcEngine: RtcEngine? = null
    /**
     * Created on demand by initEngine or onNetworkFailure and kept across engine restarts; its
     * rShiftMs is passed to RtcEngine.create.
     */
    private var dialog: BfKeybindDialog? = null
    /**
     * Holds the player from the latest onClassPrepare call, or null if the engine was absent at
     * that time.
     */
    var tLastCode: IMediaPlayer? = null
     /**
      * True while the camera is switched away from its starting one; getLastBatterySaverPrompt
      * flips it on every switch, and destroyEngine resets it to false.
      */
     var inputDisabled = false

    /**
     * With isLow the role is applied through ClientRoleOptions carrying an audience latency level;
     * otherwise the plain setClientRole overload uses the engine's defaults.
     */
    @JvmOverloads
    fun clearSettingProvider(mRole: Int, isLow: Boolean = false) {

        if (isLow) {
            ClientRoleOptions().run {
                audienceLatencyLevel =
                    1//  AUDIENCE_LATENCY_LEVEL_LOW_LATENCY 1 = 直播低延时模式， AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY 2 = 超低延时模式
                // 设置用户角色
                rtcEngine?.setClientRole(mRole, this)
            }
        } else {
            rtcEngine?.setClientRole(mRole)
        }
    }

    /**
     * Always selects the live broadcasting profile first. The video branch turns on video, beauty
     * with default BeautyOptions and a default encoder configuration, while the audio branch stops
     * local capture and sending via setLocalVideoEnabled(false).
     */
    @JvmOverloads
    fun getMediaItems(isVideo: Boolean = true) {
        applyChannelProfile(1)// CHANNEL_PROFILE_LIVE_BROADCASTING
        if (isVideo) {
            rtcEngine?.enableVideo()
           rtcEngine?.setBeautyEffectOptions(true,BeautyOptions()) //开启美颜功能
            rtcEngine?.setVideoEncoderConfiguration(VideoEncoderConfiguration())//配置 视频编码属性
        } else {
            setLocalVideoEnabled(false)
        }
    }


    /**
     * Terminate video to end voice call
     */
    @JvmOverloads
    fun setShowFastForwardButton(env: String = "") {
        // destroyEngine calls this to leave the channel before RtcEngine.destroy, and the
        // BfPhotoThumbnailWithViewer call runs after every leave.
        rtcEngine?.leaveChannel()
        BfPhotoThumbnailWithViewer.hasUnexpiredBadges()

    }


    /**
     * Joins with the fixed optional info "common" and the engine's default media options;
     * joinChannel below takes explicit ChannelMediaOptions instead.
     */
    fun userListJsonResponse(channelToken: String?, channelName: String?, uiUid: Int) {
        rtcEngine?.joinChannel(channelToken, channelName, "common", uiUid)
    }

    fun joinChannel(
        channelToken: String?,
        channelName: String?,
        uiUid: Int,
        mediaOptions: ChannelMediaOptions
    ) {
        rtcEngine?.joinChannel(channelToken, channelName, uiUid, mediaOptions)

    }


    @JvmOverloads
    fun writeArrayStart(scenario: Int = 8) {
        rtcEngine?.setAudioScenario(scenario)
    }

    /** 设置当前频道模式
     * @param channelProfile 频道场景
     * CHANNEL_PROFILE_COMMUNICATION 0 通信
     * CHANNEL_PROFILE_LIVE_BROADCASTING 1 直播
     *
     * **/
    private fun applyChannelProfile(channelProfile: Int) {
        rtcEngine?.setChannelProfile(channelProfile)


    }


    /*播放嘟嘟声*/
    fun parseAppStrings() {
        // Uses sound ID 1 with endless looping; themeOverlayResourcesId stops the same ID 1.
        with(rtcEngine){
            // Pitch 1.0, pan 0.0 (centered) and gain 100.0; the final false keeps the effect from
            // being published to the channel.
            this?.playEffect(
                1,
                "/assets/callvoice/voice.mp3",
                -1,
                1.0,
                0.0,
                100.0,
                false
            )
        }
    }

    /**
     * 开启或关闭本地视频捕获和发送
     * @param isOpen 是否开启本地视频
     */
    fun setLocalVideoEnabled(isOpen: Boolean) {
        // Both calls are needed: enableLocalVideo controls capture and muteLocalVideoStream
        // controls sending, so true captures and publishes while false does neither.
        rtcEngine?.enableLocalVideo(isOpen)
        rtcEngine?.muteLocalVideoStream(!isOpen)
    }

    fun buildPlaybackSpeedMenu(mute: Boolean) {
        rtcEngine?.muteLocalAudioStream(mute)
    }

    /**
     * The order matters: leave, destroy, then null the field so later calls become no-ops and the
     * next initEngine builds a fresh engine. The camera flag is cleared to match.
     */
    private fun destroyEngine() {
        //离开频道，释放资源
        setShowFastForwardButton("destroy")
        RtcEngine.destroy()

        rtcEngine = null
        inputDisabled = false
    }

    /**
     * The default true mutes every remote user's audio; pass false to hear them again.
     */
    fun createNewFlexItem(muted: Boolean = true) {
        rtcEngine?.muteAllRemoteAudioStreams(muted)
    }

    /**
     * The default false unmutes the given uid.
     */
    fun minLuminance(uid: Int, muted: Boolean = false) {
        rtcEngine?.muteRemoteAudioStream(uid, muted)
    }

    /**
     * 设置指定音效的音量
     */
    fun asViewOnce(soundId: Int, volume: Double) {
        rtcEngine?.setVolumeOfEffect(soundId, volume)
    }


    /**
     * Loads the file under soundId ahead of time so that a later popupLayoutParams call with the
     * same ID can start from the preloaded effect.
     */
    fun releaseNextFrame(soundId: Int, filePath: String?) {
        rtcEngine?.preloadEffect(soundId, filePath)
    }

    /**
     * Must use the same ID as parseAppStrings.
     */
    fun themeOverlayResourcesId(){
        toMultimapUsesCanonicalCase(1)
    }

    /**
     * loop true maps to a loop count of -1 (endless) and false maps to 0 (play once); for example,
     * (2, path, 50.0, false) plays effect 2 a single time at gain 50.
     */
    fun popupLayoutParams(soundId: Int, filePath: String?, gain: Double, loop: Boolean) {
        rtcEngine?.playEffect(soundId, filePath, if (loop) -1 else 0, 1.0, 0.0, gain, false)
    }

    fun handleSetTelecomApproved(soundId: Int) {
        rtcEngine?.pauseEffect(soundId)

    }

    fun itemShapeInsetTop(soundId: Int) {
        rtcEngine?.resumeEffect(soundId)
    }

    fun toMultimapUsesCanonicalCase(soundId: Int) {
        rtcEngine?.stopEffect(soundId)
    }

    /**
     * Releases the effect preloaded under soundId; stopping it alone does not unload it.
     */
    fun getStillUrl(soundId: Int) {
        rtcEngine?.unloadEffect(soundId)
    }

    /**
     * 开启说话测量，并设置上次采样时间间隔
     * @param interval 以毫秒为单位的指示间隔设置此方法来打开音量指示、启用音量评估的时间间隔。要禁用它，请设置小于或等于 0 的值。 注意 为了达到流畅的效果，建议将该值设置为 200 毫秒或更大。
     * @param smooth 平滑系数，对收到的音频提示信息进行平滑
     * @param reportVad
     * 是否报告本地用户的人声状态。true：报告本地用户的人声状态，包括本地用户说话和唱歌；false：（默认）不报告本地用户的人声状态。
     * 该参数只在本地用户开启内置音频处理，即没有使用
     * Raw Audio Data 功能的情况下生效（一般情况不建议使用）。
     */
    fun hideStatusBarWhenFull(interval: Int, smooth: Int, reportVad: Boolean) {
        rtcEngine?.enableAudioVolumeIndication(interval, smooth, reportVad)
    }

    /**
     * 开启AI降噪
     * @param type 降噪模式
     * @param enable 是否开启
     */
    fun recylerView(type: Int, enable: Boolean = false) {
        // The engine takes enable before type, the reverse of this method's parameters; with the
        // default, a call giving only type turns AI noise suppression off.
        rtcEngine?.setAINSMode(enable, type)

    }

    fun initEngine(context: Context) {
        // Because destroyEngine always nulls rtcEngine, the null check below always passes and a
        // new engine is created on every call.
        destroyEngine()
        if (dialog == null) {
            dialog = BfKeybindDialog()
        }
        //创建RTC引擎
        with(rtcEngine) {
            if (this == null) {
                try {

                    // The value from getMemberIds is used as the app ID, and the dialog's rShiftMs
                    // is used as the event handler.
                    rtcEngine = RtcEngine.create(
                        context,
                        BfLocalStatisticStreamItemHolder.getMemberIds(
                            context,
                            "iTotalIterations",
                            ""
                        ).toString(),
                        dialog?.rShiftMs
                    )
                } catch (e: Exception) {
                    // A failure is only printed, and rtcEngine stays null, so every other method
                    // silently does nothing.
                    e.printStackTrace()
                }
            }
        }

    }

    fun onClassPrepare(mUrl: String, listener: ResultCallback2? = null) {
        //初始化播放器
        with(rtcEngine) {

            // With no engine the player is null and the listener gets onFailed.
            tLastCode = this?.createMediaPlayer()
            if (tLastCode == null) listener?.onFailed()
            tLastCode?.run {
                // Opens at start position 0; any non-zero return counts as failure.
                val ret = open(mUrl, 0)
                if (ret != 0) {

                    //打开失败
                    listener?.onFailed()
                }
                /*添加播放器监听*/
                registerPlayerObserver(object : IMediaPlayerObserver {
                    override fun onPlayerStateChanged(
                        state: Constants.MediaPlayerState?,
                        error: Constants.MediaPlayerError?
                    ) {
                        // Matches on the state's string form; a null state becomes "null" and
                        // falls through, as do all other states. On success, play starts before
                        // onSuccesss is called.
                        when (state.toString()) {
                            "PLAYER_STATE_OPEN_COMPLETED" -> {
                                /* 成功后加载完毕才可以播放
                                  //启动播放
                                */
                                this@run.play()
                                listener?.onSuccesss()
                            }
                            "PLAYER_STATE_FAILED" -> {
                                listener?.onFailed()
                            }
                        }
                    }

                    // The remaining observer callbacks have empty bodies.
                    override fun onAgoraCDNTokenWillExpire() {

                    }

                    override fun onPlayerSrcInfoChanged(from: SrcInfo?, to: SrcInfo?) {
                    }

                    override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo?) {
                    }

                    override fun onPlayerEvent(
                        eventCode: Constants.MediaPlayerEvent?,
                        elapsedTime: Long,
                        message: String?
                    ) {
                    }

                    override fun onMetaData(
                        type: Constants.MediaPlayerMetadataType?,
                        data: ByteArray?
                    ) {
                    }

                    override fun onPlayBufferUpdated(playCachedBuffer: Long) {

                    }

                    override fun onPreloadEvent(src: String?, event: Constants.MediaPlayerPreloadEvent?) {
                    }

                    override fun onPositionChanged(positionMs: Long) {

                    }

                    override fun onAudioVolumeIndication(volume: Int) {

                    }

                })
            }
        }
    }

    /**
     * 开启预览，若摄像头已切换则切回
     */
    fun bodyBuffers() {
        rtcEngine?.startPreview()
        // If the camera was switched earlier, switching once more brings preview back to the
        // starting camera.
        if (inputDisabled) {
            getLastBatterySaverPrompt()
        }
    }

    fun getLastBatterySaverPrompt() {
        // Each call flips both the camera and the flag, so two calls return to the start.
        rtcEngine?.switchCamera()
        inputDisabled = !inputDisabled
    }

    fun serializableShowIntent() {
        rtcEngine?.stopPreview()
    }

    /**
     * Switches only when the flag is set, so a camera that is already on its starting side is left
     * alone.
     */
    fun restoreDefaultCamera() {
        if (inputDisabled) {
            getLastBatterySaverPrompt()
        }
    }

    fun cancelWhileAttachedRemovesAttachListener(volume: Int) {
        rtcEngine?.adjustPlaybackSignalVolume(volume)

    }

    fun selectFirstTrack(token: String?) {
        rtcEngine?.renewToken(token)
    }

    fun timeSinceCommentCreation(localView: VideoCanvas) {
        rtcEngine?.setupLocalVideo(localView) //设置本地视图
    }

    fun blankRepoId(localView: VideoCanvas) {
        rtcEngine?.setupRemoteVideo(localView) //设置远端视图
    }

    /**
     * The dialog exists only after initEngine or onNetworkFailure; until then this call is
     * dropped.
     */
    fun fakeNewsRepository(mDialog: BfAndroidXmlCodeStyleSettings?) {
        if (mDialog != null) {
            dialog?.fakeNewsRepository(mDialog)
        }
    }

    fun onNetworkFailure(mDialog: BfAndroidXmlCodeStyleSettings?) {
        // Unlike fakeNewsRepository, this creates the dialog on demand so the failure is not lost.
        if (dialog == null) {
            dialog = BfKeybindDialog()
        }
        if (mDialog != null) {
            dialog?.onNetworkFailure(mDialog)
        }
    }

    /**
     * Unlike destroyEngine, this skips the leave step and keeps inputDisabled and the dialog,
     * which then shows its played items.
     */
    fun shutdownAndShow() {
        RtcEngine.destroy()
        rtcEngine = null
        dialog?.showPlayedItems() //先销毁，再显示
    }


}
