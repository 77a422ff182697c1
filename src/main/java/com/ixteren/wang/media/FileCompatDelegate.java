/*
 * Pairs a FileCompat with an integer kind as a LoadCallback; only the constructor is declared
 * here.
 */
package com.ixteren.wang.media;

import callback.LoadCallback;

public final class FileCompatDelegate implements LoadCallback {
    public final int kind;
    public final FileCompat fileCompat;

    public FileCompatDelegate(FileCompat fileCompat, int i) {
        this.kind = i;
        this.fileCompat = fileCompat;
    }
}
