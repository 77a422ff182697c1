/*
 * Shows a chat image message full screen in a ViewPager, with an "n/total" page label and a tap
 * that closes the screen. initView reads a position and a Message from the launching intent. If
 * the image already has a local path, it is shown at once. If not, the message is passed on and
 * the screen waits for a main-thread EventBus event that carries a URL for the same message.
 * initBindingView must run before initView, because both paths use binding and context.
 */
package com.velvaro.einsanya.jackson

import android.content.Context
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.HartzaileakUniversalBinding
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.scuttler.BfInsnDecoder
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode

import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class BfApprovingTrustManagerActivity : BfTranslatedComponentsActivity() {

    private var binding: HartzaileakUniversalBinding? = null

    private var context: Context? = null
    private var decoder: BfInsnDecoder? = null
    /**
     * Index read from the intent; it is used only for the first number of the page label.
     */
    private var position = 0

    private var message: Message? = null

    /**
     * Image sources in page order; each adapter is built over this whole list.
     */
    private var imagePaths: ArrayList<String> = ArrayList()


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode){
        // Only "iForDefault" events whose pPauseAd uId matches the shown message are handled;
        // events for other messages are ignored.
        if (event.mProjectDir =="iForDefault"){
            if (message?.uId == event.pPauseAd?.uId){
                binding?.loadingView?.visibility = View.GONE
                val url = event.mPayloadData?.url
                if (url != null) {
                    // Each matching event appends its URL, and a fresh adapter is then built over
                    // every path collected so far.
                    imagePaths.add(url)

                    decoder = BfInsnDecoder(context!!, imagePaths)
                    binding?.viewPager?.adapter = decoder

                    binding?.viewPager?.currentItem = 0
                    binding?.pageIndicator?.text = (position + 1).toString() + "/" + imagePaths.size

                    decoder?.isInvalidSafStorage(object : BfInsnDecoder.BigPictureClickListener {
                        override fun bigPictureClick(pos: Int) {
                            finish()
                        }
                    })

                    //当前页增加改变监听器
                    binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        override fun onPageSelected(position: Int) {
                            // Page indexes start at zero, so selecting index 1 of three images
                            // shows "2/3".
                            binding?.pageIndicator?.text = (position + 1).toString() + "/" + imagePaths.size
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        when (event.id) {
            "xVideoTracks" -> {
            }

            else -> {

            }
        }
    }


    override fun initBindingView() {

        binding = HartzaileakUniversalBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Stored here so that later adapter construction can use context!!.
        context = this

    }


    override fun initView() {

        binding?.loadingView?.visibility = View.VISIBLE

        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            position = intent.getIntExtra("position", 0)
            message = intent.getParcelableExtra<Message>("msg")
        }

        // A non-null localPath means the image is already on the device, so the loading view can
        // be hidden without waiting.
        if ((message?.content as ImageMessage).localPath != null) {
            binding?.loadingView?.visibility = View.GONE

            //图片已在本地，直接使用
            imagePaths.add(
                (message?.content as ImageMessage).localPath.toString()
            )

            decoder = BfInsnDecoder(context!!, imagePaths)
            binding?.viewPager?.adapter = decoder

            binding?.viewPager?.currentItem = 0
            // The total is written as 1 because exactly one path has been added at this point.
            binding?.pageIndicator?.text = (position + 1).toString() + "/" + 1
            verticalPositionMinimum()

        } else {
            // The loading view stays visible until eventMsg receives a matching URL.
            message?.let { BfStoryContextMenuCallbacks.receiveResponseCookies(it) }
        }

    }

    /**
     * Attaches the tap-to-close listener and the page-label listener. It has to run after decoder
     * is assigned, because the decoder?. call does nothing while decoder is null.
     */
    fun verticalPositionMinimum() {

        decoder?.isInvalidSafStorage(object : BfInsnDecoder.BigPictureClickListener {
            override fun bigPictureClick(pos: Int) {
                finish()
            }
        })

        //当前页增加改变监听器
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding?.pageIndicator?.text = (position + 1).toString() + "/" + imagePaths.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


}
