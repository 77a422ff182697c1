package com.velvaro.einsanya.startup.tcardgralleryview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfIntSerializerFragmentDialog
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.CodFilernaBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.jackson.methods.BfDetailControlActivityPermissionsDispatcher
import com.velvaro.einsanya.jackson.methods.BfOnTimeoutListenerActivity
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.BfCursorLoadersFragment
import com.velvaro.einsanya.startup.BfJsonParseExceptionFragment
import com.velvaro.einsanya.support.BfStorySendMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * Two-tab pager with a notification badge. msgNumberSystem is the starting badge count, and 0
 * hides the badge.
 */
class BfKtClassFragment(val msgNumberSystem:Int = 0): BfPermissionGroupFragment() {
    private var pagerAdapter: BfSettingsMenuDialog? = null
    private var binding: CodFilernaBinding? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Binds the layout by hand and fails fast with the id of the first missing view.
        val view = layoutInflater.inflate(R.layout.cod_filerna, null, false)
        var id = R.id.abqLayoutSearchScarlett
        val layoutSearch = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
        if (layoutSearch != null) {
            id = R.id.alteleLayoutNotifyPrevizualiza
            val layoutNotify = ViewBindings.findChildViewById<RelativeLayout>(view, id)
            if (layoutNotify != null) {
                id = R.id.cainiaoLayoutClearMillmore
                val layoutClear = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                if (layoutClear != null) {
                    id = R.id.doplnokTabLayoutFlussu
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                    if (tabLayout != null) {
                        id = R.id.hwpayRcConversationUnreadBgTaxas
                        // This view is only checked for presence. It is not passed into the
                        // binding.
                        if (ViewBindings.findChildViewById<BfLongClickEvent>(view, id) != null) {
                            id = R.id.investidoresLayoutNotifyMsgNumberMostrato
                            val layoutNotifyMsgNumber = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                            if (layoutNotifyMsgNumber != null) {
                                id = R.id.kanaligaTvNotifyMsgNumberLuaithe
                                val tvNotifyMsgNumber = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvNotifyMsgNumber != null) {
                                    id = R.id.oharraViewPagerTemaer
                                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
                                    if (viewPager != null) {
                                        // Assumes the layout root is a LinearLayout. Any other
                                        // root type throws here.
                                        val root = view as LinearLayout
                                        binding = CodFilernaBinding(
                                            root, layoutSearch, layoutNotify, layoutClear, tabLayout,
                                            layoutNotifyMsgNumber, tvNotifyMsgNumber, viewPager
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        isSpecialNorthAmericanChar()
        if (msgNumberSystem != 0) {
            binding?.layoutNotifyMsgNumber?.visibility = View.VISIBLE
            binding?.tvNotifyMsgNumber?.text = msgNumberSystem.toString()
        } else {
            // INVISIBLE, not GONE, so the badge keeps its space in the layout.
            binding?.layoutNotifyMsgNumber?.visibility = View.INVISIBLE
        }
        // Tabs follow the order pages are added: page 0 is BfJsonParseExceptionFragment and page 1
        // is BfCursorLoadersFragment. onPageSelected relies on this order.
        pagerAdapter = BfSettingsMenuDialog(childFragmentManager).apply {
            getAudioFormatComparator(BfJsonParseExceptionFragment(), getString(R.string.kTypedArray))
            getAudioFormatComparator(BfCursorLoadersFragment(), getString(R.string.aBeginPhase))
        }
        binding?.viewPager?.adapter = pagerAdapter
        // There are only two pages, so both stay attached and neither is rebuilt when switching
        // tabs.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // Runs after the TabLayout is linked, so the tabs are rebuilt from the pager's pages.
        pagerAdapter!!.notifyDataSetChanged()
        binding?.viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The clear button belongs to page 0 only. Any other page hides it and posts its
                // index under "pLabelState". Page 0 posts nothing.
                if (position == 0) {
                    binding?.layoutClear?.visibility = View.VISIBLE
                } else {
                    binding?.layoutClear?.visibility = View.GONE
                    EventBus.getDefault().post(BfStorySendMode("pLabelState", tOpenSimple = position))
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    /**
     * Returns to the first tab. onPageSelected then shows the clear button again, but only if the
     * page actually changes.
     */
    fun sceneSetId() {
        binding?.viewPager?.currentItem = 0
    }
    fun trackSelectionFactoryAndLoadControl() {
        // Uses the child fragment manager so the dialog is tied to this fragment. Its arguments
        // are always empty.
        BfIntSerializerFragmentDialog().apply {
            arguments = Bundle()
        }.show(childFragmentManager, "utBitmapsFragmentDialog")
    }
    /**
     * Delivered on the main thread, so runOnUiThread runs the update at once. If activity is null,
     * the update is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only "tJsonElement" events that carry a count update the badge. Every other event is
        // ignored.
        if (event.mProjectDir.equals("tJsonElement") && event.tOpenSimple != null) {
            activity?.runOnUiThread {
                binding?.layoutNotifyMsgNumber?.visibility = View.VISIBLE
                binding?.tvNotifyMsgNumber?.text = event.tOpenSimple.toString()
            }
        }
    }
    /**
     * Wires the notify, search and clear buttons in the header.
     */
    private fun isSpecialNorthAmericanChar() {
        binding?.layoutNotify?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    context,
                    Intent(
                        context, BfDetailControlActivityPermissionsDispatcher::class.java
                    )
                )
                // Opening notifications also hides the badge. It stays hidden until the next
                // "tJsonElement" event or a new initView with a nonzero count.
                EventBus.getDefault().post(BfStorySendMode("rMouseReleased"))
                binding?.layoutNotifyMsgNumber?.visibility = View.INVISIBLE
            }
        })
        binding?.layoutSearch?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(context, Intent(context, BfOnTimeoutListenerActivity::class.java))
            }
        })
        binding?.layoutClear?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                trackSelectionFactoryAndLoadControl()
            }
        })
    }
}
