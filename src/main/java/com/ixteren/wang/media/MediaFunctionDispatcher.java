/*
 * A single object serves as both an RxJava Function and a Predicate. The kind fixed at
 * construction picks a static helper on FileCompat or BitmapUtils, and that helper gets the stream
 * element plus the stored Kotlin Function1. apply and test number their kinds separately.
 */
package com.ixteren.wang.media;

import com.ixteren.wang.media.utils.BitmapUtils;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Dispatches to a FileCompat or BitmapUtils handler selected by kind.
public final class MediaFunctionDispatcher implements Predicate, Function {
    public final int kind;
    public final Function1 function;

    public MediaFunctionDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Function1 fn = this.function;
        switch (i) {
            case 0:
                return FileCompat.mapItem(obj, fn);
            case 1:
                return FileCompat.mapEntry(obj, fn);
            case 2:
                return FileCompat.mapResult(obj, fn);
            case 3:
                return BitmapUtils.mapItem(obj, fn);
            case 4:
                return BitmapUtils.mapEntry(obj, fn);
            case 5:
                return BitmapUtils.mapResult(obj, fn);
            case 6:
                return BitmapUtils.mapValue(obj, fn);
            // Every kind above 6 or below 0 lands here, so 7 and -1 both map through mapOutput.
            default:
                return BitmapUtils.mapOutput(obj, fn);
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = this.kind;
        Function1 fn = this.function;
        switch (i) {
            case 0:
                return FileCompat.filterItem(obj, fn);
            case 1:
                return FileCompat.filterEntry(obj, fn);
            case 2:
                return FileCompat.filterResult(obj, fn);
            // Kinds from 3 up and all negatives filter through filterValue, so kind 3 maps with
            // BitmapUtils.mapItem but filters with FileCompat.filterValue.
            default:
                return FileCompat.filterValue(obj, fn);
        }
    }
}
