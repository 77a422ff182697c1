/*
 * Screen where the user types text and submits it. The confirm button passes the text to
 * BfSqliteDatabaseTestHelper.getDbValue inside a lifecycle coroutine, and a returned bubbleheaded
 * of 0 shows a toast and closes the screen. initBindingView must run before initView, because the
 * listeners and verticalPositionMinimum dereference binding with !!. A TextWatcher keeps a
 * character counter and the confirm button's clickable state and colours in step with the field.
 * The keyboard opens on entry and closes on a root tap, on a toolbar event other than 1, or after
 * a submit.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.StilsPritBinding
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfServiceConnectionHolderActivity : BfTranslatedComponentsActivity() {
    
    /**
     * Null until initBindingView inflates it; every later !! relies on that call having run first.
     */
    private var binding: StilsPritBinding? = null
    /**
     * Assigned in initView and used only as the toast context.
     */
    var mContext: Context? = null
    
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        binding = StilsPritBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }
    
    override fun initView() {
        binding?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount(getString(R.string.mSharedEntries))
        mContext = this@BfServiceConnectionHolderActivity
        binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                // Only truly empty text is rejected; whitespace-only text passes this check and is
                // submitted.
                if (binding?.iccidEditTextLikede?.text?.length==0) {
                    ToastUtils.show(mContext,getString(R.string.zUsedIcons))
                } else {
                    submitContent(binding?.iccidEditTextLikede?.text.toString())
                    // Runs right after the coroutine is launched, so the keyboard closes before
                    // the database result arrives.
                    EditViewUtils.closeInput(this@BfServiceConnectionHolderActivity, binding!!.iccidEditTextLikede)
                }
            }
        })
        binding?.root?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                EditViewUtils.closeInput(this@BfServiceConnectionHolderActivity, binding!!.iccidEditTextLikede)
            }
        })
        binding?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener{
            override fun onClick(type: Int) {
                // A toolbar event of type 1 closes the screen; any other type only hides the
                // keyboard.
                if (type==1){
                    finish()
                }else{
                    EditViewUtils.closeInput(this@BfServiceConnectionHolderActivity, binding!!.iccidEditTextLikede)
                }
            }

        })
        verticalPositionMinimum()
    }
    
    fun verticalPositionMinimum(){
        // Opens the keyboard before the watcher is attached, so typing can start at once.
        EditViewUtils.openInput(this, binding!!.iccidEditTextLikede)
        binding?.iccidEditTextLikede.let {
            it?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
                }
                
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                
                }
                
                override fun afterTextChanged(s: Editable?) {
                    binding?.supaprastintiTvNumSlutet?.let {
                        // Shows the trimmed length, so "  ab " displays 2, while the empty check
                        // below uses untrimmed text and enables the button for "  ".
                        it.text = binding?.iccidEditTextLikede?.text.toString().trim().length.toString()
                    }
                    //如果输入框有内容就高亮
                    if (!TextUtils.isEmpty(s.toString())){
                        // The button is only restyled once the text changes, so its look before
                        // the first edit comes from the layout.
                        binding?.memorizzareTvConfirmDuzulako?.isClickable = true
                        binding?.memorizzareTvConfirmDuzulako?.setBackgroundResource(R.drawable.bandhigyo_jint)
                        binding?.memorizzareTvConfirmDuzulako?.let {
                            it.setTextColor(resources.getColor(R.color.color_onder))
                        }
                        //没有内容就灰色
                    }else{
                        binding?.memorizzareTvConfirmDuzulako?.isClickable = false
                        binding?.memorizzareTvConfirmDuzulako?.setBackgroundResource(R.drawable.personalizable_vienumu)
                        binding?.memorizzareTvConfirmDuzulako?.let {
                            
                            it.setTextColor(resources.getColor(R.color.color_nyithatja_tcom))
                        }
                    }
                }
            })
        }
    }
    
    private fun submitContent(content: String) {
        // The coroutine is tied to the activity lifecycle and is cancelled if the screen is
        // destroyed before getDbValue returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val result =
                BfSqliteDatabaseTestHelper.instance?.getDbValue { it.mthUsageData(content) }
            result.let {
                // A null result, including a null instance, does nothing, and any bubbleheaded
                // value other than 0 also leaves the screen open with no message.
                if (it != null) {
                    when (it.bubbleheaded) {
                        0 -> {
                            val hua = it.hua
                            ToastUtils.show(mContext,getString(R.string.rHasExtra))
                            finish()
                        }
                    }
                }
            }
        }
    }
}
