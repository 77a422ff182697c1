/*
 * Lists BfMediaPreviewFragment items. Each row passes overproud to binding.c with
 * R.mipmap.vip_default_icon as the second argument, and shows podiatry as the text of binding.b.
 * When both podiatry and the laevulin keyword list are non-empty, the text is instead a
 * SpannableStringBuilder from contactPhotoHolder, which colors each keyword match with
 * R.color.color_oman. Otherwise the plain podiatry string is shown unchanged.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.KdtAcdeghklmnopqrstuvwxyzBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfMediaPreviewFragment

class BfFormatOptions: SRecyclerArrayAdapter<BfMediaPreviewFragment>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfMediaPreviewFragment> = statusBarLightMode(
        KdtAcdeghklmnopqrstuvwxyzBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class statusBarLightMode(binding: KdtAcdeghklmnopqrstuvwxyzBinding): BaseViewHolder<BfMediaPreviewFragment>(binding.a) {

        var binding = binding

        @RequiresApi(Build.VERSION_CODES.M)
        override fun bindData(data: BfMediaPreviewFragment, position: Int) {
            super.bindData(data, position)
            binding.c.useCachedMetadata(
                data.overproud,
                R.mipmap.vip_default_icon,
            )
            // This guard repeats contactPhotoHolder's own empty check, so the null that function
            // returns for empty input never reaches the text.
            binding.b.text = if (TextUtils.isEmpty(data.podiatry) || data.laevulin.isEmpty()) {
                data.podiatry
            }else {
                contactPhotoHolder(data.podiatry, data.laevulin, context)
            }
        }
    }

    /**
     * Colors every occurrence of the keywords in the text.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun contactPhotoHolder(text : String, keywords : List<String>, context: Context) : SpannableStringBuilder? {
        // Returns null for empty text or an empty keyword list, and callers must handle that case.
        if (TextUtils.isEmpty(text) || keywords.isEmpty()) {
            return null
        } else {
            val spannableString = SpannableStringBuilder(text)
            // Every start index is tried, so repeated and overlapping matches each get their own
            // span. For example, text "abab" with keyword "ab" colors ranges 0..2 and 2..4, and
            // "aaa" with "aa" colors 0..2 and 1..3. Matching is case-sensitive.
            for (word in keywords) {
                for (index in 0 until text.length) {
                    if (text.regionMatches(index, word, 0, word.length)) {
                        // A new span object is created for each match, because setting an already
                        // attached span again would move it instead of adding a second range.
                        spannableString.setSpan(ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.color_oman
                            )
                        ), index, index + word.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
            }
            return spannableString
        }
    }
}
