/*
 * Custom view that inflates helistasid_pareu into itself and shows or hides itself on request.
 * adjustLinkPreviewTranslationY maps type 1 to hide and any other value to show. A tap anywhere on
 * the inflated root hides it again. initListener relies on the binding that initView sets; if it
 * is still null, no click listener is attached.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.HelistasidPareuBinding

class BfUnsynchronizedOverridesSynchronized @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    
    private var binding: HelistasidPareuBinding? = null
    override fun initView(attrs: AttributeSet?) {
        // Inflated with attachToRoot false and added by addView, so it becomes one child whose
        // view the binding wraps.
        val view: View = LayoutInflater.from(context).inflate(R.layout.helistasid_pareu, this, false)
        addView(view)
        binding = HelistasidPareuBinding.bind(view)
    }

    fun adjustLinkPreviewTranslationY(type : Int){
        if (type == 1) {
            hide()
        } else {
            show()
        }
    }
    
    override fun initListener() {
        binding?.root.let {
            it?.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    hide()
                }
            })
        }
    }
    
    
}
