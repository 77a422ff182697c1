/*
 * Drives a login screen with two ways in: Google sign-in, whose ID token and display name are sent
 * on, and a login keyed by the device's Android ID. Both buttons are gated by the signedIn flag,
 * which taps on view e toggle and a matching EventBus event sets. While the flag is false, a
 * dialog is shown and pendingAction records which button was pressed, so the event can resume that
 * action. Google sign-in runs through startSignIn, then onActivityResult, then handleSignInResult.
 * Every path ends in processAccount, which queries the database helper under a loading dialog and,
 * on success, stores the user's fields and opens MainActivity.
 */
package com.velvaro.einsanya.jackson.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.DeviceUtils
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfJadxExceptionFragmentDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.OmgevingsinstellingenParsersBinding
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDecodeServlet
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.settings.BfCarouselStrategy
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfGetLinkStatementActivity : BfTranslatedComponentsActivity() {




    /**
     * Gates buttons c and d. It starts false, so the first tap on c or d shows the dialog instead
     * of acting; each tap on e flips it, and eventMsg sets it to true.
     */
    private var signedIn: Boolean = false

    /**
     * Filled from the signed-in Google account and passed as the token argument of processAccount
     * with type "4".
     */
    private var idToken: String? = null

    private var binding: OmgevingsinstellingenParsersBinding? = null
    var loadingDialog: LoadingDialog? = null

    private var signInClient: GoogleSignInClient? = null
    var context: Context? = null
    private var displayName: String? = null

    /**
     * Segments that StringUtil.getString2Value joins, in order, into the text of view b.
     */
    private var textItems: ArrayList<StringUtil.TextString?>? = ArrayList()
    /**
     * Passed to startActivityForResult in startSignIn and matched in onActivityResult to pick out
     * the sign-in result.
     */
    private val signInRequestCode: Int = 555 // 定义请求码
    val gson = Gson()
    /**
     * Stays -1 until c or d is tapped while signedIn is false, then holds 1 for c or 2 for d.
     */
    private var pendingAction: Int = -1

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which the catch turns into a
            // toast instead of a call to processAccount.
            val account = task.getResult(ApiException::class.java)

            // 获取 ID Token 和 Display Name
            idToken = account.idToken
            displayName = account.displayName

            // 处理请求
            processAccount("4",idToken,"1",displayName,"")

        } catch (e: ApiException) {
            // 捕获异常
            e.printStackTrace()
            ToastUtils.show(context, getString(R.string.nAddAnnotation))
        }
    }

    private fun ensureSignInClient() {
        // Builds the client only once; later calls return at once.
        if (signInClient != null) return
        // requestIdToken takes the server client ID from BfDecodeServlet.lSlackApi, so the account
        // returned after sign-in carries the ID token that processAccount is given.
        val signInOptions = GoogleSignInOptions.Builder()
            .requestEmail()
            .requestIdToken(BfDecodeServlet.lSlackApi)
            .build()
        // context!! requires initBindingView to have assigned context before this runs.
        signInClient = GoogleSignIn.getClient(context!!, signInOptions)
    }

    override fun initBindingView() {
        binding = OmgevingsinstellingenParsersBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // ensureSignInClient and processAccount read context, so it must be set before initView
        // calls ensureSignInClient.
        context = this
    }


    /**
     * EventBus delivers this on the main thread, so it can update views and start sign-in
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only an event with mProjectDir "bScanFields" and dUserComponent true acts; it puts the
        // flag and the e image into the same state that a tap on e gives when signedIn is false.
        if (event.mProjectDir == "bScanFields" && event.dUserComponent == true) {
            signedIn = true
            binding?.let { binding ->
                binding.e?.getTotalSpaceChange("mozzarella_listrones_segui.png")
            }
            // Only 1 starts Google sign-in. For -1 or 2 it runs the device login; for example, an
            // event that arrives before any tap still calls processAccount with type "7".
            if (pendingAction == 1) {
                startSignIn()
            } else {
                processAccount("7", DeviceUtils.androidId(this) ?: "", "1", "", "")
            }
        }
    }

    fun setupLinks() {
        // Both listeners open BfDisplayCurrencySelectionDialogActivity with "title" and "url"
        // extras; they differ only in the string and the URL passed.
        val gotoPrimaryLink = View.OnClickListener {
            AppCompat.startActivities(
                this,
                Intent(this, BfDisplayCurrencySelectionDialogActivity::class.java)
                    .putExtra("title", getString(R.string.bPrimaryThread))
                    .putExtra("url", BfDecodeServlet.vActiveWidth)
            )
        }
        val gotoSearchLink = View.OnClickListener {
            AppCompat.startActivities(
                this,
                Intent(this, BfDisplayCurrencySelectionDialogActivity::class.java)
                    .putExtra("title", getString(R.string.zSearchKeyboard))
                    .putExtra("url", BfDecodeServlet.vStreamElements)
            )
        }

        // White text segments and single-space separators surround two pink segments, which are
        // the only ones given the click listeners above.
        textItems?.add(StringUtil.TextString(getString(R.string.aUpdateValues), "#FFFFFF"))
        textItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        textItems?.add(
            StringUtil.TextString(
                getString(R.string.bPrimaryThread),
                "#FB4BFF",
                gotoPrimaryLink,
                true
            )
        )
        textItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        textItems?.add(StringUtil.TextString(getString(R.string.pFillDark), "#FFFFFF"))
        textItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        textItems?.add(
            StringUtil.TextString(
                getString(R.string.oCaptionState),
                "#FB4BFF",
                gotoSearchLink,
                true
            )
        )

        binding?.b?.text = StringUtil.getString2Value(this, textItems!!)
        // LinkMovementMethod is what lets taps on the clickable segments reach their listeners.
        binding?.b?.movementMethod = LinkMovementMethod.getInstance()
    }



    override fun initView() {
        BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()
        BfBluetoothManagerActivity.getInstance().readResponseBody(this)

        // binding is null only if initBindingView has not run, and then no listener is set.
        binding?.let { binding ->
            binding.c?.setOnClickListener(object : OnFastClickListener() {
                // With the flag set, Google sign-in starts at once; otherwise the dialog is shown
                // and 1 is recorded so that eventMsg can start sign-in later.
                override fun onClickView(view: View) {
                    if (signedIn) {
                        startSignIn()
                    } else {
                        showLinkDialog(1)
                        pendingAction = 1
                    }
                }
            })
            binding.d?.setOnClickListener(object : OnFastClickListener() {
                // Device login sends type "7" with the Android ID as the token, or an empty string
                // when that is null, and an empty name.
                override fun onClickView(view: View) {
                    if (signedIn) {
                        processAccount(
                            "7",
                            DeviceUtils.androidId(BfReversedGroupedThreadMedia.qMenyalin) ?: "",
                            "1",
                            "",
                            ""
                        )
                    } else {
                        showLinkDialog(2)
                        pendingAction = 2
                    }
                }
            })
            binding.e?.setOnClickListener(object : OnFastClickListener() {
                // Each tap reverses the flag and swaps the e image to match, so two taps restore
                // the starting state.
                override fun onClickView(view: View) {
                    if (signedIn) {
                        signedIn = false
                        this@BfGetLinkStatementActivity.binding?.e?.getTotalSpaceChange("incompatibile_sneak_shayga.png")
                    } else {
                        signedIn = true
                        this@BfGetLinkStatementActivity.binding?.e?.getTotalSpaceChange("mozzarella_listrones_segui.png")
                    }
                }
            })
        }

        setupLinks()
        // startSignIn does nothing while signInClient is null, so this has to run before a tap on
        // c can start sign-in.
        ensureSignInClient()
    }

    fun showLinkDialog(type: Int) {
        // The dialog gets an empty argument bundle and is shown under a fixed tag.
        val dialog = BfJadxExceptionFragmentDialog()
        val bundle = Bundle()
        dialog.arguments = bundle
        val fragmentManager = supportFragmentManager
        dialog.show(fragmentManager, "pplicationCacheFragmentDialog")
    }

    /**
     * The shown callers pass either type "4" with the Google ID token and display name, or type
     * "7" with an Android ID and an empty name; remark is "1" and remark1 is empty in each.
     */
    fun processAccount(
        type: String?,
        token: String?,
        remark: String?,
        name: String?,
        remark1: String?
    ) {
        // A dialog is created and shown only while loadingDialog is null. It is set back to null
        // when dismissed after a failure, so later calls show a new one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, R.style.CustomDialog)
            loadingDialog!!.show()
        }

        // lifecycleScope ties the coroutine to this activity, so it is cancelled if the activity
        // is destroyed before the query returns.
        lifecycleScope.launch(Dispatchers.Main) {
            // 调用数据库方法，获取处理结果
            val db = BfSqliteDatabaseTestHelper.getInstance() ?: run { loadingDialog?.dismiss(); loadingDialog = null; return@launch }
            val result = db.getDbValue { dao: BfDropOutAnimator ->
                dao.markDuplicatedClasses(
                    type,
                    token,
                    remark,
                    name,
                    remark1
                )
            } ?: run { loadingDialog?.dismiss(); loadingDialog = null; return@launch }
            // A bubbleheaded of 0 is the only success path. Any other value just dismisses the
            // loading dialog. If the database or the result is null, the coroutine dismisses the
            // dialog and returns early.
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val user = result.hua

                // tanghan is handed to BfCarouselStrategy.getOuterCls only when unremunerative is
                // true.
                if (user?.unremunerative == true) {
                    BfCarouselStrategy.getOuterCls(user?.tanghan.toString())
                }

                val sp = BfLocalStatisticStreamItemHolder
                // The whole user is stored as JSON and selected fields as strings. With a null
                // user, Gson gives "null", and each toString call on a null field stores the text
                // "null".
                val json = gson.toJson(user)
                sp.registerByPlugin(context, "pGridPreference", json)
                sp.registerByPlugin(context, "vCommentId", user?.zoomimic.toString())
                sp.registerByPlugin(
                    context,
                    "eFirstUpdate",
                    user?.spongeous.toString()
                )
                sp.registerByPlugin(context, "bInsertEntities", user?.georgic.toString())
                BfUrlComponentEncodingTesterJvmPlatform.onScrollingStarted(context)
                // lGetAdmins is written as true on every success.
                sp.registerByPlugin(context, "lGetAdmins", true)
                // wConnectionEnd is written only when the result carries a user.
                if (user != null) {
                    sp.registerByPlugin(
                        this@BfGetLinkStatementActivity,
                        "wConnectionEnd",
                        user.cmh
                    )
                }

                // MainActivity starts before this activity finishes, and the dialog is dismissed
                // last; unlike the failure path, loadingDialog is not reset to null here.
                AppCompat.startActivities(context, Intent(context, MainActivity::class.java))
                this@BfGetLinkStatementActivity.finish()
                if (loadingDialog != null) {
                    loadingDialog?.dismiss()
                }
            }

            if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                if (loadingDialog != null) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
            }
        }
    }





    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null result Intent returns without the toast that other failures show.
        if (data == null) return

        // Any other combination of result code and request code with non-null data shows the
        // failure toast instead.
        if (resultCode == Activity.RESULT_OK && requestCode == signInRequestCode) {
            val accountTask: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            // 解析登录账户
            handleSignInResult(accountTask)
        } else {
            ToastUtils.show(context, getString(R.string.nAddAnnotation))
        }
    }

    fun startSignIn() {
        if (signInClient != null) {
            // The result comes back through onActivityResult under signInRequestCode.
            startActivityForResult(signInClient?.signInIntent!!, signInRequestCode)
        }
    }

}
