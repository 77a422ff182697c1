package com.velvaro.einsanya.jackson

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.webbrowser.BfClickableTextWrapperActivity
import com.velvaro.einsanya.jackson.webbrowser.BfDefaultPlayerEmsgCallbackActivity
import com.velvaro.einsanya.jackson.webbrowser.BfRenderingHintsActivity

/**
 * The "me" tab: the signed-in user's avatar and nickname, and the ways to the profile editor, the
 * wallet, VIP, the game centre and the settings.
 */
class MineFragment : BfPermissionGroupFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.main_me, container, false)

    override fun initView() {
        val root = requireView()
        root.findViewById<ImageView>(R.id.erenImgAvatarUnpredictable).useCachedMetadata(BfUrlComponentEncodingTesterJvmPlatform.nNewRound)
        root.findViewById<TextView>(R.id.isteklerTvNamePenyata).text = BfUrlComponentEncodingTesterJvmPlatform.iHasEmpty
        open(root, R.id.main_me_profile, BfDefaultPlayerEmsgCallbackActivity::class.java)
        open(root, R.id.main_me_wallet, BfClickableTextWrapperActivity::class.java)
        open(root, R.id.main_me_vip, BfMoneyListActivity::class.java)
        open(root, R.id.main_me_games, BfNativeOnModuleLoadedActivity::class.java)
        open(root, R.id.main_me_settings, BfRenderingHintsActivity::class.java)
    }

    private fun open(root: View, id: Int, screen: Class<*>) {
        root.findViewById<View>(id).setOnClickListener { AppCompat.startActivities(requireContext(), Intent(requireContext(), screen)) }
    }
}
