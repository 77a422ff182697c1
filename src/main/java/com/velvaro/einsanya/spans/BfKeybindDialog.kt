/*
 * Relays Agora RTC engine callbacks from the single handler rShiftMs to a changing set of
 * BfAndroidXmlCodeStyleSettings handlers. onNetworkFailure adds a handler, fakeNewsRepository
 * removes one and showPlayedItems removes all. Join and rejoin callbacks record the channel name,
 * and most events then reach only handlers whose wUpdateRotation equals it. Connection state,
 * errors, network quality, role changes, token events and the first local video frame reach every
 * handler whatever its channel. Handlers may be added or removed from other threads while an event
 * is being relayed.
 */
package com.velvaro.einsanya.spans

import android.text.TextUtils
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.concurrent.ConcurrentHashMap

open class BfKeybindDialog {
    /**
     * Used as a concurrent set: the keys are the handlers, and the stored value is always 0 and
     * never read. Iterating keys never throws ConcurrentModificationException, so a handler added
     * or removed during a relay may or may not get that event.
     */
    private val handlers = ConcurrentHashMap<BfAndroidXmlCodeStyleSettings, Int>()
    /**
     * Set only by join and rejoin, and never cleared, so it keeps the last joined channel even
     * after showPlayedItems.
     */
    private var channelName: String? = null

    /**
     * Removing a handler that is not registered does nothing.
     */
    fun fakeNewsRepository(handler: BfAndroidXmlCodeStyleSettings) {
        handlers.remove(handler)
    }

    /**
     * Registering the same handler again keeps a single entry, so it still gets each event once.
     */
    fun onNetworkFailure(handler: BfAndroidXmlCodeStyleSettings) {
        handlers[handler] = 0
    }

    // Fans engine events out to the registered handlers
    val rShiftMs: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onAudioEffectFinished(soundId: Int) {
            super.onAudioEffectFinished(soundId)
            for (handler in handlers.keys) {
                // TextUtils.equals is null-safe. With channelName "room1", a handler whose
                // wUpdateRotation is "room1" gets the event and one with "room2" is skipped.
                // Before any join, only handlers with a null wUpdateRotation match.
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onAudioEffectFinished(soundId)
                }
            }
        }

        override fun onAudioVolumeIndication(
            speakers: Array<AudioVolumeInfo>,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onAudioVolumeIndication(speakers, totalVolume)
                }
            }
        }

        override fun onClientRoleChanged(
            oldRole: Int,
            newRole: Int,
            newRoleOptions: ClientRoleOptions
        ) {
            // Role changes go to every handler without a channel check, and super is not called
            // here.
            for (handler in handlers.keys) {
                handler.onClientRoleChanged(oldRole, newRole, newRoleOptions)
            }
        }

        // Connection state changes go to every handler, whatever its channel.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            for (handler in handlers.keys) {
                handler.onConnectionStateChanged(state, reason)
            }
        }

        override fun onContentInspectResult(result: Int) {
            super.onContentInspectResult(result)
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onContentInspectResult(result)
                }
            }
        }

        // Errors reach every handler, so a handler for another channel also sees them.
        override fun onError(err: Int) {
            super.onError(err)
            for (handler in handlers.keys) {
                handler.onError(err)
            }
        }

        override fun onFirstLocalVideoFrame(
            source: Constants.VideoSourceType,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
            // The first local frame goes to every handler without a channel check, unlike
            // onFirstRemoteVideoFrame.
            for (handler in handlers.keys) {
                handler.onFirstLocalVideoFrame(source, width, height, elapsed)
            }
        }

        override fun onFirstRemoteVideoFrame(
            uid: Int,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onFirstRemoteVideoFrame(uid, width, height, elapsed)
                }
            }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            // The channel is stored before the loop, so a handler for the new channel already
            // passes the filter for this same callback. With the steps swapped, the first join
            // would be compared against the previous channel, or null.
            channelName = channel
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onJoinChannelSuccess(channel, uid, elapsed)
                }
            }
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            for (handler in handlers.keys) {
                handler.onNetworkQuality(uid, txQuality, rxQuality)
            }
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            // A rejoin may report a different channel. Storing it first moves the filter to that
            // channel before this callback is relayed.
            channelName = channel
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onRejoinChannelSuccess(channel, uid, elapsed)
                }
            }
        }

        override fun onRemoteAudioStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onRemoteAudioStateChanged(uid, state, reason, elapsed)
                }
            }
        }

        override fun onRemoteVideoStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                }
            }
        }

        override fun onRequestToken() {
            // Token requests reach every handler, so each registered handler may react to the same
            // request.
            for (handler in handlers.keys) {
                handler.onRequestToken()
            }
        }

        override fun onRtcStats(stats: RtcStats) {
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onRtcStats(stats)
                }
            }
        }

        override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
            super.onRtmpStreamingStateChanged(url, state, errCode)
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onRtmpStreamingStateChanged(url, state, errCode)
                }
            }
        }

        override fun onTokenPrivilegeWillExpire(token: String) {
            // Expiry warnings go to every handler, regardless of channel.
            for (handler in handlers.keys) {
                handler.onTokenPrivilegeWillExpire(token)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onUserJoined(uid, elapsed)
                }
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            for (handler in handlers.keys) {
                if (TextUtils.equals(channelName, handler.wUpdateRotation)) {
                    handler.onUserOffline(uid, reason)
                }
            }
        }
    }

    fun showPlayedItems() {
        // Only the handlers are dropped. channelName stays, so handlers registered later are still
        // filtered against the last joined channel.
        handlers.clear()
    }
}
