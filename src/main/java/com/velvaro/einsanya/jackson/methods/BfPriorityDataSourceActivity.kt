/*
 * Shows one chat message's video full screen, looping, with the message taken from the launching
 * intent under the key "msg". initView picks the source: a SightMessage with a local path plays at
 * once; otherwise the media download starts, and once progress reaches 2 the download info is
 * fetched and its url is played and posted on the EventBus. Both paths attach the same listener,
 * which shows or hides the loading view by play state. The close button and the back key stop and
 * release the player before finish; onDestroy repeats that teardown and, depending on static
 * flags, calls BfMessageHead with 100 where initView used 0.
 */
package com.velvaro.einsanya.jackson.methods

import android.view.KeyEvent
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.InstallerteTidalBinding
import com.velvaro.einsanya.jackson.addedittask.BfPhotoThumbnailWithViewer
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.DownloadInfo
import io.rong.imlib.model.Message
import io.rong.message.SightMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener

class BfPriorityDataSourceActivity : BfTranslatedComponentsActivity() {
    /**
     * Null until initBindingView inflates it; every later use goes through ?. so a call before
     * inflation does nothing.
     */
    var binding: InstallerteTidalBinding? = null
    var message: Message? = null
    /**
     * Holds the last successful getDownloadInfo result, whose url is handed to the player.
     */
    var downloadInfo: DownloadInfo? = null
    /**
     * Limits onProgress to one download-info lookup in flight; onError clears it so a later
     * progress callback can retry, while success leaves it set for good.
     */
    private var isDownloadInfoRequested = false
    override fun initBindingView() {
        binding =
            InstallerteTidalBinding.inflate(layoutInflater)
        // The !! relies on the assignment just above having produced a binding.
        setContentView(binding!!.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        if (event.id == "xVideoTracks") {
        }
    }

    override fun initView() {
        super.initView()
        if (intent != null) {
            // message stays null when the intent has no "msg" extra.
            message = intent.getParcelableExtra("msg")
        }
        // When both this flag and eSurfaceDirty are true,
        // cancelWhileAttachedRemovesAttachListener(0) runs twice, once per block.
        if (BfAttributeCache.sSourceIds) {
            BfMessageHead.buildPlaybackSpeedMenu(true)
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
        }
        if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
        }
        // The cast exposes localPath, which decides between playing a local file and downloading.
        val sightMessage = message?.content as SightMessage
        if (sightMessage.localPath != null) {
            //播放本地地址
            binding?.irabaztekoVideoViewFiltrujte?.setUrl(sightMessage.localPath.toString())
            binding?.irabaztekoVideoViewFiltrujte?.setLooping(true)
            binding?.irabaztekoVideoViewFiltrujte?.setScreenScaleType(5)
            binding?.irabaztekoVideoViewFiltrujte?.start()
            binding?.irabaztekoVideoViewFiltrujte?.setOnStateChangeListener(object : OnStateChangeListener {
                // the loading bar is shown in play state 6 and hidden in play states 3 and 7
                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        6 -> {
                            binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
                        }

                        3 -> {
                            binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                        }

                        7 -> {
                            binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                        }
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {
                }
            })
        } else {
            // In this branch, playback is driven from onProgress, not from the download's own
            // success callback.
            RongCoreClient.getInstance()
                .downloadMediaMessage(message, object : IRongCoreCallback.IDownloadMediaMessageCallback {
                    override fun onProgress(message: Message?, progress: Int) {
                        // Progress 0 or 1 is ignored; the first callback with 2 or more may issue
                        // the lookup.
                        if (progress < 2) {
                            return
                        }
                        if (isDownloadInfoRequested) {
                            return
                        }
                        // Looks up by the activity's message id as a string, not by the message
                        // passed to onProgress.
                        RongCoreClient.getInstance().getDownloadInfo(
                            this@BfPriorityDataSourceActivity.message?.messageId.toString(),
                            object : IRongCoreCallback.ResultCallback<DownloadInfo?>() {
                                override fun onSuccess(t: DownloadInfo?) {
                                    // The lookup answers asynchronously and may arrive after the
                                    // screen closed, so the released player is left untouched.
                                    if (isFinishing || isDestroyed) {
                                        return
                                    }
                                    downloadInfo = t
                                    binding?.irabaztekoVideoViewFiltrujte?.setUrl(
                                        downloadInfo?.url
                                    )
                                    binding?.irabaztekoVideoViewFiltrujte?.setLooping(true)
                                    binding?.irabaztekoVideoViewFiltrujte?.setScreenScaleType(5)
                                    binding?.irabaztekoVideoViewFiltrujte?.start()
                                    // Tells subscribers about the resolved download, carrying the
                                    // id "bDeriveFormat", this screen's message and the
                                    // DownloadInfo.
                                    EventBus.getDefault()
                                        .post(BfStorySendMode("bDeriveFormat",
                                            pPauseAd = this@BfPriorityDataSourceActivity.message,
                                            mPayloadData = t))
                                    // Uses the same play-state mapping as the local-path listener,
                                    // again attached after start.
                                    binding?.irabaztekoVideoViewFiltrujte?.setOnStateChangeListener(object :
                                        OnStateChangeListener {
                                        override fun onPlayStateChanged(playState: Int) {
                                            when (playState) {
                                                6 -> {
                                                    binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
                                                }

                                                3 -> {
                                                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                                                }

                                                7 -> {
                                                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                                                }
                                            }
                                        }

                                        override fun onPlayerStateChanged(playerState: Int) {
                                        }
                                    })
                                }

                                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                                    // Resetting here lets the next callback with progress 2 or
                                    // more request the info again.
                                    isDownloadInfoRequested = false
                                }
                            })
                        // Set right after issuing the request, so later progress callbacks return
                        // early until onError clears it.
                        isDownloadInfoRequested = true
                    }

                    override fun onSuccess(message: Message?) {
                    }

                    override fun onError(message: Message?, code: IRongCoreEnum.CoreErrorCode?) {
                    }

                    override fun onCanceled(message: Message?) {
                    }
                })
        }
        // Teardown order is pause, mute, stop looping, release, then finish, so no sound continues
        // while the screen closes.
        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                binding?.irabaztekoVideoViewFiltrujte?.pause()
                binding?.irabaztekoVideoViewFiltrujte?.setMute(true)
                binding?.irabaztekoVideoViewFiltrujte?.setLooping(false)
                binding?.irabaztekoVideoViewFiltrujte?.release()
                finish()
            }
        })
    }

    /**
     * overridePendingTransition(0, 0) after super.finish removes the exit animation for both the
     * close button and the back key.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs the teardown again even when close or back already released the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.irabaztekoVideoViewFiltrujte?.pause()
        binding?.irabaztekoVideoViewFiltrujte?.setMute(true)
        binding?.irabaztekoVideoViewFiltrujte?.setLooping(false)
        binding?.irabaztekoVideoViewFiltrujte?.release()
        // Example: sSourceIds true, nInitSections false and dStatsUpdate false leads to
        // buildPlaybackSpeedMenu(false) and cancelWhileAttachedRemovesAttachListener(100).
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
     * Only the back key's ACTION_DOWN is consumed; returning true skips the default back handling,
     * and all other keys fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            binding?.irabaztekoVideoViewFiltrujte?.pause()
            binding?.irabaztekoVideoViewFiltrujte?.setMute(true)
            binding?.irabaztekoVideoViewFiltrujte?.setLooping(false)
            binding?.irabaztekoVideoViewFiltrujte?.release()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
