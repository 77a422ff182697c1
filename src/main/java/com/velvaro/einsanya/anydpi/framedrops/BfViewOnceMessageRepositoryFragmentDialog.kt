/*
 * Shows a full-width menu dialog anchored to the bottom of the screen for one room, built from a
 * room id, an optional BfVoiceNoteDraftView and an optional BfContactsBucket passed in its
 * arguments. onActivityCreated reads those arguments, binds the views, picks the music icon and
 * then calls verticalPositionMinimum to attach the click handlers, so views must be bound before
 * handlers are wired. Most entries open a further dialog on the activity's fragment manager. Two
 * entries post a BfStorySendMode event on the default EventBus, and one may instead run a database
 * call whose failure is shown as a toast. Every entry dismisses this dialog after acting.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfViewOnceMessageRepositoryFragmentDialog : BfProfileErrorFragmentDialog() {
    
    private var qMenyalin: Context?=null

    private var hakikishoImgCloseGonbidatuek: BfLongClickEvent?=null
    private var mainotLayoutMinmizeCody: LinearLayout?=null
    private var melderLayoutRoomEdilib: LinearLayout?=null
    private var skenkingskwitansiesLayoutExitIstantziare: LinearLayout?=null

    private var wastedImgMusicZakresie: BfLongClickEvent?=null
    private var benachrichtungenLayoutMusicDraugais: LinearLayout?=null
    private var zobrazenieLayoutReportDohaintzarik: LinearLayout?=null
    private var copiesLayoutBlocklistOverwrite: LinearLayout?=null

    /**
     * Read from the arguments and forwarded to each follow-up dialog and to the database call.
     */
    private var roomId: Int?=null
    /**
     * Optional. Its play flag decides whether the music entry queries the database or opens
     * BfIntEnumFragmentDialog, and together with its id it picks the icon.
     */
    private var music: BfVoiceNoteDraftView?=null
    /**
     * Optional. It is only passed on to BfPluginRegistryFragmentDialog, under the same key it was
     * read with.
     */
    private var roomData: BfContactsBucket?=null
    private var mTrackError: Int?=null

    override fun getDialogStyle(): Int {
        return R.style.dialogss
    }

    override fun getLayoutId(): Int {
        return R.layout.ratllat_advanced
    }

    override fun setWindowAttributes(window: Window?) {
        // The !! makes a null window throw here instead of skipping setup. MATCH_PARENT width,
        // WRAP_CONTENT height and BOTTOM gravity pin the dialog to the bottom edge, full width and
        // sized to its content.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        qMenyalin=activity
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Each ?.let skips a view that is still null, so calling this before onActivityCreated binds
     * the views leaves every entry inert without an error.
     */
    fun verticalPositionMinimum(){

         hakikishoImgCloseGonbidatuek?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    dismiss()
                }
            })
        }

         benachrichtungenLayoutMusicDraugais?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // A null music also compares unequal to 0, so it takes the database
                    // branch, not the dialog branch.
                    if(music?.play != 0) {
                        // The arguments map by position: null for mProjectDir, roomId as
                        // lTriLength, 3 as uEnqueueCancel, then two nulls.
                        workBreakMaxTryLength(null, roomId, 3, null, null)
                    }else {
                        roomId?.let { stripBidiIndicator(it, music) }
                    }

                    // Dismissal comes right after the follow-up is started. Because the new dialog
                    // is shown on the activity's fragment manager, it is not removed along with
                    // this one.
                    dismiss()
                }
            })
        }

         zobrazenieLayoutReportDohaintzarik?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    preDebugBuild(roomId)
                    dismiss()
                }
            })
        }
        mainotLayoutMinmizeCody?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The two event entries differ only in the string carried by BfStorySendMode.
                    val event = BfStorySendMode("qGetStructures")

                    EventBus.getDefault().post(event)

                    dismiss()
                }
            })
        }
        copiesLayoutBlocklistOverwrite?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    roomId?.let{ getRegistrationLockTokenResponse(it) }
                    dismiss()
                }
            })
        }
        melderLayoutRoomEdilib?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    roomId?.let { oldOpImpl(it) }
                    dismiss()
                }
            })
        }
        skenkingskwitansiesLayoutExitIstantziare?.let{
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    val event = BfStorySendMode("nDoTransform")

                    EventBus.getDefault().post(event)

                    dismiss()
                }
            })
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val bundle = arguments
        // getInt yields 0 when the key is absent, so a missing roomId becomes 0. The !! throws
        // only when the fragment has no arguments at all.
        roomId = bundle?.getInt("roomId")!!
        // The nullable casts accept a missing entry and leave the field null, but a stored value
        // of another type throws ClassCastException.
        music = bundle?.getSerializable("oExecWhitelist") as BfVoiceNoteDraftView?
        roomData = bundle?.getSerializable("vProcBox") as BfContactsBucket?


        hakikishoImgCloseGonbidatuek=findViewById<View>(R.id.hakikishoImgCloseGonbidatuek)as BfLongClickEvent
        wastedImgMusicZakresie=findViewById<View>(R.id.wastedImgMusicZakresie)as BfLongClickEvent

        benachrichtungenLayoutMusicDraugais=findViewById<View>(R.id.benachrichtungenLayoutMusicDraugais)as LinearLayout

        zobrazenieLayoutReportDohaintzarik=findViewById<View>(R.id.zobrazenieLayoutReportDohaintzarik)as LinearLayout
        mainotLayoutMinmizeCody=findViewById<View>(R.id.mainotLayoutMinmizeCody)as LinearLayout
        copiesLayoutBlocklistOverwrite=findViewById<View>(R.id.copiesLayoutBlocklistOverwrite)as LinearLayout
        melderLayoutRoomEdilib=findViewById<View>(R.id.melderLayoutRoomEdilib)as LinearLayout
        skenkingskwitansiesLayoutExitIstantziare=findViewById<View>(R.id.skenkingskwitansiesLayoutExitIstantziare)as LinearLayout


        // The icon depends on both a positive id and a nonzero play flag; a null music
        // gets the second icon.
        if (music?.id != null && music!!.id > 0 && music?.play != 0)
            // Example: id 5 with play 1 gives the first icon, while id 0 or play 0 gives the
            // second.
            wastedImgMusicZakresie?.getTotalSpaceChange("viestien_musta_continentale.png")
        else
            wastedImgMusicZakresie?.getTotalSpaceChange("visada_zahtevke_luidspreker.png")

        verticalPositionMinimum()
    }

        fun getRegistrationLockTokenResponse(roomId: Int) {

            val musicFragmentDialog = BfAlbumMediaCollectionFragmentDialog()
            val bundle = Bundle()
            bundle.putInt("roomId", roomId)

            musicFragmentDialog.arguments = bundle
            // If no activity is attached, ?: return leaves the helper without showing anything,
            // while the calling handler still dismisses this dialog.
            musicFragmentDialog.show(activity?.supportFragmentManager ?: return,
                "oadMusicFragmentDialog")
        }
    /**
     * Opens BfPluginRegistryFragmentDialog with the room id and the room data this dialog
     * received.
     */
    fun oldOpImpl(roomId: Int) {

        val bjTypesFragmentDialog = BfPluginRegistryFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("roomId", roomId)
        // roomData may be null here when it was not passed in this dialog's own arguments.
        bundle.putSerializable("vProcBox", roomData)

        bjTypesFragmentDialog.arguments = bundle
        bjTypesFragmentDialog.show(activity?.supportFragmentManager ?: return,
            "bjTypesFragmentDialog")
    }
    /**
     * Opens BfIntEnumFragmentDialog with the room id and the music object, using the same
     * oExecWhitelist key this dialog read it from.
     */
    fun stripBidiIndicator(roomId: Int, music: BfVoiceNoteDraftView?) {

        val musicFragmentDialog = BfIntEnumFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("roomId", roomId)
        bundle.putSerializable("oExecWhitelist", music)

        musicFragmentDialog.arguments = bundle
        musicFragmentDialog.show(activity?.supportFragmentManager ?: return,
            "auseAdFragmentDialog")
    }

    /**
     * Unlike the other helpers, this one takes a nullable id and stores roomId only when it is
     * present, so the next dialog can receive an empty bundle.
     */
    fun preDebugBuild(roomId: Int?) {

        val musicFragmentDialog = BfOverViewFragmentDialog()
        val bundle = Bundle()
        roomId?.let {bundle.putInt("roomId", it) }

        musicFragmentDialog.arguments = bundle
        musicFragmentDialog.show(activity?.supportFragmentManager ?: return,
            "efreshInternalFragmentDialog")
    }
    private fun workBreakMaxTryLength(
        mProjectDir: Int?,
        lTriLength: Int?,
        uEnqueueCancel: Int?,
        jRefreshListener: Int?,
        gExpectedType: Int?
    ) {
        // The query runs in a new scope on the main dispatcher. A missing database instance or a
        // null result ends it without any message.
        CoroutineScope(Dispatchers.Main).launch {
            val  db = BfSqliteDatabaseTestHelper.getInstance() ?:return@launch
            val  res = db.getDbValue{
                // dBlankSpace is inserted between uEnqueueCancel and jRefreshListener, so the
                // database method receives six values against this method's five.
                it.workBreakMaxTryLength(
                    mProjectDir,
                    lTriLength,
                    uEnqueueCancel,
                    BfIntEnumFragmentDialog.dBlankSpace,
                    jRefreshListener,
                    gExpectedType,
                )
            } as BfAdapterContactCity<BfAudioTimestampPoller>?
            if (res == null)return@launch
            if (res.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val hua = res.hua
            }
            // any status other than 0 is reported to the user
            if (res.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS)
                // The toast text comes from the result's sulphisoxazole field.
                ToastUtils.show(activity, res.sulphisoxazole)


        }
    }

}
