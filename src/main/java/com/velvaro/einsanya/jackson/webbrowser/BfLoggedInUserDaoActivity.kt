/*
 * Shows a swipeable pager of entries loaded from the database, with a three-column grid beneath it
 * that lists the sub-entries of the page in view, and a header made of two images and an "a/b"
 * text. initView wires the pager, grid and click handlers, then starts two coroutine loads: one
 * fills items and the grid for startPosition and later moves the pager there, the other fills the
 * header. Each page change calls markAsRead, which rebuilds the shared selectedItems list and
 * selectedCount. 100 ms later, onPageSelectedAt dims the neighbouring pages and runs the animation
 * only on the current page.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.NeqBdboyBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfSignalServiceCipherResult
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCalculateSlide
import com.velvaro.einsanya.ffmpeg.BfPhotoPickerPreviewPickedItem
import com.velvaro.einsanya.ffmpeg.BfZipPath
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfSignedData
import com.velvaro.einsanya.scuttler.webbrowser.BfUnlimitedDiskUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfLoggedInUserDaoActivity : BfTranslatedComponentsActivity() {
    var binding: NeqBdboyBinding? = null
    private var pagerAdapter: BfUnlimitedDiskUsage? = null

    /**
     * Pager data, indexed by page position in markAsRead and onPageSelectedAt. errorLocatorDegree
     * clears and refills it in place rather than reassigning it.
     */
    val items = ArrayList<BfPhotoPickerPreviewPickedItem>()
    /**
     * Zero-based page to open on, taken from the "level" extra minus one. It stays 0 when the
     * extra is missing, 0 or 1.
     */
    var startPosition = 0
    private var zipPath: BfZipPath? = null
    var signedDataAdapter: BfSignedData? = null
    /**
     * Counts grid entries whose own milieu is at most the current page's milieu. For example, page
     * milieu 3 with entries of milieu 2, 3 and 5 gives 2.
     */
    var selectedCount = 0

    /**
     * The list handed to signedDataAdapter; it is cleared and refilled on every load and page
     * change.
     */
    var selectedItems = ArrayList<BfCalculateSlide>()

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        binding = NeqBdboyBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    /**
     * Reaches the bound holder through the RecyclerView that ViewPager2 keeps as its first child.
     * It returns null when that child is not a RecyclerView or the position has no laid-out
     * holder, such as -1, so callers may pass neighbouring positions without range checks.
     */
    private fun getBindingItemView(gExpectedType: Int = binding?.spojiViewPagerVipcenterPerdem?.currentItem?: 0) : BfUnlimitedDiskUsage.MyViewHolder? {
        binding?.spojiViewPagerVipcenterPerdem?.run {
            if (getChildAt(0) is RecyclerView) {
                val recyclerView = getChildAt(0) as RecyclerView
                val itemView = recyclerView.findViewHolderForAdapterPosition(gExpectedType)
                return itemView as? BfUnlimitedDiskUsage.MyViewHolder
            }
        }
        return null
    }

    /**
     * Runs on the main thread after initView has created both adapters. A null helper, a null
     * result or any status other than STATE_SUCCESS leaves the screen unchanged.
     */
    private fun errorLocatorDegree() {
        lifecycleScope.launch(Dispatchers.Main) {
            val dbHelper = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val result = dbHelper.getDbValue { bfsqlitedatabasehelper ->
                bfsqlitedatabasehelper.errorLocatorDegree()
            }
            if (result == null || result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                return@launch
            }
            val hua = result.hua
            items.clear()
            if (hua != null) {
                items.addAll(hua)
            }
            pagerAdapter?.submitList(items)

            selectedCount = 0
            selectedItems.clear()
            if (items.size > 0) {
                // Does the same grid rebuild as markAsRead, but for startPosition, because the
                // pager has not been moved there yet.
                selectedItems.addAll(items[startPosition].tartarize)
                for (i in 0 until selectedItems.size) {
                    selectedItems[i].selectLevel = items[startPosition].milieu
                    if (selectedItems[i].selectLevel >= selectedItems[i].milieu) {
                        selectedCount++
                    }
                }
                items[startPosition].isSelectLevel = true
            }
            signedDataAdapter?.replace(selectedItems)

            binding?.spojiViewPagerVipcenterPerdem?.run {
                // The 100 ms delay gives the pager time to lay out the submitted list before the
                // jump. A jump to a nonzero page fires onPageSelected, which rebuilds the grid for
                // that page again.
                postDelayed({ restorePagerPosition(this@BfLoggedInUserDaoActivity, this) }, 100)
            }
        }
    }

    /**
     * Keeps the loaded header data in zipPath before showing it.
     */
    private fun getMaxLines() {
        lifecycleScope.launch(Dispatchers.Main) {
            val dbHelper = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val result = dbHelper.getDbValue { bfsqlitedatabasehelper ->
                bfsqlitedatabasehelper.getMaxLines()
            }
            if (result == null || result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                return@launch
            }
            zipPath = result.hua
            endSliderDragBetweenValues(zipPath)
        }
    }

    /**
     * Public, so the header can be refreshed with another path. The text shows puttie's monanthous
     * and petalon as "a/b", e.g. "3/10".
     */
    fun endSliderDragBetweenValues(path: BfZipPath?) {
        binding?.erenImgAvatarUnpredictable?.useCachedMetadata(path?.zoomimic)
        BfRingRtcLogger.throwAndSkip(binding?.massetilstandImgGradeNotiser, path?.milieu)
        binding?.reaniciuTvGradeValueBarmaq?.text = "${path?.puttie?.monanthous}/${path?.puttie?.petalon}"
    }

    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun initListener() {
        // The toolbar reports an int type; only type 1 closes the screen, and other types are
        // ignored.
        binding?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                if (type == 1) {
                    finish()
                }
            }
        })
    }

    override fun initView() {
        binding?.isteklerTvNamePenyata?.text = BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty

        binding?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount(getString(R.string.kSetUuid))

        // The extra is treated as one-based and shifted to a zero-based index, with 0 left as is,
        // so level 5 opens page 4.
        if (intent != null) {
            startPosition = intent.getIntExtra("level", 0)
        }
        if (startPosition != 0) {
            startPosition--
        }

        pagerAdapter = BfUnlimitedDiskUsage()
        binding?.spojiViewPagerVipcenterPerdem?.adapter = pagerAdapter

        binding?.spojiViewPagerVipcenterPerdem?.setPageTransformer(BfSignalServiceCipherResult())

        // Each selection rebuilds the grid right away, but defers the alpha and animation changes
        // by 100 ms so that the holders around the new page have time to be laid out.
        binding?.spojiViewPagerVipcenterPerdem?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                markAsRead(position)

                binding?.spojiViewPagerVipcenterPerdem?.run {
                    postDelayed({ onPageSelectedAt(position) }, 100)
                }
            }
        })

        binding?.spojiViewPagerVipcenterPerdem?.offscreenPageLimit = 3
        // The cast takes the pager's first child as its internal RecyclerView. offscreenPageLimit
        // 3 keeps pages on either side bound for the alpha updates.
        val recyclerView = binding?.spojiViewPagerVipcenterPerdem?.getChildAt(0) as RecyclerView
        // Side padding so neighbouring pages peek in
        val padding = (MetricsUtils.getWidth(getActivity()) / 6).toInt()
        // Each side gets a sixth of the screen width, e.g. 1080 px gives 180 px, which leaves the
        // middle two thirds for the current page. clipToPadding false lets the neighbouring pages
        // draw inside that padding.
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false

        gridLayoutManager = GridLayoutManager(this@BfLoggedInUserDaoActivity, 3)
        binding?.gibiInterestsRecyclerMood?.layoutManager = gridLayoutManager
        signedDataAdapter = BfSignedData()

        binding?.gibiInterestsRecyclerMood?.adapter = signedDataAdapter
        // With no item animator, replacing the whole grid list on each page change happens without
        // animation.
        binding?.gibiInterestsRecyclerMood?.itemAnimator = null

        // Both loads start only here, after the adapters exist, because their results are pushed
        // through pagerAdapter and signedDataAdapter.
        errorLocatorDegree()
        getMaxLines()

        linearLayoutManager = LinearLayoutManager(this@BfLoggedInUserDaoActivity)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL

        binding?.dinlenmeTvLevelUpAtrasarse?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Opens BfClickableTextWrapperActivity with the "type" extra set to 2.
                AppCompat.startActivities(
                    this@BfLoggedInUserDaoActivity,
                    Intent(this@BfLoggedInUserDaoActivity, BfClickableTextWrapperActivity::class.java).putExtra("type", 2)
                )
            }
        })
    }

    private fun restorePagerPosition(activity: BfLoggedInUserDaoActivity, pager: ViewPager2) {
        // Position 0 is skipped because the pager already starts there; the jump is made without
        // smooth scrolling.
        if (activity.startPosition != 0) {
            pager.setCurrentItem(activity.startPosition, false)
        }
    }

    private fun onPageSelectedAt(i: Int) {
        // Only pages i-1, i and i+1 get new alpha values, and other bound pages keep theirs. Every
        // page in items that has a bound holder has its c animation stopped, except page i, where
        // it is started.
        getBindingItemView(i)?.binding?.root?.alpha = 1.0f
        getBindingItemView(i - 1)?.binding?.root?.alpha = 0.3f
        getBindingItemView(i + 1)?.binding?.root?.alpha = 0.3f
        for (j in items.indices) {
            if (i == j) {
                getBindingItemView(j)?.binding?.c?.startAnimation()
            } else {
                getBindingItemView(j)?.binding?.c?.stopAnimation()
            }
        }
    }

    /**
     * Copies items[position].tartarize into selectedItems and sets each entry's selectLevel to the
     * page's milieu. It counts the entries whose milieu that level reaches, makes position the
     * only page flagged isSelectLevel, then pushes the list to the grid.
     */
    fun markAsRead(position: Int) {
        // 恢复所有的点击状态
        selectedCount = 0
        selectedItems.clear()
        if (items.size > 0) {
            selectedItems.addAll(items[position].tartarize)
            for (i in 0 until selectedItems.size) {
                selectedItems[i].selectLevel = items[position].milieu
                if (selectedItems[i].selectLevel >= selectedItems[i].milieu) {
                    selectedCount++
                }
            }
        }

        for (i in items.indices) {
            items[i].isSelectLevel = false
        }
        items[position].isSelectLevel = true

        signedDataAdapter?.replace(selectedItems)
    }
}
