package com.velvaro.einsanya.playlist.composables;

import android.content.Context;
import android.util.Base64;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import db.IntentLauncher;
import app.db.UserDao;
import db.UserDatabaseCallback;
import db.UserMigration;

/**
 * At version 3, UserMigration is tried first. Where it gives no path to 3, the destructive
 * fallback drops and recreates the tables, losing stored rows.
 */
@Database(entities = {IntentLauncher.class}, exportSchema = false, version = 3)
public abstract class BfDecodeHintType extends RoomDatabase {
    public static BfDecodeHintType instance;
    public String userId;

    public static BfDecodeHintType create(final Context context, final String userId, final UserDatabaseCallback userDatabaseCallback) {

        // Each user gets a separate database file because userId is embedded in the name, and a
        // null userId throws NullPointerException here. Base64.DEFAULT output ends in a line break
        // and may hold '/', '+' and '='. Two consecutive slashes become one '_', and any remaining
        // slash becomes '_'.
        return Room
                .databaseBuilder(
                        context,
                        BfDecodeHintType.class,
                        String.format("Common_user_%s", Base64.encodeToString(userId.getBytes(), Base64.DEFAULT).replaceAll("//", "_").replace('/', '_'))
                )
                .fallbackToDestructiveMigration()
                .addCallback(userDatabaseCallback)
                .addMigrations(new UserMigration())
                .build();
    }

    public abstract UserDao userDao();
}
