/*
 * Room entity for the translate table: one row per message id, holding the translated text and an
 * integer status.
 */
package com.velvaro.einsanya.playlist.composables

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translate")
class BfOnDrawerScrollListener{
    @NonNull
    @ColumnInfo(name = "msgId")
    @PrimaryKey
    var msgId:String

    @ColumnInfo(name = "translateText")
    var translateText:String?

    @ColumnInfo(name = "translateStatus")
    var translateStatus:Int

    /**
     * Room can build rows through this constructor because its parameter names match the three
     * column properties.
     */
    constructor(msgId: String, translateText: String?, translateStatus: Int) {
        this.msgId = msgId
        this.translateText = translateText
        this.translateStatus = translateStatus
    }
}
