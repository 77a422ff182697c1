/*
 * A Room database with one entity at schema version 1, kept as a single process-wide instance that
 * is built from the file Translate.db on first request.
 */
package com.velvaro.einsanya.playlist.composables;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {BfOnDrawerScrollListener.class}, version = 1, exportSchema = false)
public abstract class BfDirectionalUnloaderBuild extends RoomDatabase {

    public static volatile BfDirectionalUnloaderBuild INSTANCE;

    // Synchronized, so concurrent first calls build only one database; later calls ignore the
    // context argument.
    public synchronized static BfDirectionalUnloaderBuild getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context, BfDirectionalUnloaderBuild.class,
                    "Translate.db")
                    .build();
        }
        return INSTANCE;
    }

    public abstract BfPxUsage translateDao();
}
