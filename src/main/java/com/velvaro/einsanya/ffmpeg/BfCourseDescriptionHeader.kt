/*
 * Wraps one chat Message with its direction, translation state, send progress and voice flags as a
 * Parcelable. The parcel constructor reads fields in the same order writeToParcel writes them, and
 * CREATOR hands that constructor to the framework.
 */
package com.velvaro.einsanya.ffmpeg

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.model.Message

class BfCourseDescriptionHeader(
    var message: Message,//消息
    var objectName: String,
    var isSend: Boolean,//发送 or 接收
    var translateStatus: Int = -1,
    var translateText: String? = null,
    var sendMsgProgress: Int? = 0,
    var voiceisPlaying: Boolean = false,
    var voiceisLoading: Boolean = false) :
    Parcelable {
    /**
     * Order must match writeToParcel exactly; a null Message throws at the force unwrap, and a
     * null objectName comes back as the string "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Message::class.java.classLoader)!!,
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(message, flags)
        parcel.writeString(objectName)
        // Booleans travel as a byte; reading treats any nonzero byte as true.
        parcel.writeByte(if (isSend) 1 else 0)
        parcel.writeInt(translateStatus)
        parcel.writeString(translateText)
        // writeValue keeps a null progress distinct from 0, and the constructor's cast restores it
        // as null.
        parcel.writeValue(sendMsgProgress)
        parcel.writeByte(if (voiceisPlaying) 1 else 0)
        parcel.writeByte(if (voiceisLoading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BfCourseDescriptionHeader> {
        override fun createFromParcel(parcel: Parcel): BfCourseDescriptionHeader {
            return BfCourseDescriptionHeader(parcel)
        }

        override fun newArray(size: Int): Array<BfCourseDescriptionHeader?> {
            return arrayOfNulls(size)
        }
    }
}
