/*
 * Receives the result of preparing a car sound and moves the follow-up work onto the
 * ExecutorHolder executor. Both outcomes make the animation and content visible, start the
 * animation and play the transition animation. On success, the volume is first set to 23 or 0
 * depending on BfPhotoThumbnailWithViewer.oSetBlockpos.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.view.View
import app.db.ExecutorHolder
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.ResultCallback2
import com.velvaro.einsanya.jackson.addedittask.BfPhotoThumbnailWithViewer
import java.util.concurrent.Executor

class PlaybackResultCallback(private val mediaItem: BfInvalidResponseCodeException) : ResultCallback2 {
    /**
     * The result is handed to the shared executor instead of touching the view in this callback
     * directly.
     */
    override fun onSuccesss() {
        (ExecutorHolder.INSTANCE.executor as Executor).execute { applySuccess(mediaItem) }
    }

    override fun onFailed() {
        (ExecutorHolder.INSTANCE.executor as Executor).execute { applyFailure(mediaItem) }
    }

    companion object {
        /**
         * 应用播放失败反馈 - 显示动画
         * @param bfInvalidResponseCodeException 车辆入场动画视图
         */
        fun applyFailure(bfInvalidResponseCodeException: BfInvalidResponseCodeException) {
            // 显示车辆动画和内容布局
            bfInvalidResponseCodeException.binding?.animationImage?.visibility = View.VISIBLE
            // Throws if the view's binding was never inflated.
            bfInvalidResponseCodeException.binding?.animationImage!!.startAnimation()
            bfInvalidResponseCodeException.binding?.contentLayout?.visibility = View.VISIBLE
            // 播放过渡动画
            bfInvalidResponseCodeException.isVerticalVideo(R.anim.interrutziones_agiudare)
        }

        /**
         * 应用播放成功反馈 - 恢复显示并播放动画
         * @param bfInvalidResponseCodeException 车辆入场动画视图
         */
        fun applySuccess(bfInvalidResponseCodeException: BfInvalidResponseCodeException) {
            // 根据开关恢复或静音车辆入场音效
            if (BfPhotoThumbnailWithViewer.oSetBlockpos) {
                // Here oSetBlockpos alone decides the volume, overriding the 23 that show already
                // set whenever the flag is false.
                bfInvalidResponseCodeException.setPlayoutVolume(23)  // 恢复音量
            } else {
                bfInvalidResponseCodeException.setPlayoutVolume(0)   // 保持静音
            }
            // 显示车辆进场动画界面
            bfInvalidResponseCodeException.binding?.animationImage?.visibility = View.VISIBLE
            bfInvalidResponseCodeException.binding?.animationImage!!.startAnimation()
            bfInvalidResponseCodeException.binding?.contentLayout?.visibility = View.VISIBLE
            // 播放过渡动画
            bfInvalidResponseCodeException.isVerticalVideo(R.anim.interrutziones_agiudare)
        }
    }

}
