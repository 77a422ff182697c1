package com.velvaro.einsanya.startup.tcardgralleryview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.ffmpeg.BfDirectPropertyTarget
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The party tab: the voice-room list, its country filter (the list's dialog) and a button to create
 * or open one's own room. The button first asks the server about the user's room
 * (RecordAudioPermissionCoroutine), then RecordAudioPermissionCallback picks creation, the level
 * dialog or entering the existing room.
 */
class BfFileProviderFragment : BfPermissionGroupFragment() {

    /** The user's own room and room eligibility, as the server last answered. */
    var vProcBox: BfDirectPropertyTarget? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.party_rooms, container, false)
    }

    override fun initView() {
        if (childFragmentManager.findFragmentById(R.id.party_room_list) == null) {
            val rooms = BfCompiledScriptJarsCacheFragment()
            rooms.arguments = Bundle().apply { putInt("type", 1) }
            childFragmentManager.beginTransaction().add(R.id.party_room_list, rooms).commit()
        }
        view?.findViewById<View>(R.id.party_create_room)?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                viewLifecycleOwner.lifecycleScope.launch { RecordAudioPermissionCoroutine(this@BfFileProviderFragment).run() }
            }
        })
        view?.findViewById<View>(R.id.party_filter)?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                EventBus.getDefault().post(BfStorySendMode("gEncodedObject"))
            }
        })
    }

    /** Enters the room with this id (action 1), as a tap on a room in the list does. */
    fun updateMediaConstraints(roomId: Int) {
        lifecycleScope.launch { MediaConstraintsCoroutine(roomId, 1, this@BfFileProviderFragment).run() }
    }
}
