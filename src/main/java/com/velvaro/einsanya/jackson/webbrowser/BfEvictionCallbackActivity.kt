/*
 * Hosts a tabbed screen. It inflates its layout by hand, builds a pager adapter of one or two
 * fragment pages, links the tab strip to the pager and wires the toolbar's close action. initView
 * reaches every view through the binding set by initBindingView. It calls setupListeners last,
 * once the adapter and tabs exist.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixteren.wang.common.compat.UiCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.NukopijuotasSyntaxBinding
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.BfInProgressViewHolderFragment

class BfEvictionCallbackActivity : BfTranslatedComponentsActivity() {
   private var pagerAdapter: BfSettingsMenuDialog? = null
   private var binding: NukopijuotasSyntaxBinding? = null

   override fun initBindingView() {
      UiCompat.transparentStatusBar((this))
      val view = layoutInflater.inflate(R.layout.nukopijuotas_syntax, null, false)
      // id is reassigned before each lookup, so when a lookup returns null it still holds that
      // view's ID. For example, a missing ViewPager leaves id at oharraViewPagerTemaer, and the
      // exception below names that resource.
      var id = R.id.doplnokTabLayoutFlussu
      val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
      if (tabLayout != null) {
         id = R.id.oharraViewPagerTemaer
         val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
         if (viewPager != null) {
            id = R.id.videosamtaleToolbarViewVerplaatst
            val toolbar = ViewBindings.findChildViewById<BfTryCatch>(view, id)
            if (toolbar != null) {
               // The cast expects the layout's top element to be a RelativeLayout. Returning here
               // skips the throw.
               val root = view as RelativeLayout
               binding = NukopijuotasSyntaxBinding(root, tabLayout, viewPager, toolbar)
               setContentView(root)
               return
            }
         }
      }
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
   }

   override fun initView() {
      binding?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount((getString(R.string.aHasField)))

      // The page built with argument 0 is always added. The page with argument 3 is added only
      // when oDecodeInsn is false.
      pagerAdapter = BfSettingsMenuDialog(supportFragmentManager)
      pagerAdapter!!.getAudioFormatComparator((BfInProgressViewHolderFragment(0)),
         getString(R.string.fMessageListener))
      if (BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == false) {
         pagerAdapter?.getAudioFormatComparator((BfInProgressViewHolderFragment(3)), getString(R.string.yBackgroundContext))
      }
      binding?.oharraViewPagerTemaer?.adapter = pagerAdapter
      // With two pages the limit is 2 and the tabs are shown. With one page the tab strip is
      // hidden because there is nothing to switch to.
      if (BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == false) {
         binding?.oharraViewPagerTemaer?.offscreenPageLimit = 2
         binding?.doplnokTabLayoutFlussu?.visibility = View.VISIBLE
      } else {
         binding?.oharraViewPagerTemaer?.offscreenPageLimit = 1
         binding?.doplnokTabLayoutFlussu?.visibility = View.GONE
      }
      // Linking after the adapter is set lets the tab layout build one tab per adapter page.
      binding?.doplnokTabLayoutFlussu?.setupWithViewPager((binding?.oharraViewPagerTemaer!!))

      pagerAdapter!!.notifyDataSetChanged()

      setupListeners()
   }

   fun setupListeners() {
      // Once the tabs are laid out, turn off their long-press behaviour
      binding?.doplnokTabLayoutFlussu?.viewTreeObserver?.addOnGlobalLayoutListener {
         // The listener is never removed, so this loop runs after each layout pass and also covers
         // tabs created later. The !! throws if binding is null.
         val tabCount = binding?.doplnokTabLayoutFlussu?.tabCount!!
         for (i in 0 until tabCount) {
            val view = binding?.doplnokTabLayoutFlussu?.getTabAt(i)?.view
            if (view != null) {
               view.isLongClickable = false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               val tabView = binding?.doplnokTabLayoutFlussu?.getTabAt(i)?.view
               if (tabView != null) {
                  com.google.android.gms.common.a_2.v(tabView)
               }
            }
         }
      }

      binding?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
         override fun onClick(type: Int) {
            // Only callback type 1 closes the screen; other types are ignored.
            if (type == 1) {
               finish()
            }
         }
      })
   }
}
