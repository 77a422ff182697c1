/*
 * Settings screen for account actions, built on view binding, where each row's click listener
 * either opens another activity or shows a confirmation dialog. The two dialogs lead to
 * numOfSubFrame or onTrailingListener. Each of those queries the BfSqliteDatabaseTestHelper
 * singleton inside a main-dispatcher coroutine. On a success status, each shows a toast, logs out
 * of the RongIM client, clears conversations, opens BfGetLinkStatementActivity and finishes this
 * screen. initView reaches every view through null-safe calls on viewBinding, so if it runs before
 * initBindingView no listener is attached and no error is raised.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.db.ExecutorHolder
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.anydpi.BfStoryInfoViewModelDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.RahisiTmlmaoycqtuwBinding
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDecodeServlet
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.composables.BfDirectionalUnloaderBuild
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfRenderingHintsActivity : BfTranslatedComponentsActivity() {
    /**
     * Stays null until initBindingView inflates the layout; every later access except
     * setContentView is a safe call.
     */
    private var viewBinding: RahisiTmlmaoycqtuwBinding? = null
    /**
     * Set to this in initView before any listener is registered; the dialog listeners cast it back
     * to BfRenderingHintsActivity, which holds because nothing else assigns it.
     */
    private var hostContext: Context? = null
    /**
     * Only onTrailingListener uses these types, spreading them as varargs into clearConversations;
     * numOfSubFrame passes none.
     */
    val conversationTypes = arrayOf(
        Conversation.ConversationType.PRIVATE,
        Conversation.ConversationType.SYSTEM,
        Conversation.ConversationType.GROUP
    )

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        viewBinding = RahisiTmlmaoycqtuwBinding.inflate(
            layoutInflater
        )
        // The non-null assertion cannot fail because the binding was assigned on the line above.
        setContentView(viewBinding!!.root)
    }

    /**
     * Runs the sign-out flow, started from the confirmation dialog in verticalPositionMinimum.
     */
    fun numOfSubFrame() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A missing helper instance ends the coroutine quietly, with no toast and no
            // navigation.
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val numberAdapterContactCity = instance.getDbValue {
                it.numOfSubFrame("")
            }
            // A null result from the query also ends the flow silently.
            numberAdapterContactCity ?: return@launch
            // Only BfAppWidgetAction.STATE_SUCCESS triggers logout and navigation; any other
            // status leaves the user on this screen.
            if (numberAdapterContactCity.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val bfAudioTimestampPoller = numberAdapterContactCity.hua
                ToastUtils.show(applicationContext, getString(R.string.rHasExtra))
                // The order is toast, RongIM logout, the helper call, then clearing conversations,
                // all before the next screen starts.
                RongIMClient.getInstance().logout()
                BfUrlComponentEncodingTesterJvmPlatform.adaptiveTrackCount(this@BfRenderingHintsActivity)
                RongIMClient.getInstance().clearConversations(null)
                AppCompat.startActivities(
                    this@BfRenderingHintsActivity,
                    Intent(
                        this@BfRenderingHintsActivity,
                        BfGetLinkStatementActivity::class.java,
                    )
                )
                // Finishing removes this screen, so back navigation from
                // BfGetLinkStatementActivity does not return here.
                finish()
            }
            when (numberAdapterContactCity.bubbleheaded) {
                1 -> {
                }

                -1 -> {
                }

                -2 -> {}
            }
        }
    }

    /**
     * Runs the account-deletion flow. It matches numOfSubFrame except that it also deletes
     * translation data and clears only the PRIVATE, SYSTEM and GROUP conversation types.
     */
    fun onTrailingListener() {
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val numberAdapterContactCity = instance.getDbValue {
                it.onTrailingListener("")
            }
            numberAdapterContactCity ?: return@launch
            if (numberAdapterContactCity.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val bfAudioTimestampPoller = numberAdapterContactCity.hua
                ToastUtils.show(applicationContext, getString(R.string.rHasExtra))
                RongIMClient.getInstance().logout()
                BfUrlComponentEncodingTesterJvmPlatform.adaptiveTrackCount(this@BfRenderingHintsActivity)
                (ExecutorHolder.instance.executor as Executor)
                    .execute {
                        BfDirectionalUnloaderBuild.getInstance(this@BfRenderingHintsActivity).translateDao()
                            .deleteDataTranslate()
                    }
                // The spread operator passes the three array entries as separate varargs.
                RongIMClient.getInstance().clearConversations(null, *conversationTypes)
                AppCompat.startActivities(
                    this@BfRenderingHintsActivity,
                    Intent(
                        this@BfRenderingHintsActivity,
                        BfGetLinkStatementActivity::class.java,
                    )
                )
                finish()
            }
            when (numberAdapterContactCity.bubbleheaded) {
                1 -> {
                }

                -1 -> {
                }

                -2 -> {}
            }

        }
    }

    /**
     * Wires the toolbar and every row of the screen; the rows belonging to verticalPositionMinimum
     * are wired at its end.
     */
    override fun initView() {
        viewBinding?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount(getString(R.string.mRenderOrbit))
        hostContext = this
        viewBinding?.desactivouLayoutServerSoonest?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Both web rows open BfDisplayCurrencySelectionDialogActivity and differ only in
                // the "title" string resource and the "url" value from BfDecodeServlet.
                AppCompat.startActivities(
                    hostContext, Intent(hostContext, BfDisplayCurrencySelectionDialogActivity::class.java)
                        .putExtra("title", getString(R.string.bPrimaryThread))
                        .putExtra("url", BfDecodeServlet.vActiveWidth)
                )
            }
        })
        viewBinding?.pngLayoutPolicyUaktualnienie?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    hostContext, Intent(hostContext, BfDisplayCurrencySelectionDialogActivity::class.java)
                        .putExtra("title", getString(R.string.zSearchKeyboard))
                        .putExtra(
                            "url", BfDecodeServlet.vStreamElements
                        ))
            }
        })
        viewBinding?.tatuLayoutAboutUsTraku?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Opens BfPathExpressionExceptionActivity with no extras.
                AppCompat.startActivities(
                    hostContext, Intent(hostContext, BfPathExpressionExceptionActivity::class.java)
                )
            }
        })
        viewBinding?.intermitenciaLayoutDeleteAccountWakhtigaas?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // On confirm, BfDesignerNewsDataModule.isBootScreenOffEnabled runs synchronously
                // first; onTrailingListener then only queues its coroutine on the main dispatcher.
                BfStoryInfoViewModelDialog(
                    hostContext as BfRenderingHintsActivity,
                    R.style.dialog,
                    getString(R.string.xPrefName),
                    getString(R.string.nCameraSwitch),
                    object : BfStoryInfoViewModelDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                BfDesignerNewsDataModule.isBootScreenOffEnabled()
                                onTrailingListener()
                            }
                            // The dialog is dismissed whether or not the user confirmed.
                            dialog?.dismiss()
                        }
                    }).show()
            }
        })

        // Registers the sign-out row and the toolbar callback, so this call is needed for those
        // views to respond.
        verticalPositionMinimum()
    }

    fun verticalPositionMinimum() {
        // Sign-out confirmation dialog. Although numOfSubFrame is called first, its coroutine body
        // runs only after this click handler returns, so isBootScreenOffEnabled still executes
        // before the database query.
        viewBinding?.vahvempiLayoutSignOutNebitne?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                BfStoryInfoViewModelDialog(
                    hostContext as BfRenderingHintsActivity,
                    R.style.dialog,
                    getString(R.string.dIsClosed),
                    getString(R.string.xGeositeCn),
                    object : BfStoryInfoViewModelDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                numOfSubFrame()
                                BfDesignerNewsDataModule.isBootScreenOffEnabled()
                            }
                            dialog?.dismiss()
                        }
                    }).show()
            }
        })

        // The toolbar reports actions by integer type; only type 1 is handled, by finishing the
        // screen, and any other value is ignored.
        viewBinding?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                when (type) {
                    1 -> finish()
                }
            }
        })
    }

}
