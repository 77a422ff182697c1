/*
 * Room data-access interface that inserts, looks up, updates and clears rows of the translate
 * entity by message id.
 */
package com.velvaro.einsanya.playlist.composables

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BfPxUsage {
    /**
     * REPLACE makes a second insert with the same msgId overwrite the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTranslate(translate: BfOnDrawerScrollListener)

    /**
     * Returns null when no row matches; SQLite table names ignore case, so Translate reaches the
     * translate table.
     */
    @Query("select * from Translate where msgId=:id")
    fun getTranslate(id: String?): BfOnDrawerScrollListener?

    @Query("DELETE FROM Translate")
    fun deleteDataTranslate()
    @Update
    fun upDataTranslate(translate: BfOnDrawerScrollListener)
}
