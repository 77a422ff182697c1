/*
 * A custom view that previews one image Uri and offers two actions to the activity that hosts it.
 * setMessageNotificationVibration stores the Uri and loads it into the icon. The subtitle click
 * later hands that same Uri back to the host's caller as the result. The title click calls the
 * host with 0 and hides this view. Both handlers reach the host through a nullable reference set
 * by cachePath.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.databinding.YozibKontrolloBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata

class BfSearchRepo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {


    private var binding: YozibKontrolloBinding? = null
    private var hostActivity: BfLayoutPositionsActivity? = null
    private var selectedUri: Uri? = null


    /**
     * Until this is called, the title click only hides this view and the subtitle click does
     * nothing.
     */
    fun cachePath(activity: BfLayoutPositionsActivity) {
        this.hostActivity = activity
    }


    override fun initListener() {
        binding?.titleText?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                hostActivity?.createFromAttributes(0)
                this@BfSearchRepo.hide()

            }
        })

        binding?.subtitleText?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val i = Intent()
                // The Uri goes under img, or null if none was set, with type 1 beside it; result
                // code 1002 is set before the host finishes, so its caller receives these extras.
                i.putExtra("img", selectedUri)
                i.putExtra("type", 1)
                hostActivity?.setResult(1002, i)
                hostActivity?.finish()
            }
        })

    }

    override fun hide() {
        super.hide()
    }


    override fun show() {
        super.show()
    }

    override fun initView(attrs: AttributeSet?) {
        binding = YozibKontrolloBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setMessageNotificationVibration(path: Uri?) {
        selectedUri = path
        // A null path becomes the string "null" through toString before it reaches the loader.
        binding?.iconImage?.useCachedMetadata(path.toString(), 0)
    }

}
