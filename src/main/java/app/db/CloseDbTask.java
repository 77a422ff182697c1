/*
 * Runnable that closes the given database on whichever thread runs it, then logs at debug level
 * the requesting user id beside the user id stored on that database.
 */
package app.db;

import com.velvaro.einsanya.playlist.composables.AppDatabase;

import io.rong.common.rlog.RLog;

/**
 * 关闭数据库
 */
public final class CloseDbTask implements Runnable {
        public final AppDatabase db;
        public final  String userId;
        public CloseDbTask(AppDatabase db, String userId) {
            this.db = db;
            this.userId = userId;

        }
        @Override
        public void run() {

            db.close();
            RLog.d("com.velvaro.einsanya.playlist.composables.BfDecodeHintType","openDb - userId = "+userId+", oldUserId = "+db.userId+" db closed.");

        }
    }
