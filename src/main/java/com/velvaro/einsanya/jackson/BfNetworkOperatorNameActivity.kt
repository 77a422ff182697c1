/*
 * Shows a swipeable pager of image strings received through the "imgList" and "position" intent
 * extras, with an "n/total" page indicator. initBindingView inflates the layout and stores the
 * context, which initView needs to build the BfInsnDecoder adapter. initView then opens the
 * requested page, sets the indicator and wires the listeners. Tapping a picture closes the screen,
 * and selecting a page updates the indicator.
 */
package com.velvaro.einsanya.jackson

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.HartzaileakUniversalBinding
import com.velvaro.einsanya.scuttler.BfInsnDecoder

class BfNetworkOperatorNameActivity : BfTranslatedComponentsActivity() {

    private var imageList: ArrayList<String>? = null
    private var binding: HartzaileakUniversalBinding? = null
    private var adapter: BfInsnDecoder? = null
    private var position: Int? = null
    private var context:Context? = null
    override fun initBindingView() {
        this.binding = HartzaileakUniversalBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
    }

    override fun initView() {
        if (intent != null) {
            imageList = intent.getStringArrayListExtra("imgList")
            // A missing position extra defaults to 0, the first page.
            position = intent.getIntExtra("position", 0)
        }
        // The non-null assertions throw if the "imgList" extra is missing or if context was not
        // set in initBindingView.
        adapter = BfInsnDecoder(context!!, imageList!!)
        binding?.viewPager?.adapter = adapter
        binding?.viewPager?.currentItem = position!!
        // Positions are zero-based, so 1 is added; position 2 of 5 images shows "3/5".
        binding?.pageIndicator?.text = "${position!! + 1}/${imageList!!.size}"
        verticalPositionMinimum()
    }

    private fun verticalPositionMinimum() {
        adapter?.isInvalidSafStorage(object : BfInsnDecoder.BigPictureClickListener {
            override fun bigPictureClick(pos: Int) {
                finish()
            }
        })
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The indicator is updated only when a page is selected; the scroll callbacks do
            // nothing.
            override fun onPageSelected(position: Int) {
                binding?.pageIndicator?.text = "${position + 1}/${imageList!!.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
