// Stands in for RongCloud IMLib's io.rong.imlib.common.SavePathUtils: where recorded media is saved.
package io.rong.imlib.common;

import java.io.File;

public final class SavePathUtils {
    private SavePathUtils() {
    }

    /** Media is saved in the given directory, which is made if missing. */
    public static File getSavePath(File dir) {
        dir.mkdirs();
        return dir;
    }
}
