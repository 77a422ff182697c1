/*
 * Shows a centered, cancelable dialog. Its message mixes black text with two pink tappable
 * segments, and it has two buttons. Both buttons post a BfStorySendMode event tagged "bScanFields"
 * to the default EventBus and dismiss the dialog; they differ only in dUserComponent, false for
 * the first and true for the second. The window is set up in setWindowAttributes, then
 * onActivityCreated binds the three views, wires the buttons and calls verticalPositionMinimum to
 * build the message. The tappable segments open BfDisplayCurrencySelectionDialogActivity with an
 * empty title and a url taken from BfDecodeServlet.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.common.utils.StringUtil.TextString
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.mediasource.BfDecodeServlet
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

class BfJadxExceptionFragmentDialog : BfProfileErrorFragmentDialog() {

    /**
     * 附加在[android.app.Activity] 上下文
     */
    private var activityContext: Context? = null

    /**
     * Resolved through requireContext on every read, so it throws IllegalStateException if the
     * fragment is not attached to a context at that moment.
     */
    private val hostContext: Context get() = requireContext()

    private var messageView: TextView? = null
    private var firstLink: TextView? = null
    private var secondLink: TextView? = null

    /**
     * Ordered segments handed to StringUtil.getString2Value; verticalPositionMinimum appends to
     * this list.
     */
    private var textParts = ArrayList<StringUtil.TextString>()

    override fun getLayoutId(): Int {
        return R.layout.szerkesztheted_atstatytas
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogss
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun setWindowAttributes(window: Window?) {
        // The non-null assertion means a null window throws here instead of leaving the dialog
        // unstyled.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        //设置对话框布局
        val lp = window.attributes
        lp.width = MetricsUtils.getWidth(hostContext, 35f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        activityContext = activity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The casts throw if findViewById returns null or a view that is not a TextView.
        messageView = findViewById(R.id.carrigadoreTvTextOsigurao) as TextView
        firstLink = findViewById(R.id.poskytneteTvDisagreeGrupurile) as TextView
        secondLink = findViewById(R.id.slowmotionTvAgreeFileswatcher) as TextView

        firstLink?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(view: View) {
                // Subscribers can tell the two buttons apart only by this flag; the event name is
                // the same for both.
                EventBus.getDefault().post(BfStorySendMode("bScanFields", dUserComponent = false))
                this@BfJadxExceptionFragmentDialog.dismiss()
            }
        })
        secondLink?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(view: View) {
                EventBus.getDefault().post(BfStorySendMode("bScanFields", dUserComponent = true))
                this@BfJadxExceptionFragmentDialog.dismiss()
            }
        })
        // Must run after messageView is assigned, otherwise the safe call below leaves the message
        // empty without any error.
        verticalPositionMinimum()
    }

    /**
     * Builds the message from seven segments in order: text, space, first link, space, text,
     * space, second link. Each link is colored #FB4BFF and carries its own listener. A tap on the
     * first link opens the page for BfDecodeServlet.vActiveWidth, and a tap on the second opens
     * the page for vStreamElements.
     */
    fun verticalPositionMinimum(){
        // Both links open the same web page activity with different urls
        val firstLinkListener = View.OnClickListener {
            AppCompat.startActivities(hostContext, Intent(hostContext, BfDisplayCurrencySelectionDialogActivity::class.java)
                .putExtra("title", "")
                .putExtra("url", BfDecodeServlet.vActiveWidth))
        }
        val secondLinkListener = View.OnClickListener {
            AppCompat.startActivities(hostContext, Intent(hostContext, BfDisplayCurrencySelectionDialogActivity::class.java)
                .putExtra("title", "")
                .putExtra("url", BfDecodeServlet.vStreamElements))
        }

        textParts.add(TextString(hostContext.getString(R.string.checkClosedDialog), "#000000"))
        textParts.add(TextString(" ", "#000000"))
        textParts.add(TextString(hostContext.getString(R.string.extensionLengthDialog), "#FB4BFF", firstLinkListener, true))
        textParts.add(TextString(" ", "#000000"))
        textParts.add(TextString(hostContext.getString(R.string.pFillDark), "#000000"))
        textParts.add(TextString(" ", "#000000"))
        textParts.add(TextString(hostContext.getString(R.string.audioCountersDialog), "#FB4BFF", secondLinkListener, true))
        // getString2Value joins the segments into one styled text, keeping the list order.
        messageView?.text = StringUtil.getString2Value(hostContext, textParts)
        // LinkMovementMethod lets clickable spans inside the text receive taps; without it the
        // colored link segments would show but not respond.
        messageView?.movementMethod = LinkMovementMethod.getInstance()
    }
}
