/*
 * initView draws the stored avatar and nickname at once and wires every entry button. onResume
 * then asks for the profile again each time the tab shows, and only a successful answer that
 * carries a profile replaces detail and redraws the header. The button lambdas run on click, so
 * each reads detail as it stands at that moment. Before the first answer, the profile screen gets
 * null, the level screen gets 0 and the VIP button leads to the purchase screen.
 */
package com.velvaro.einsanya.startup.tcardgralleryview

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfZipPath
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.BfNativeOnModuleLoadedActivity
import com.velvaro.einsanya.jackson.webbrowser.BfClickableTextWrapperActivity
import com.velvaro.einsanya.jackson.webbrowser.BfDefaultPlayerEmsgCallbackActivity
import com.velvaro.einsanya.jackson.webbrowser.BfEmojiMetricsActivity
import com.velvaro.einsanya.jackson.webbrowser.BfLoggedInUserDaoActivity
import com.velvaro.einsanya.jackson.webbrowser.BfMediaPlaylistActivity
import com.velvaro.einsanya.jackson.webbrowser.BfRenderingHintsActivity
import com.velvaro.einsanya.jackson.webbrowser.BfServiceConnectionHolderActivity
import com.velvaro.einsanya.jackson.webbrowser.BfSingleParticipantViewHolderActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The "me" tab: the signed-in user's avatar and nickname (audience/import, the stored values until it
 * answers), and the ways to the "me" screens with the extras each reads.
 */
class BfActivityZipEncryptFragment : BfPermissionGroupFragment() {

    /** The user's own profile, as audience/import last answered. */
    var detail: BfZipPath? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.main_me, container, false)

    override fun initView() {
        val root = requireView()
        // Shown before any network answer, so the header is not empty meanwhile.
        showUser(BfUrlComponentEncodingTesterJvmPlatform.nNewRound, BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty)
        open(root, R.id.main_me_profile) { Intent(it, BfDefaultPlayerEmsgCallbackActivity::class.java).putExtra("data", detail) }
        open(root, R.id.main_me_wallet) { Intent(it, BfClickableTextWrapperActivity::class.java).putExtra("type", 1) }
        // A georgic value above 0 counts as VIP. With no profile loaded yet, the purchase screen
        // opens.
        open(root, R.id.main_me_vip) {
            val user = detail
            // A VIP sees the VIP status, anyone else the VIP purchase.
            if (user != null && user.georgic > 0) {
                Intent(it, BfMediaPlaylistActivity::class.java).putExtra("time", user.imponderabilia)
                    .putExtra("avatar", user.zoomimic).putExtra("name", user.spongeous)
            } else {
                Intent(it, BfMoneyListActivity::class.java)
            }
        }
        // Passes level 0 while no profile is loaded.
        open(root, R.id.main_me_level) { Intent(it, BfLoggedInUserDaoActivity::class.java).putExtra("level", detail?.milieu ?: 0) }
        // Passes tOutBuild 1 here; the home promotion dialog passes 2 for the store's "mine" page.
        open(root, R.id.main_me_mounts) { Intent(it, BfEmojiMetricsActivity::class.java).putExtra("tOutBuild", 1) }
        open(root, R.id.main_me_blacklist) { Intent(it, BfSingleParticipantViewHolderActivity::class.java) }
        open(root, R.id.main_me_feedback) { Intent(it, BfServiceConnectionHolderActivity::class.java) }
        open(root, R.id.main_me_games) { Intent(it, BfNativeOnModuleLoadedActivity::class.java) }
        open(root, R.id.main_me_settings) { Intent(it, BfRenderingHintsActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        getMaxLines()
    }

    private fun getMaxLines() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null instance or a null result leaves the header as it is. getDbValue is handed a
            // lambda that calls getMaxLines again.
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { getMaxLines() }?.let {
                // A state other than success, or a missing profile, keeps the earlier detail and
                // header.
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS && it.hua != null) {
                    detail = it.hua
                    showUser(it.hua!!.zoomimic, it.hua!!.spongeous)
                }
            }
        }
    }

    private fun showUser(avatar: String?, name: String?) {
        // Runs from a coroutine in the fragment's scope, which can finish after the view is gone;
        // then nothing is drawn.
        val root = view ?: return
        root.findViewById<ImageView>(R.id.erenImgAvatarUnpredictable).useCachedMetadata(avatar)
        root.findViewById<TextView>(R.id.isteklerTvNamePenyata).text = name
    }

    /**
     * Builds the intent at click time from the current context and starts it through
     * AppCompat.startActivities.
     */
    private fun open(root: View, id: Int, screen: (android.content.Context) -> Intent) {
        root.findViewById<View>(id).setOnClickListener { AppCompat.startActivities(requireContext(), screen(requireContext())) }
    }
}
