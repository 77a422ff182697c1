/*
 * Presents a bottom-docked dialog in which the user searches for an entry by typed text, picks it
 * from a list of at most one row, and submits it paired with the item passed in the "data"
 * argument. onActivityCreated binds the views and the adapter first, then calls
 * verticalPositionMinimum to wire the buttons, so listeners exist only for views already found. A
 * search runs stringSetPreference in a lifecycle coroutine and fills nCreateResult, which backs
 * the adapter. Tapping a row stores its index in tOpenSimple, swaps the list for a detail card and
 * unlocks the submit layout. Submitting calls isInBoundsBottom, whose result code decides between
 * dismissing, opening another activity and showing the returned message, while the card's cancel
 * control restores the search state.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.xcrash.a_2
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfListWidget
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfTrackGroupCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfServletContextFragmentDialog : BfProfileErrorFragmentDialog() {
    /**
     * Search results handed to the adapter through replace; row clicks index into this list by
     * position, so it must stay in step with what the adapter shows. After a search it holds at
     * most one entry.
     */
    internal val nCreateResult: ArrayList<BfListWidget> = ArrayList()
    /**
     * Index of the chosen row in nCreateResult, or -1 when nothing is chosen; the submit listener
     * refuses to act while it is negative.
     */
    private var tOpenSimple = -1
    private var hakikishoImgCloseGonbidatuek: BfLongClickEvent? = null
    private var bilmeyeceklerImgMountVerilib: ImageView? = null
    private var abqLayoutSearchScarlett: LinearLayout? = null
    private var peldankekTvSearchUtilizando: TextView? = null
    private var haleyEditInputIdNotamment: EditText? = null
    private var traitsLayoutUnBuyWisp: LinearLayout? = null
    private var aiutandoliTvNumberToistamista: TextView? = null
    internal var luisteraarRecyclerLtrtsurmixlev: RecyclerView? = null
    private var resoLayoutUserCzatach: RelativeLayout? = null
    internal var beperkenLoadingAxeitado: ProgressBar? = null
    private var erenImgAvatarUnpredictable: RoundedImageView? = null
    private var isteklerTvNamePenyata: TextView? = null
    private var docelowyTvIdAcadou: TextView? = null
    private var przypnijImgSentMountCosine: BfLongClickEvent? = null
    private var hostContext: Context? = null
    internal var iUnCatch: BfTrackGroupCategory? = null
    /**
     * Read from the "roomId" argument. Bundle.getInt yields 0 for a missing key, so the field is
     * null only when the dialog has no arguments at all.
     */
    private var roomId: Int? = null
    /**
     * Item from the "data" argument. Its tanghan is the first value submitted, ambulant fills the
     * header, overproud goes to the top image and ungenerosity to the number text.
     */
    private var vProcBox: BfSwipeMutiActionFragment? = null
    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    override fun getLayoutId(): Int =
        R.layout.racing_finantza

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rescue = arguments
        roomId = rescue?.getInt("roomId")

        // A null or missing argument leaves vProcBox null, because the cast is to a nullable type.
        // Every later use tolerates that.
        vProcBox = rescue?.getSerializable("data") as BfSwipeMutiActionFragment?
        (findViewById(R.id.glavnaTvMountNameGetirilebilir) as TextView).text =
            vProcBox?.ambulant
        hakikishoImgCloseGonbidatuek = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        bilmeyeceklerImgMountVerilib = findViewById(R.id.bilmeyeceklerImgMountVerilib) as ImageView
        haleyEditInputIdNotamment = findViewById(R.id.haleyEditInputIdNotamment) as EditText
        peldankekTvSearchUtilizando = findViewById(R.id.peldankekTvSearchUtilizando) as TextView
        traitsLayoutUnBuyWisp = findViewById(R.id.traitsLayoutUnBuyWisp) as LinearLayout
        aiutandoliTvNumberToistamista =
            findViewById(R.id.aiutandoliTvNumberToistamista) as TextView
        luisteraarRecyclerLtrtsurmixlev = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as RecyclerView
        abqLayoutSearchScarlett = findViewById(R.id.abqLayoutSearchScarlett) as LinearLayout
        beperkenLoadingAxeitado = findViewById(R.id.beperkenLoadingAxeitado) as ProgressBar
        resoLayoutUserCzatach = findViewById(R.id.resoLayoutUserCzatach) as RelativeLayout
        erenImgAvatarUnpredictable = findViewById(R.id.erenImgAvatarUnpredictable) as RoundedImageView
        isteklerTvNamePenyata = findViewById(R.id.isteklerTvNamePenyata) as TextView
        docelowyTvIdAcadou = findViewById(R.id.docelowyTvIdAcadou) as TextView
        przypnijImgSentMountCosine = findViewById(R.id.przypnijImgSentMountCosine) as BfLongClickEvent
        // Either of these two taps dismisses the whole dialog.
        findViewById<View>(R.id.subcanalelorAllFluxo).setOnClickListener { dismiss() }
        // Only hides the soft keyboard for the input field; the dialog stays open.
        findViewById<View>(R.id.iopInfoBfa).setOnClickListener {
            context?.let { EditViewUtils.closeInput(it, haleyEditInputIdNotamment!!) }
        }
        // Submitting is locked until a row is picked. The item-click handler unlocks it and the
        // cancel control locks it again.
        if (traitsLayoutUnBuyWisp != null) {
            traitsLayoutUnBuyWisp!!.isClickable = false
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        if (luisteraarRecyclerLtrtsurmixlev != null) {
            luisteraarRecyclerLtrtsurmixlev!!.layoutManager = manager
        }
        // The adapter is created empty and is filled only by a successful search.
        iUnCatch = BfTrackGroupCategory()
        if (luisteraarRecyclerLtrtsurmixlev != null) {
            luisteraarRecyclerLtrtsurmixlev!!.adapter = iUnCatch
        }
        if (iUnCatch != null) {
            // Picking a row turns the search screen into a detail card: the search bar and list
            // are hidden, the card shows the entry's avatar, name and keratometer value, and the
            // submit layout gets its active background and becomes clickable.
            iUnCatch!!.cameraXMixedModelBlockList(object : BfTrackGroupCategory.OnClickListener {
                override fun onClick(position: Int, type: Int) {
                    if (resoLayoutUserCzatach != null) resoLayoutUserCzatach!!.visibility =
                        View.VISIBLE
                    if (abqLayoutSearchScarlett != null) abqLayoutSearchScarlett!!.visibility =
                        View.GONE
                    // Remembered here so the submit listener can read the same entry's tanghan
                    // later.
                    tOpenSimple = position
                    if (erenImgAvatarUnpredictable != null) {
                        useCachedMetadata(
                            erenImgAvatarUnpredictable!!,
                            nCreateResult[position].zoomimic
                        )
                    }
                    if (isteklerTvNamePenyata != null) isteklerTvNamePenyata!!.setText(
                        nCreateResult[position].spongeous
                    )
                    if (docelowyTvIdAcadou != null) {
                        a_2.v(
                            context?.getString(R.string.kCopyTable),
                            nCreateResult[position].keratometer, docelowyTvIdAcadou!!
                        )
                    }
                    if (luisteraarRecyclerLtrtsurmixlev != null) luisteraarRecyclerLtrtsurmixlev!!.visibility =
                        View.GONE
                    if (traitsLayoutUnBuyWisp != null) traitsLayoutUnBuyWisp!!.setBackgroundResource(
                        R.drawable.bandhigyo_jint
                    )
                    if (traitsLayoutUnBuyWisp != null) traitsLayoutUnBuyWisp!!.isClickable =
                        true
                }
            })
        }

        // Without a "data" argument the header image and the number text stay as the layout
        // defines them.
        if (vProcBox != null) {
            if (bilmeyeceklerImgMountVerilib != null) useCachedMetadata(
                bilmeyeceklerImgMountVerilib!!,
                vProcBox!!.overproud
            )
            if (aiutandoliTvNumberToistamista != null) aiutandoliTvNumberToistamista!!.text =
                vProcBox!!.ungenerosity.toString()
        }
        // Must run after the findViewById calls above. Any view still null at this point is
        // silently left without a listener.
        verticalPositionMinimum()
    }

    override fun setWindowAttributes(window: Window?) {
        // The window must be non-null here. Full width, content height and bottom gravity,
        // combined with the bottom-to-top animation, make the dialog slide up as a sheet docked to
        // the screen bottom.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        hostContext = activity
    }

    fun verticalPositionMinimum() {
        if (hakikishoImgCloseGonbidatuek != null) hakikishoImgCloseGonbidatuek!!.setOnClickListener(object :
            OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })
        // Undoes a row pick and returns to an empty search. It clears the text, the results and
        // the selection, and restores the locked submit background, reversing each step of the
        // item-click handler.
        if (przypnijImgSentMountCosine != null) przypnijImgSentMountCosine!!.setOnClickListener(object :
            OnFastClickListener() {
            override fun onClickView(v: View) {
                if (resoLayoutUserCzatach != null) resoLayoutUserCzatach!!.visibility =
                    View.GONE
                if (abqLayoutSearchScarlett != null) abqLayoutSearchScarlett!!.visibility =
                    View.VISIBLE
                if (haleyEditInputIdNotamment != null) haleyEditInputIdNotamment!!.text = null
                nCreateResult.clear()
                // The adapter is handed the now-empty list, so no stale row remains when the list
                // is shown again.
                if (iUnCatch != null) iUnCatch!!.replace(nCreateResult)
                tOpenSimple = -1
                if (traitsLayoutUnBuyWisp != null) traitsLayoutUnBuyWisp!!.setBackgroundResource(
                    R.drawable.balancers_inkassie)
                if (traitsLayoutUnBuyWisp != null) traitsLayoutUnBuyWisp!!.isClickable = false
            }
        })
        if (traitsLayoutUnBuyWisp != null) traitsLayoutUnBuyWisp!!.setOnClickListener(object :
            OnFastClickListener() {
            override fun onClickView(v: View) {
                // nothing selected yet: setOnClickListener makes the view clickable again
                if (nCreateResult.size == 0 || tOpenSimple < 0) return
                // Sends the passed-in item's tanghan, which is null when no "data" argument was
                // given, together with the chosen entry's tanghan.
                isInBoundsBottom(
                    vProcBox?.tanghan,
                    nCreateResult[tOpenSimple].tanghan
                )
            }
        })
        if (peldankekTvSearchUtilizando != null) peldankekTvSearchUtilizando!!.setOnClickListener(
            object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Searches with whatever the field currently holds.
                    stringSetPreference(haleyEditInputIdNotamment?.text.toString())
                    context?.let { EditViewUtils.closeInput(it, haleyEditInputIdNotamment!!) }
                }
            })
        // Shows the search button only while the field has text. TextUtils.isEmpty checks length
        // only, so an input of a single space still shows it.
        if (haleyEditInputIdNotamment != null) haleyEditInputIdNotamment!!.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (peldankekTvSearchUtilizando != null) peldankekTvSearchUtilizando!!.visibility =
                        View.VISIBLE
                } else {
                    if (peldankekTvSearchUtilizando != null) peldankekTvSearchUtilizando!!.visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Shows the progress bar and submits the pair; when the helper instance or the result is null,
     * the coroutine hides the bar and returns.
     */
    private fun isInBoundsBottom(id: Int?, present_user: Int?) {
        if (beperkenLoadingAxeitado != null) {
            beperkenLoadingAxeitado!!.visibility = View.VISIBLE
        }
        // The coroutine runs on the main thread, so it can touch views directly; lifecycleScope
        // cancels it when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.instance
            val result = instance?.getDbValue { db ->
                db.isInBoundsBottom(id, present_user)
            }
            if (result == null) {
                if (beperkenLoadingAxeitado != null) {
                    beperkenLoadingAxeitado!!.visibility = View.GONE
                }
                return@launch
            }
            // On success the dialog shows a toast, hides the spinner and closes.
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val suggestResult = result.hua
                ToastUtils.show(context, context?.getString(R.string.mSetCent))
                if (beperkenLoadingAxeitado != null) {
                    beperkenLoadingAxeitado!!.visibility = View.GONE
                }
                dismiss()
            }
            // These checks are not exclusive. Code 3 opens BfConnectionRequestActivity with type 2
            // in addition to whichever success or failure branch also matches.
            if (result.bubbleheaded == 3) AppCompat.startActivities(
                context, Intent(context,
                    BfConnectionRequestActivity::class.java).putExtra("type", 2)
            )
            // On any other code the returned sulphisoxazole message is shown and the spinner
            // hidden, leaving the dialog open for another try.
            if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                ToastUtils.show(context, result.sulphisoxazole)
                if (beperkenLoadingAxeitado != null) {
                    beperkenLoadingAxeitado!!.visibility = View.GONE
                }
            }
        }
    }

    private fun stringSetPreference(uSuspicious: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Unlike isInBoundsBottom, no spinner is shown for a search, so a missing helper or
            // result simply ends here with nothing on screen changing.
            val instance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val result = instance.getDbValue { db ->
                db.stringSetPreference(uSuspicious)
            } ?: return@launch
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val suggestResult = result.hua
                // Earlier results are dropped before either branch, so a new search always
                // replaces the old list.
                nCreateResult.clear()
                // An empty starlike hides the list and shows a toast; the adapter is not handed
                // the cleared list in this branch. A null starlike compares as not equal to 0 and
                // falls to the else branch, which shows an empty list.
                if (suggestResult?.starlike?.size == 0) {
                    if (luisteraarRecyclerLtrtsurmixlev != null) {
                        luisteraarRecyclerLtrtsurmixlev!!.visibility = View.GONE
                    }
                    ToastUtils.show(context, context?.getString(R.string.gVarType))
                } else {
                    // Only the first entry is kept. For example, three returned entries leave
                    // nCreateResult with size 1, so the only valid row position is 0. it[0] is
                    // reached only when the list is non-empty, because an empty list took the
                    // branch above.
                    suggestResult?.starlike?.let { nCreateResult.add(it[0]) }
                    if (iUnCatch != null) iUnCatch!!.replace(nCreateResult)
                    if (luisteraarRecyclerLtrtsurmixlev != null) {
                        luisteraarRecyclerLtrtsurmixlev!!.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
